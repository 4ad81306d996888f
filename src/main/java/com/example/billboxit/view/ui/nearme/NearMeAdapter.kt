/*
 * Shows a list of Category items in a RecyclerView, one row per entry, each row built from a
 * data-binding layout. onCreateViewHolder inflates the binding and wraps it in a ViewHolder, and
 * onBindViewHolder puts the entry for that row into the binding's category variable.
 */
package com.example.billboxit.view.ui.nearme

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.R
import com.example.billboxit.databinding.CategoeryListItemBinding
import com.example.billboxit.viewmodel.model.Category

class NearMeAdapter(
        private val context: Context,
        private val mCategory: List<Category>) :
        RecyclerView.Adapter<NearMeAdapter.ViewHolder>()
{

    /**
     * Because every position has its own type, a holder is reused only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        // Every position gets its own view type
        return position;
    }

    class ViewHolder(val binding: CategoeryListItemBinding ) : RecyclerView.ViewHolder(binding.root) {

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding = DataBindingUtil.inflate<CategoeryListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.categoery_list_item, parent, false)
        return ViewHolder(binding)

    }

    override fun getItemCount(): Int {
        return mCategory.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.binding.categoeryViewModel = mCategory[holder.adapterPosition]
        // Applies the new variable now instead of on the next frame, so the row never draws with
        // stale data.
        holder.binding.executePendingBindings()

    }

}

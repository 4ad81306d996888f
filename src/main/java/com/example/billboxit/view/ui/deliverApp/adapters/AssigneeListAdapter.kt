/*
 * Shows delivery executives in a RecyclerView, one data-bound row each, and gives every row the
 * shared click listener. Each bind sets the row's executive and click handler, copies the
 * executive's isSelected flag onto llCircle, then applies the bindings at once. A null list shows
 * no rows.
 */
package com.example.billboxit.view.ui.deliverApp.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.billboxit.R
import com.example.billboxit.databinding.ListItemDeliveryExecutivesBinding
import com.example.billboxit.responseModels.deliveryExecutives.DeliveryExecutive
import com.example.billboxit.view.ui.deliverApp.ItemClickListener

class AssigneeListAdapter(
    private val mContext: Activity?,
    private var executives: List<DeliveryExecutive>?,
    private var itemClickListener: ItemClickListener
) :
    RecyclerView.Adapter<AssigneeListAdapter.ViewHolder>() {
    class ViewHolder(val binding: ListItemDeliveryExecutivesBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returning the position gives each row its own view type, so a holder made for one position
     * is not pooled for another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ListItemDeliveryExecutivesBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.list_item_delivery_executives,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("IntentReset")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.deliveryExecutive = executives?.get(holder.adapterPosition)
        holder.binding.clickHandler = itemClickListener

        // Both branches set llCircle, so a rebound holder never keeps an earlier selection. A null
        // executive counts as unselected.
        if (holder.binding.deliveryExecutive != null && holder.binding.deliveryExecutive!!.isSelected) {
            holder.binding.llCircle.isSelected = true
        } else {
            holder.binding.llCircle.isSelected = false
        }

        // Applies the new variables now rather than on the next frame, so the row is up to date
        // before it is laid out.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return executives?.size ?: 0
    }
}

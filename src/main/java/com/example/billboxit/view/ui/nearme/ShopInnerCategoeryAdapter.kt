/*
 * Displays a fixed list of shop inner-category items, binding each to the categoeryViewModel
 * variable of a data-bound row layout.
 */
package com.example.billboxit.view.ui.nearme

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.R
import com.example.billboxit.viewmodel.model.ShopInnerCategoeryDataCategory

class ShopInnerCategoeryAdapter(
    private val context: Context,
    private val mShopList: List<ShopInnerCategoeryDataCategory>
) : RecyclerView.Adapter<ShopInnerCategoeryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = DataBindingUtil.inflate<com.example.billboxit.databinding.ShopInnerCategoeryListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.shop_inner_categoery_list_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Uses holder.adapterPosition, and executePendingBindings applies the item at once, so a
        // row never briefly shows stale data.
        holder.binding.categoeryViewModel = this.mShopList[holder.adapterPosition]
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: com.example.billboxit.databinding.ShopInnerCategoeryListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * The count comes straight from the list passed in, which this adapter never changes.
         */
        return this.mShopList.size

    }

    override fun getItemViewType(position: Int): Int {
        // Giving each position its own view type means rows are only recycled for the same
        // position, so a holder is inflated per row.
        return position
    }
}

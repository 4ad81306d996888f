/*
 * Binds a fixed list of BillDetailsItem rows to products_list_item layouts through data binding.
 * Each holder keeps its binding, and binding a row sets that item as the layout variable.
 */
package com.example.billboxit.view.ui.bill

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.billboxit.R
import com.example.billboxit.databinding.ProductsListItemBinding
import com.example.billboxit.viewmodel.model.BillDetailsItem

class ProductsAdapter(
    private val mBillItems: List<BillDetailsItem>
) : RecyclerView.Adapter<ProductsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            DataBindingUtil.inflate<ProductsListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.products_list_item,
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // executePendingBindings applies the new item immediately, so the row shows the right
        // values before it is drawn.
        holder.binding.itemViewModel = mBillItems[holder.adapterPosition]
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mBillItems.size
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView only reuses a
     * holder at the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(val binding: ProductsListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

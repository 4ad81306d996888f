/*
 * Binds a list of orders to RecyclerView rows with data binding. Each row shows the first item of
 * its order through the layout's orders variable, and a comma-joined list of all item names in
 * listItem. When data is missing, binding throws, the exception is printed, and that row is left
 * unbound or partly bound.
 */
package com.example.billboxit.view.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.billboxit.R
import com.example.billboxit.databinding.OrderListItemBinding
import com.example.billboxit.viewmodel.model.OrderResponseModelDataOrder

class OrderAdapter(
    private val mContext: Activity?,
    private var mOrders: List<OrderResponseModelDataOrder>
) : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {
    class ViewHolder(val binding: OrderListItemBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<OrderListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.order_list_item, parent, false
        )

        return ViewHolder(binding)
    }

    @SuppressLint("IntentReset")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            // Both !! and get(0) throw when orderInfo is null or empty. The catch below swallows
            // that, and listItem is then never set for the row.
            holder.binding.orders = mOrders[holder.adapterPosition].orderInfo?.get(0)!!

            // Applies the binding immediately so the row holds the new order before it is drawn.
            holder.binding.executePendingBindings()


            var foodItem = ""

            for (it in 0 until mOrders[holder.adapterPosition].orderInfo?.size!!) {

                // Each name gets a comma and space in front of it. A null name throws midway and
                // leaves listItem unset.
                foodItem += ", ${mOrders[holder.adapterPosition].orderInfo?.get(it)!!.name!!}"
            }
            // For items "a" and "b", foodItem is ", a, b", and this leaves "a, b".
            holder.binding.listItem.text = foodItem.substring(2, foodItem.length)


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = mOrders.size
    /**
     * Returning the position makes every row its own view type, so a holder is only ever reused
     * for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}

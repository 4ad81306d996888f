/*
 * Shows a fixed list of Bill objects in a RecyclerView, one data-bound bill_list_item row per
 * entry: onCreateViewHolder inflates the binding and wraps it in a ViewHolder, and
 * onBindViewHolder hands that row its Bill.
 */
package com.example.billboxit.view.ui.bill

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.billboxit.R
import com.example.billboxit.databinding.BillListItemBinding
import com.example.billboxit.viewmodel.model.Bill

class BillAdapter(
    private val context: Context,
    private val mBills: List<Bill>
) :
    RecyclerView.Adapter<BillAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val billListItemBinding: BillListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ), R.layout.bill_list_item, parent, false
        )
        return ViewHolder(billListItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The Bill is looked up by the holder's adapter position, and executePendingBindings
        // applies it at once so the row is measured with its data already set.
        holder.binding.setBillViewModel(mBills[holder.getAdapterPosition()])
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mBills.size
    }

    /**
     * Returning the position makes every row its own view type, so a recycled holder is only
     * reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(binding: BillListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: BillListItemBinding

        init {
            this.binding = binding
        }
    }
}

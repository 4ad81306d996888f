/*
 * Shows a list of ReferralList items as RecyclerView rows, each inflated from refer_list_item with
 * data binding. onCreateViewHolder inflates a row binding, and onBindViewHolder assigns the item
 * at the holder's position to that binding's refers variable.
 */
package com.example.billboxit.view.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.billboxit.R
import com.example.billboxit.databinding.ReferListItemBinding
import com.example.billboxit.repository.ReferralList

class ReferAdapter(
    private val mContext: Activity?,
    private var refers: List<ReferralList>?
) : RecyclerView.Adapter<ReferAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ReferListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.refer_list_item, parent, false
        )
        return ViewHolder(
            binding
        )
    }

    @SuppressLint("IntentReset")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.refers = refers?.get(holder.adapterPosition)
        // Runs the binding now so the row shows its item before it is measured and drawn.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // refers must be non-null whenever the count is asked for, or this throws.
        return refers!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is never reused for a row at another
        // position.
        return position
    }

    class ViewHolder(val binding: ReferListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    }

}

/*
 * Shows a list of Volunteer records as RecyclerView rows through data binding. onCreateViewHolder
 * inflates one ListItemVolunteersBinding per holder, and onBindViewHolder hands that binding the
 * volunteer and the shared ItemClickListener as layout variables. The list may be null when passed
 * in, but it must hold a list before the RecyclerView first asks for a count.
 */
package com.example.billboxit.view.ui.stayHome.Adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.billboxit.R
import com.example.billboxit.databinding.ListItemVolunteersBinding
import com.example.billboxit.responseModelsStay.getVolunteersResponse.Volunteer
import com.example.billboxit.view.ui.stayHome.ItemClickListener

class VolunteerListAdapter(
    private val mContext: Context?,
    private var volunteers: List<Volunteer>?,
    private var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<VolunteerListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VolunteerListAdapter.ViewHolder {
        val binding: ListItemVolunteersBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_volunteers,
            parent, false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("IntentReset")
    override fun onBindViewHolder(holder: VolunteerListAdapter.ViewHolder, position: Int) {
        // The row is read by the holder's adapter position, not the position parameter, so both
        // must agree with the list's current order.
        val volunteer = volunteers?.get(holder.adapterPosition)
        holder.binding.volunteer = volunteer
        holder.binding.clickHandler = itemClickListener
        // Applies the new variables right away rather than on the next frame, so the row is
        // measured with this volunteer's content.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // The !! means a null list throws here as soon as the RecyclerView asks for a count.
        return volunteers!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so holders are only reused for the same position and
        // onCreateViewHolder runs once per row.
        return position
    }

    class ViewHolder(val binding: ListItemVolunteersBinding) : RecyclerView.ViewHolder(binding.root)
}

/*
 * Shows Volunteer records in RecyclerView rows built from the section-style volunteer layout
 * through data binding. The adapter works the same way as the plain volunteer list: one binding is
 * inflated per holder, and each bind sets the volunteer and the shared ItemClickListener as layout
 * variables. The layout decides what a tap does. The list must be non-null by the time the
 * RecyclerView counts rows.
 */
package com.example.billboxit.view.ui.stayHome.Adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.billboxit.R
import com.example.billboxit.databinding.ListItemSectionVolunteersBinding
import com.example.billboxit.responseModelsStay.getVolunteersResponse.Volunteer
import com.example.billboxit.view.ui.stayHome.ItemClickListener

class VolunteerSectionListAdapter(
    private val mContext: Context?,
    private var volunteers: List<Volunteer>?,
    private var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<VolunteerSectionListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VolunteerSectionListAdapter.ViewHolder {
        val binding: ListItemSectionVolunteersBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_section_volunteers,
            parent, false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("IntentReset")
    override fun onBindViewHolder(holder: VolunteerSectionListAdapter.ViewHolder, position: Int) {
        // Uses the holder's current adapter position to pick the volunteer, which matches the list
        // index only while the list is unchanged.
        val volunteer = volunteers?.get(holder.adapterPosition)
        holder.binding.volunteer = volunteer
        holder.binding.clickHandler = itemClickListener
        // Forces the bound values onto the views immediately so the row shows this volunteer
        // before layout.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return volunteers!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives every row a distinct view type, so no holder is shared
        // between positions.
        return position
    }

    class ViewHolder(val binding: ListItemSectionVolunteersBinding) : RecyclerView.ViewHolder(binding.root)
}

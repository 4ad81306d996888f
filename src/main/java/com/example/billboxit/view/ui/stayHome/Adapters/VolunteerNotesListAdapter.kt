/*
 * Shows a list of VolunteerNote records as RecyclerView rows, each with its HTML note text
 * rendered and its update time reformatted. Rows whose note reports isLoadmore() as 1 show a
 * load-more control that sends "load_more" to the ItemClickListenerLoadmore. Every other row hides
 * that control. The caller then decides what loading more means, since this adapter only reports
 * the tap.
 */
package com.example.billboxit.view.ui.stayHome.Adapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.billboxit.R
import com.example.billboxit.Utils.TimeUtility
import com.example.billboxit.databinding.ListItemVolunteerNoteBinding
import com.example.billboxit.responseModelsStay.noteListForVolunteer.VolunteerNote
import com.example.billboxit.view.ui.stayHome.Interface.ItemClickListenerLoadmore

class VolunteerNotesListAdapter(
    private val mContext: Context?,
    private var notes: List<VolunteerNote>?,
    private var itemClickListener: ItemClickListenerLoadmore
) : RecyclerView.Adapter<VolunteerNotesListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VolunteerNotesListAdapter.ViewHolder {
        val binding: ListItemVolunteerNoteBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.list_item_volunteer_note,
            parent, false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("IntentReset")
    override fun onBindViewHolder(holder: VolunteerNotesListAdapter.ViewHolder, position: Int) {
        val note = notes?.get(holder.adapterPosition)
        holder.binding.note = note
        // A value of 1 shows the control and attaches the listener, while 0, any other value or a
        // null note takes the else branch and hides it.
        if (note?.isLoadmore() == 1) {
            holder.binding.loadMore.visibility = View.VISIBLE
            holder.binding.loadMore.setOnClickListener {
                itemClickListener.buttonClick("load_more")
            }
        } else {
            holder.binding.loadMore.visibility = View.GONE
        }

        // Picks the HTML parser overload by API level because the two-argument form only exists
        // from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.binding.noteText.text = Html.fromHtml(note?.note, Html.FROM_HTML_MODE_COMPACT) // for 24 api and more
        } else {
            holder.binding.noteText.text = Html.fromHtml(note?.note)// or for older api
        }
        // Parses the stored ISO-style UTC timestamp and rewrites it as weekday, month, day, a
        // two-digit year after an apostrophe (the doubled quote) and 12-hour time with AM/PM.
        holder.binding.noteTime.text = TimeUtility.convertDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "EEE, MMM d, ''yy h:mm a", note?.updatedDate
        )

        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        // A null notes list throws here when the RecyclerView first counts rows.
        return notes!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position as view type keeps every row's holder separate, so a holder is never rebound to
        // another position.
        return position
    }

    class ViewHolder(val binding: ListItemVolunteerNoteBinding) : RecyclerView.ViewHolder(binding.root)
}

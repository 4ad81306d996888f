/*
 * Shows notifications in a RecyclerView, binding each one to a data-bound row that shows an unread
 * dot while isRead is false. Tapping a card passes the item's id and details to the click
 * listener. One second later it marks the item read and redraws the list. The overflow button
 * opens a popup menu. Its delete entry reports the id and position to the delete listener, then
 * removes the row a second later. Removals and read flags are made on the list passed in, so the
 * caller's list changes too.
 */
package com.example.billboxit.view.ui.nearme

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.R
import com.example.billboxit.viewmodel.viewmodelprovider.NotificationDetails
import com.example.billboxit.viewmodel.viewmodelprovider.NotificationList

/**
 * The list is needed by counting and binding even though it is nullable. A null listener is
 * skipped, but mContext must be set before the overflow menu is opened.
 */
class NotificationAdapter(
    private val mContext: Activity?,
    private var notificationList: MutableList<NotificationList>?,
    private var onItemClickListener: OnItemClickListener?,
    private var onItemDeleteClickListener: OnItemDeleteClickListener?
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = DataBindingUtil.inflate<com.example.billboxit.databinding.NotificationListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.notification_list_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }


    /**
     * mPos must be within the list or removeAt throws. Every row is redrawn rather than a single
     * removal being notified.
     */
    fun removeItem(mPos: Int) {
        if (this.notificationList?.size!! > 0) {
            if (this.notificationList != null) {
                this.notificationList!!.removeAt(mPos)
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("IntentReset")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Binds the whole NotificationList object to the layout's notification variable.
        holder.binding.notification = this.notificationList?.get(holder.adapterPosition)
        // Applies the binding now, so a reused row never shows the previous item for a frame.
        holder.binding.executePendingBindings()
        // A null isRead throws here, and false shows the unread dot.
        if (!this.notificationList?.get(holder.adapterPosition)?.isRead!!) {
            holder.binding.notificationDotImageView.visibility = View.VISIBLE
        } else {
            holder.binding.notificationDotImageView.visibility = View.GONE
        }
        holder.binding.cardView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClick(
                        notificationList?.get(holder.adapterPosition)?.id!!,
                        notificationList?.get(holder.adapterPosition)?.notificationDetails
                    )

                }
                // Mark the notification as read after a short delay
                Handler().postDelayed(Runnable {
                    // The position is read again when the runnable fires, not when the card was
                    // tapped.
                    notificationList?.get(holder.adapterPosition)?.isRead = true
                    notifyDataSetChanged()

                }, 1000)

            }
        })
        holder.binding.more.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {

                // The id is captured when the menu opens, before any deletion, so the callback
                // gets this row's id.
                val id = notificationList!![holder.adapterPosition]!!.id!!

                val popup = PopupMenu(mContext!!, holder.binding.more)
                popup.inflate(R.menu.options)
                popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {

                    override fun onMenuItemClick(item: MenuItem): Boolean {
                        var status = false
                        // Only delete returns true; any other menu item is left as unhandled.
                        when (item.getItemId()) {
                            R.id.delete -> {
                                // Taken now: after the activity's notifyDataSetChanged the holder has no position.
                                val position = holder.adapterPosition
                                if (onItemDeleteClickListener != null) {
                                    onItemDeleteClickListener!!.onItemDeleteClick(
                                        id,
                                        holder.adapterPosition
                                    )

                                }

                                // Removes the row at the position captured when delete was chosen,
                                // one second after the listener has been told.
                                Handler().postDelayed(Runnable {

                                    removeItem(position)
                                }, 1000)
                                status = true
                            }


                        }
                        return status
                    }
                })
                popup.show()
            }
        })

    }

    interface OnItemClickListener {

        fun onItemClick(notification_id: String, notificationDetails: NotificationDetails?)
    }

    interface OnItemDeleteClickListener {

        fun onItemDeleteClick(id: String, adapterPosition: Int)
    }


    /**
     * Keeps the generated binding so binding code can set variables and reach views by id.
     */
    class ViewHolder(val binding: com.example.billboxit.databinding.NotificationListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        /**
         * Throws if the list is null.
         */
        return this.notificationList?.size!!
    }

    override fun getItemViewType(position: Int): Int {
        // Every position is its own view type, so a holder is only reused for the same position
        // and a new one is created for each row.
        return position
    }
}

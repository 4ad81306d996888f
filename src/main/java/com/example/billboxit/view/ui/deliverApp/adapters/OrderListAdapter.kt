/*
 * Shows orders in a RecyclerView, each row listing its items, a computed total and a timeline of
 * status times. onBindViewHolder inflates one child row per item into llItems and sums the
 * cartInfo totals into order.totalAmount. It then looks up entries in orderStatusHistory through
 * getorderStatusTime to colour and fill the assigned, picked-up and delivered stages in that
 * order. The account type, together with orderStatus, decides whether the action buttons show, and
 * every row takes the shared ItemClickListener as clickHandler.
 */
package com.example.billboxit.view.ui.deliverApp.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.example.billboxit.R
import com.example.billboxit.Utils.TimeUtility
import com.example.billboxit.databinding.ListItemOdersBinding
import com.example.billboxit.databinding.ListItemOrderItemsBinding
import com.example.billboxit.model.User
import com.example.billboxit.responseModels.getOrderList.Item
import com.example.billboxit.responseModels.getOrderList.Order
import com.example.billboxit.responseModels.getOrderList.OrderStatusHistory
import com.example.billboxit.view.ui.deliverApp.ItemClickListener

/**
 * mAccoutType must be non-null by the time any row binds, because it is unwrapped with !! to build
 * the User given to the binding.
 */
class OrderListAdapter(
    private val mContext: Context?,
    private var orders: List<Order>?,
    private var itemClickListener: ItemClickListener,
    private var mAccoutType: String?
) :
    RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {
    class ViewHolder(val binding: ListItemOdersBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Each position gets its own view type, so holders are not pooled across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ListItemOdersBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.list_item_oders,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("IntentReset")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Clears the item rows from an earlier bind of this holder; otherwise the addView calls
        // below would stack duplicates.
        holder.binding.llItems.removeAllViews()

        val order: Order? = orders?.get(holder.adapterPosition)

        //calculate total for the order
        var listViewOrderItems: ListItemOrderItemsBinding
        // Running sum of each item's cartInfo.total parsed as an Int. For example, totals "120"
        // and "45" give 165.
        var orderTotal = 0
        // The order and its items list are unwrapped with !!, so either being null throws. An
        // empty list leaves llItems empty and the total 0.
        for (item: Item? in order!!.items!!) {
            listViewOrderItems =
                DataBindingUtil.inflate(
                    LayoutInflater.from(mContext),
                    R.layout.list_item_order_items,
                    holder.binding.llItems, false
                )
            listViewOrderItems.item = item

            // quantity, price and total are strings unwrapped with !!, so a missing cartInfo or
            // productInfo value throws. A quantity of "2" shows as "2 x".
            listViewOrderItems.itemQuantity.text = item?.cartInfo?.quantity!! + " x"
            listViewOrderItems.itemUnitPrice.text = item?.productInfo?.price!!
            listViewOrderItems.itemTotalPrice.text = item?.cartInfo?.total!!

            holder.binding.llItems.addView(listViewOrderItems.root)
            // toInt throws NumberFormatException for any total that is not a plain integer, such
            // as "12.50".
            orderTotal += item?.cartInfo?.total?.toInt()!!
        }
        // The sum overwrites totalAmount on the Order object itself and is set before
        // binding.order, so the layout sees the computed value.
        order.totalAmount = orderTotal

        holder.binding.order = order
        holder.binding.user = User(accountType = mAccoutType!!)

        //for action pending do not show this
        if (!order.orderStatus.equals("pending", ignoreCase = false)) {
            //time for assigned
            var orderStatusTime: Long? = getorderStatusTime(order.orderStatusHistory!!, "assigned")

            // Stages are checked in order. Picked-up is looked up only once an assigned entry
            // exists, and delivered or failed only once picked-up exists.
            if (orderStatusTime != null) {
                holder.binding.tvLabelAssigned.setTextColor(
                    ContextCompat.getColor(
                        mContext!!,
                        R.color.blue_selected_text
                    )
                )
                // Reset, as the same holder may earlier have shown "Rejected".
                holder.binding.tvLabelAssigned.text = "Assigned"
                // TimeUtility formats the entry's Long dateTime with the pattern "hh:mm a". Every
                // stage below uses the same pattern.
                holder.binding.tvValueAssigned.text =
                    TimeUtility.convertDateFormat("hh:mm a", orderStatusTime)

                //time for picked up
                orderStatusTime = getorderStatusTime(order.orderStatusHistory!!, "picked")

                if (orderStatusTime != null) {
                    holder.binding.tvLabelPickedup.setTextColor(
                        ContextCompat.getColor(
                            mContext!!,
                            R.color.blue_selected_text
                        )
                    )
                    holder.binding.tvValuePickedup.text =
                        TimeUtility.convertDateFormat("hh:mm a", orderStatusTime)


                    orderStatusTime =
                        getorderStatusTime(order.orderStatusHistory!!, "delivered")

                    // Delivered takes precedence over failed. Both share one slot, whose label
                    // reads "Failed" only when there is no delivered entry but there is a failed
                    // one.
                    if (orderStatusTime != null) {
                        holder.binding.tvLabelDelivered.setTextColor(
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.blue_selected_text
                            )
                        )
                        holder.binding.tvLabelDelivered.text = "Delivered"
                        holder.binding.tvValueDelivered.text =
                            TimeUtility.convertDateFormat("hh:mm a", orderStatusTime)
                    } else {
                        orderStatusTime =
                            getorderStatusTime(order.orderStatusHistory!!, "failed")

                        if (orderStatusTime != null) {
                            holder.binding.tvLabelDelivered.setTextColor(
                                ContextCompat.getColor(
                                    mContext!!,
                                    R.color.blue_selected_text
                                )
                            )
                            holder.binding.tvLabelDelivered.text = "Failed"
                            holder.binding.tvValueDelivered.text =
                                TimeUtility.convertDateFormat("hh:mm a", orderStatusTime)
                        } else {
                            // With neither entry, the slot is greyed and its label is reset to
                            // "Delivered", clearing any "Failed" text left by an earlier bind.
                            holder.binding.tvLabelDelivered.setTextColor(
                                ContextCompat.getColor(
                                    mContext!!,
                                    R.color.grey_disabled
                                )
                            )
                            holder.binding.tvLabelDelivered.text = "Delivered"
                            holder.binding.tvValueDelivered.text = ""
                        }
                    }
                } else {
                    // With no picked entry, picked-up is greyed and emptied.
                    holder.binding.tvLabelPickedup.setTextColor(
                        ContextCompat.getColor(
                            mContext!!,
                            R.color.grey_disabled
                        )
                    )
                    holder.binding.tvValuePickedup.text = ""
                    // The later stage is greyed too, as the same holder may have shown it.
                    holder.binding.tvLabelDelivered.setTextColor(
                        ContextCompat.getColor(
                            mContext!!,
                            R.color.grey_disabled
                        )
                    )
                    holder.binding.tvLabelDelivered.text = "Delivered"
                    holder.binding.tvValueDelivered.text = ""
                }
            } else {
                // With no assigned entry, a rejected entry takes the assigned slot, labelled
                // "Rejected". With neither entry, the slot is left as it was.
                orderStatusTime = getorderStatusTime(order.orderStatusHistory!!, "rejected")
                if (orderStatusTime != null) {
                    holder.binding.tvLabelAssigned.setTextColor(
                        ContextCompat.getColor(
                            mContext!!,
                            R.color.blue_selected_text
                        )
                    )
                    holder.binding.tvLabelAssigned.text = "Rejected"
                    holder.binding.tvValueAssigned.text =
                        TimeUtility.convertDateFormat("hh:mm a", orderStatusTime)
                }
            }
        }

        //placed time
        holder.binding.tvValuePlaced.text =
            TimeUtility.convertDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "hh:mm a",
                order.createdDate
            )

        // The matches are case-sensitive. Admins see the action buttons only on pending orders,
        // and agents see them on every order that is not delivered or failed. Any other account
        // type leaves visibility as the layout or an earlier bind set it.
        if (mAccoutType.equals("Admin", ignoreCase = false)) {
            if (order.orderStatus.equals("pending", ignoreCase = false)) {
                holder.binding.llActionButtons.visibility = View.VISIBLE
            } else {
                holder.binding.llActionButtons.visibility = View.GONE
            }
        } else if (mAccoutType.equals("Agent", ignoreCase = false)) {
            if (order.orderStatus.equals("delivered", ignoreCase = false) || order.orderStatus.equals(
                    "failed",
                    ignoreCase = false
                )
            ) {
                holder.binding.llActionButtons.visibility = View.GONE
            } else {
                holder.binding.llActionButtons.visibility = View.VISIBLE
            }
        }

        // The listener is set before executePendingBindings, so the flush includes it.
        holder.binding.clickHandler = itemClickListener
        holder.binding.executePendingBindings()
    }

    /**
     * Returns the dateTime of the first history entry whose orderStatus matches mStatus exactly,
     * case-sensitive, or null when none does. When entries repeat, the earliest one in the list
     * wins.
     */
    private fun getorderStatusTime(
        orderStatusHistories: List<OrderStatusHistory>,
        mStatus: String
    ): Long? {

        for (orderHistory: OrderStatusHistory in orderStatusHistories) {
            if (orderHistory.orderStatus.equals(
                    mStatus,
                    ignoreCase = false
                )
            ) {
                return orderHistory.dateTime
            }
        }
        return null
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return orders?.size ?: 0
    }
}

/*
 * The RecyclerView passes each touch to onInterceptTouchEvent. The event reaches the
 * GestureDetector only when it lands on a row, and a completed single tap on that row triggers
 * onItemClick. The detector's onLongPress finds the row under the press itself and triggers
 * onItemLongClick. A press outside any row gives no callback.
 */
package com.example.billboxit.view.ui.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Reports a tap or a long press on a row of the list, with the row's position. */
class RecyclerItemClickListenr(
    context: Context,
    recyclerView: RecyclerView,
    private val listener: OnItemClickListener
) : RecyclerView.OnItemTouchListener {

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
        fun onItemLongClick(view: View?, position: Int)
    }

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // True on the finger-up of a tap makes onTouchEvent return true for that event, which is
        // the moment onItemClick fires.
        override fun onSingleTapUp(e: MotionEvent): Boolean = true

        override fun onLongPress(e: MotionEvent) {
            // The long press reports the row under its own coordinates and does not intercept the
            // touch.
            val child = recyclerView.findChildViewUnder(e.x, e.y)
            if (child != null) listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child))
        }
    })

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y)
        // Because of the short circuit, the detector sees only events that land over a row.
        if (child != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child))
            // Intercepting here stops the tap from reaching the row's own views.
            return true
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}

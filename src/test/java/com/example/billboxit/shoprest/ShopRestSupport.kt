package com.example.billboxit.shoprest

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.loginCustomer
import com.example.billboxit.storeCustomer

/** The seed customer (stubs/backend/seed.json), logged in through the backend's OTP API. */
object Customer {
    const val ID = "u1"

    /** Logs in and stores what LoginActivity stores for a customer; returns the Authorization value. */
    fun login(): String = loginCustomer()

    /** Signs a new customer up through the backend's API and stores the session like a login does. */
    fun signUp(phone: String, name: String): String = storeCustomer(com.example.billboxit.signUp(phone, name))
}

/** A tap on a list row, as a finger would do it (the lists use touch listeners, not click listeners). */
fun RecyclerView.tapRow(position: Int) {
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    val x = row.left + row.width / 2f
    val y = row.top + row.height / 2f
    val down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0)
    val up = MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0)
    dispatchTouchEvent(down)
    dispatchTouchEvent(up)
}

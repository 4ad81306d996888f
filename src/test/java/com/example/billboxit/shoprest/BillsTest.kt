/*
 * Walks a bill from the account menu to its deletion. The test takes the backend's bill count
 * first, then opens the bills list from HomeActivity's account dialog and taps a row to start
 * BillDetailsActivity. That screen's delete button asks through an AlertDialog before removing the
 * bill. Robolectric only records started screens and results, so the test builds the details
 * screen itself and hands its result back to home, which must reload with one row fewer.
 */
package com.example.billboxit.shoprest

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.R
import com.example.billboxit.backend
import com.example.billboxit.latestDialog
import com.example.billboxit.texts
import com.example.billboxit.view.ui.HomeActivity
import com.example.billboxit.view.ui.bill.BillDetailsActivity
import com.example.billboxit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillsTest {
    /**
     * Counts the customer's bills straight from the test backend, read from data.bills.
     */
    private fun billCount(token: String) =
        backend("user/bills", "{}", token).getAsJsonObject("data").getAsJsonArray("bills").size()

    @Test
    fun accountMenuOpensBillsAndABillIsDeletedFromItsDetails() {
        val token = Customer.login()
        val before = billCount(token)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitFor { home.findViewById<View>(R.id.account_relative) != null }
        home.findViewById<View>(R.id.account_relative).performClick()
        latestDialog()!!.findViewById<View>(R.id.my_bills_linear).performClick()
        val list by lazy { home.findViewById<RecyclerView>(R.id.bill_list_recycler_view) }
        // Waits until the last row is bound, so every bill is on screen before the text check.
        waitFor { list?.findViewHolderForAdapterPosition(before - 1) != null }
        assertTrue(home.texts().contains("BL-1002"))

        list.tapRow(0)
        val open = shadowOf(home).nextStartedActivity
        // The backend's record for the tapped bill id must carry this number, which ties row 0 to
        // the bill deleted below.
        assertEquals("BL-1002", backend("user/bill/" + open.getStringExtra("mBillId"), token = token)
            .getAsJsonObject("data").getAsJsonObject("bill_details")["billNumber"].asString)
        val details = Robolectric.buildActivity(BillDetailsActivity::class.java, open).setup().get()
        waitFor { details.findViewById<View>(R.id.details_inear).isShown }
        waitFor { details.texts().containsAll(listOf("Green Basket", "Carrot 1 kg", "Beans 500 g", "141")) }

        // A second thought first: cancel keeps the bill.
        details.findViewById<View>(R.id.header_title_delete).performClick()
        // Cancelling closes the dialog and leaves the screen open, so nothing is deleted yet.
        val ask = latestDialog() as AlertDialog
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor { !ask.isShowing }
        assertTrue(!details.isFinishing)
        details.findViewById<View>(R.id.header_title_delete).performClick()
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming deletes the bill and finishes the screen, and the backend then holds one bill
        // fewer.
        waitFor { details.isFinishing }
        assertEquals(before - 1, billCount(token))

        // Delivers the details screen's result to home as the system would, which makes home
        // reload its list.
        shadowOf(home).receiveResult(open, shadowOf(details).resultCode, shadowOf(details).resultIntent)
        waitFor { list.adapter?.itemCount == before - 1 }
        assertTrue(!home.texts().contains("BL-1002"))
    }
}

/*
 * Drives the delivery board against the backend replacement, once as the seed shop's admin and
 * once as its delivery agent. Each test seeds orders through backend helpers, stores the session
 * preferences that a login would leave, and builds the board. It then polls the main looper for
 * rows, dialogs and backend state. Actions go through a confirmation dialog whose positive button
 * sends the change. Afterwards the tests check the result popup, check that the row left its tab,
 * and check the backend's listing. Broadcasts stand in for push messages, so the tests can check
 * that refetches don't disturb a dialog that is already open.
 */
package com.example.billboxit.customer

import android.app.ProgressDialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.R
import com.example.billboxit.TestBackend
import com.example.billboxit.backend
import com.example.billboxit.latestDialog
import com.example.billboxit.pref
import com.example.billboxit.storePrefs
import com.example.billboxit.tokenOf
import com.example.billboxit.view.ui.deliverApp.activities.DeliveryHomeActivity
import com.example.billboxit.view.ui.loginmodule.CreateAccountActivity
import com.example.billboxit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 7: the delivery board of the seed shop's Admin and its Agent. */
@RunWith(RobolectricTestRunner::class)
class DeliveryBoardTest {
    @Before
    fun backend() {
        // Reading the lazy server before each test also sets the app's base URLs, so the board's
        // first fetch reaches it.
        TestBackend.server
    }

    /** The board as LoginActivity leaves it: the session and the shop in the preferences. */
    private fun board(phone: String, type: String): DeliveryHomeActivity {
        // tokenOf makes a real OTP login, so the token is valid on the backend. The username and
        // phone keep the leading space that a login stores, and the username depends on the
        // account type.
        storePrefs("token" to tokenOf(phone), "account_type" to type,
            "username" to if (type == "Agent") " Biju Delivery" else " Fresh Mart Admin",
            "phone_number" to " $phone", "shop_name" to "Fresh Mart", "shop_address" to "MG Road, Ernakulam")
        // setup() runs create, start and resume, so the first list request is already on its way
        // when this returns.
        return Robolectric.buildActivity(DeliveryHomeActivity::class.java).setup().get()
    }

    private fun DeliveryHomeActivity.list() = findViewById<RecyclerView>(R.id.rv_order_list)

    private fun DeliveryHomeActivity.row(number: String): View {
        // Rows come from backend answers handled on OkHttp threads, so this polls until a row with
        // the number exists; the !! below can't fail once the wait returns.
        waitFor { list().rowWith(number) != null }
        return list().rowWith(number)!!
    }

    /** Answers the confirmation (or popup) that shows this text with its positive button. */
    private fun confirm(text: String) {
        (dialogShowing(text) as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** A push arrives and the board refetches its tab. */
    private fun DeliveryHomeActivity.pushed() {
        // A refetch is recognised by the list getting a different adapter instance, so the old one
        // is kept for the identity check.
        val shown = list().adapter
        sendBroadcast(Intent("BillBagDeliveryApp").putExtra("type", "fcm_notification"))
        waitFor { list().adapter !== shown }
    }

    private fun assignedToAgent(): String {
        val (id, number) = newOrder()
        // The admin assigns the new order with order_assign "u22"; the agent tests then expect it
        // in the agent's assigned tab.
        backend("order/assignorder", """{"order_id":"$id","order_assign":"u22"}""", tokenOf(ADMIN))
        return number
    }

    @Test
    fun adminSeesTheShopTabsAndOrders() {
        // A fresh order, so the row found is this test's own and not one left by another test.
        val (_, number) = newOrder()
        val activity = board(ADMIN, "Admin")
        val row = activity.row(number)
        assertEquals("Fresh Mart", activity.findViewById<TextView>(R.id.tv_shop_name).text)
        assertEquals("MG Road, Ernakulam", activity.findViewById<TextView>(R.id.tv_shop_addr).text)
        for (tab in listOf("New", "Assigned", "Delivered", "Rejected", "Failed"))
            assertTrue(tab, activity.window.decorView.withText(tab) != null)
        // The count label must equal the New tab's adapter size; for example, 4 rows give "Pending
        // orders to Accept: 4".
        assertEquals("Pending orders to Accept: ${activity.list().adapter!!.itemCount}",
            activity.findViewById<TextView>(R.id.tv_new_orders_count).text)
        for (text in listOf("Onion", "1 x", "Total: ₹ 45", "Board Customer", "Fresh Mart", "Accept", "Reject"))
            assertTrue(text, row.withText(text) != null)

        // On the Delivered tab the row shows a delivery time and has no Accept button, and the
        // pending-orders count is hidden.
        activity.findViewById<View>(R.id.tv_delivered_orders).performClick()
        val delivered = activity.row("ORD5")
        assertTrue(delivered.findViewById<TextView>(R.id.tv_value_delivered).text.isNotBlank())
        assertNull(delivered.button("Accept"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_new_orders_count).visibility)
    }

    @Test
    fun adminAcceptsANewOrderAndAssignsAnExecutive() {
        // The first order is accepted, an executive is picked, and the picker is then closed by a
        // tap on its backdrop. Accepting the second order therefore checks that the picker opens
        // again with no one picked.
        val (_, earlier) = newOrder()
        val (_, number) = newOrder()
        val activity = board(ADMIN, "Admin")
        activity.row(earlier).button("Accept")!!.performClick()
        confirm("Do you want to accept this order?")
        // Accepting opens the executive picker overlay instead of a result popup.
        waitFor { activity.findViewById<View>(R.id.rl_da_list).visibility == View.VISIBLE }
        (activity.findViewById<RecyclerView>(R.id.rv_da_list).rowWith("Biju Delivery") as ViewGroup).getChildAt(0).performClick()
        activity.findViewById<View>(R.id.rl_da_list).performClick()  // closed by a tap outside the list
        activity.row(number).button("Accept")!!.performClick()
        confirm("Do you want to accept this order?")
        waitFor { activity.findViewById<View>(R.id.rl_da_list).visibility == View.VISIBLE }
        assertEquals("Order Number : $number", activity.findViewById<TextView>(R.id.tv_order_number).text)

        // With nobody picked, Assign shows no dialog and the overlay stays open.
        activity.findViewById<View>(R.id.tv_assign).performClick()  // nobody picked in this list: nothing happens
        assertTrue(latestDialog()?.isShowing != true)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.rl_da_list).visibility)
        val executive = activity.findViewById<RecyclerView>(R.id.rv_da_list).rowWith("Biju Delivery")!!
        (executive as ViewGroup).getChildAt(0).performClick()
        // The row is looked up again after the click, and its ll_circle must now be selected.
        val picked = activity.findViewById<RecyclerView>(R.id.rv_da_list).rowWith("Biju Delivery")!!
        assertTrue(picked.findViewById<View>(R.id.ll_circle).isSelected)
        activity.findViewById<View>(R.id.tv_assign).performClick()

        // After an assignment, the popup names the order and the executive, the overlay closes,
        // and the row leaves New. The agent's assigned listing on the backend must also contain
        // the number.
        dialogShowing("Order $number assigned to Biju Delivery")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rl_da_list).visibility)
        assertNull(activity.list().rowWith(number))
        assertTrue(backend("order/listorders?order_status=assigned", token = tokenOf(AGENT)).toString().contains(number))
    }

    @Test
    fun adminRejectsANewOrder() {
        val (_, number) = newOrder()
        val activity = board(ADMIN, "Admin")
        // Rejecting also takes a confirmation; the order then leaves New and shows up in the
        // backend's rejected listing.
        activity.row(number).button("Reject")!!.performClick()
        confirm("Do you want to reject this order?")
        dialogShowing("Order $number rejected")
        assertNull(activity.list().rowWith(number))
        assertTrue(backend("order/listorders?order_status=rejected", token = tokenOf(ADMIN)).toString().contains(number))
    }

    @Test
    fun agentPicksAnOrderUpThenDeliversIt() {
        val number = assignedToAgent()
        val activity = board(AGENT, "Agent")
        val row = activity.row(number)
        // For an agent, the header shows the agent's name in place of the shop's, and the New and
        // Rejected tabs are hidden.
        assertEquals("Biju Delivery", activity.findViewById<TextView>(R.id.tv_shop_name).text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_new_orders).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_rejected_orders).visibility)
        // Delivered is only offered after Picked, and the pickup time must fill in before the
        // delivery step.
        assertNull(row.button("Delivered"))
        row.button("Picked")!!.performClick()
        confirm("Have you picked up this order?")
        dialogShowing("Order $number picked up")
        waitFor { activity.list().rowWith(number)!!.findViewById<TextView>(R.id.tv_value_pickedup).text.isNotBlank() }

        activity.list().rowWith(number)!!.button("Delivered")!!.performClick()
        confirm("Has this order been delivered?")
        dialogShowing("Order $number delivered")
        assertNull(activity.list().rowWith(number))
    }

    @Test
    fun agentActsOnAnOrderWhileABroadcastRefreshesTheBoard() {
        val number = assignedToAgent()
        val activity = board(AGENT, "Agent")
        activity.row(number).button("Picked")!!.performClick()
        val pick = dialogShowing("Have you picked up this order?") as AlertDialog
        // pushed returns only after the adapter was replaced, so the positive click acts on an
        // order whose list has already been rebuilt.
        activity.pushed()
        pick.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        dialogShowing("Order $number picked up")
        waitFor { activity.list().rowWith(number)!!.findViewById<TextView>(R.id.tv_value_pickedup).text.isNotBlank() }

        activity.list().rowWith(number)!!.button("Delivered")!!.performClick()
        val deliver = dialogShowing("Has this order been delivered?") as AlertDialog
        activity.pushed()
        deliver.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        dialogShowing("Order $number delivered")
        assertNull(activity.list().rowWith(number))
    }

    @Test
    fun agentMarksAPickedOrderFailed() {
        val number = assignedToAgent()
        val orders = backend("order/listorders?order_status=assigned", token = tokenOf(AGENT)).toString()
        // The order's backend id is taken from the agent's listing as the o-prefixed "_id" just
        // before this orderNumber. It is then marked picked directly on the backend, so the board
        // opens with Failed offered.
        val id = Regex("\"_id\":\"(o\\d+)\",\"orderNumber\":\"$number\"").find(orders)!!.groupValues[1]
        backend("order/updateorder", """{"order_id":"$id","order_status":"picked"}""", tokenOf(AGENT))
        val activity = board(AGENT, "Agent")
        activity.row(number).button("Failed")!!.performClick()
        confirm("Mark this order as failed?")
        dialogShowing("Order $number marked as failed")
        assertNull(activity.list().rowWith(number))
    }

    @Test
    fun callsAndMapFromAnOrder() {
        val customer = newCustomer()
        val (_, number) = newOrder(customer)
        val activity = board(ADMIN, "Admin")
        val row = activity.row(number)
        // nextStartedActivity removes the intent it returns, so each check below reads the next
        // start; the store's number comes from the seed.
        row.withText("Call store")!!.performClick()
        assertEquals("tel:919800000021", shadowOf(activity).nextStartedActivity.dataString)
        row.withText(customer.phone)!!.performClick()
        // Peeking leaves the intent in place, so the following nextStartedActivity still returns
        // this dial intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).peekNextStartedActivity().action)
        assertEquals("tel:${customer.phone}", shadowOf(activity).nextStartedActivity.dataString)
        // The order has no agent yet, so tapping the agent label only shows a toast.
        row.findViewById<View>(R.id.tv_da_lable).performClick()  // no agent yet
        assertEquals("Number not found", ShadowToast.getTextOfLatestToast())
        row.withText("Open map")!!.performClick()
        val map = shadowOf(activity).nextStartedActivity
        // The map intent carries the order's coordinates with a label and is aimed at the maps
        // app's package.
        assertEquals("http://maps.google.com/maps?q=loc:9.98,76.28 (Ward and Shop)", map.dataString)
        assertEquals("com.google.android.apps.maps", map.component!!.packageName)
    }

    @Test
    fun aTabTappedBeforeTheLastListArrivesLeavesNoLoaderShowing() {
        val activity = board(ADMIN, "Admin")
        // Two tab taps in a row start two list fetches; within 5 seconds, no progress dialog may
        // still be showing.
        activity.findViewById<View>(R.id.tv_assigned_orders).performClick()
        activity.findViewById<View>(R.id.tv_delivered_orders).performClick()
        waitFor(5000) { ShadowDialog.getShownDialogs().none { it is ProgressDialog && it.isShowing } }
    }

    @Test
    fun sideMenuLogsOutToSignUp() {
        val activity = board(ADMIN, "Admin")
        activity.findViewById<View>(R.id.account_relative).performClick()
        dialogShowing("Fresh Mart Admin").findViewById<View>(R.id.logout_linear).performClick()
        confirm("Are you sure you want to log out?")
        waitFor { activity.isFinishing }
        // Logging out leaves the token key present but empty, so a null default is not returned.
        assertEquals("", pref("token", null))
        assertEquals(CreateAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val activity = board(AGENT, "Agent")
        activity.onBackPressed()
        (dialogShowing("Do you want to exit the app?") as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // A condition that is already true just drains the main looper once, so the negative
        // click's effects have run.
        waitFor { true }
        assertTrue(!activity.isFinishing)
        activity.onBackPressed()
        confirm("Do you want to exit the app?")
        waitFor { activity.isFinishing }
    }
}

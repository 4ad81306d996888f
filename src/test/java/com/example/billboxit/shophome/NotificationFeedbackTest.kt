/*
 * Exercises NotificationActivity and FeedBackActivity for a logged-in seed customer. One
 * notification test walks a single list through each click case: a plain message shown in an
 * AlertDialog, a product offer that marks the item read on the server and opens the shop's product
 * tabs, deletion from a row's popup menu, and a click after the server session has ended. Server
 * state is read back through api(), so the checks cover the backend as well as the screen. The
 * feedback test covers the empty-field guard and the email chooser intent.
 */
package com.example.billboxit.shophome

import com.example.billboxit.loginCustomer
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.R
import com.example.billboxit.view.ui.nearme.FeedBackActivity
import com.example.billboxit.view.ui.nearme.NotificationActivity
import com.example.billboxit.view.ui.nearme.ShopProductDetailsTabActivity
import com.example.billboxit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 9, jobs 5 and 6: the notifications and the feedback screen. */
@RunWith(RobolectricTestRunner::class)
class NotificationFeedbackTest {

    /**
     * A depth-first search that returns the first ListView at or under the given view, or null
     * when there is none. It is needed because the popup's content view need not be the ListView
     * itself.
     */
    private fun findList(view: View): ListView? =
        view as? ListView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findList(g.getChildAt(it)) } }

    @Test
    fun notificationsShowOpenMarkReadAndDelete() {
        // The token is kept so the test can query the server directly and later end the session.
        val token = loginCustomer("9800000001")
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.notification_list_recycler_view)
        waitFor { list.adapter != null }
        tapRow(list, 0)
        // Titles are read by adapter position through the layout manager, so those rows must
        // already be laid out.
        val titles = (0 until list.adapter!!.itemCount).map {
            list.layoutManager!!.findViewByPosition(it)!!.findViewById<TextView>(R.id.notification_title_text_view).text.toString()
        }
        assertEquals(listOf("Order rejected", "Fresh Mart offer", "Welcome"), titles)
        // Finds a row by its index in titles. It holds only while the list keeps that order, which
        // is why the last step searches the children by title after the delete.
        val row = { title: String -> list.layoutManager!!.findViewByPosition(titles.indexOf(title))!! }

        // any other type shows its message
        row("Welcome").findViewById<View>(R.id.card_view).performClick()
        val message = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Thank you for joining. Invite friends with your referral code.",
            message.findViewById<TextView>(android.R.id.message)!!.text.toString())
        message.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(1000)

        // a product offer marks it read and opens that shop's product tabs
        row("Fresh Mart offer").findViewById<View>(R.id.card_view).performClick()
        // The offer's screen starts only after a server call. The test polls with
        // peekNextStartedActivity, which leaves the intent in place, and then takes it.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        val tabs = shadowOf(screen).nextStartedActivity
        assertEquals(ShopProductDetailsTabActivity::class.java.name, tabs.component!!.className)
        assertEquals("s1", tabs.getStringExtra("mShopId"))
        assertEquals("Fresh Mart", tabs.getStringExtra("mShopName"))
        idleFor(1000)
        // A lambda, so each call fetches a fresh copy of the stored notifications from the server.
        val stored = { api().getNotification(token).execute().body()!!.data!!.notificationList!! }
        assertTrue(stored().first { it.id == "n1" }.isRead!!)
        // Once the item is read, its unread dot must be hidden in the same row.
        assertEquals(View.GONE, row("Fresh Mart offer").findViewById<View>(R.id.notification_dot_image_view).visibility)

        // the row menu deletes it
        row("Order rejected").findViewById<View>(R.id.more).performClick()
        // The row menu is a PopupWindow reached through the application shadow. Its first item
        // must read Delete and is clicked at position 0.
        val menu = findList(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        assertEquals("Delete", menu.adapter.getItem(0).toString())
        menu.performItemClick(null, 0, 0)
        idleFor(1000)
        // The deleted item must be gone from both the adapter and the server, which leaves ids n1
        // and n2 in that order.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(listOf("n1", "n2"), stored().map { it.id })

        // once the session has ended on the server, the offer's shop is refused and the wait ends
        endSession(token)
        tapRow(list, -1)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.notification_title_text_view).text == "Fresh Mart offer" }
            .findViewById<View>(R.id.card_view).performClick()
        // The wait dialog is captured right after the click. The test ends only once no calls are
        // outstanding and that dialog is dismissed, and no activity may have been started.
        val wait = ShadowDialog.getLatestDialog()
        waitFor { callsUnderWay() == 0 && !wait.isShowing }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun feedbackNeedsTextThenWritesAnEmail() {
        loginCustomer("9800000001")
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        assertEquals("Anu Thomas , we love hearing you!", screen.findViewById<TextView>(R.id.name_text_view).text.toString())
        // Submitting empty text must show the toast and keep the screen open.
        screen.findViewById<View>(R.id.submit_card_view).performClick()
        assertEquals("Field cannot be empty", ShadowToast.getTextOfLatestToast())
        assertTrue(!screen.isFinishing)

        screen.findViewById<EditText>(R.id.content_edit_text).setText("More fruit, please")
        screen.findViewById<View>(R.id.submit_card_view).performClick()
        // Submitting starts a chooser whose EXTRA_INTENT holds the email. The recipient is the
        // scheme-specific part of that intent's data, and the screen then finishes.
        val chooser = shadowOf(screen).nextStartedActivity
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("feedback@mail.example", email.data!!.schemeSpecificPart)
        assertEquals("More fruit, please", email.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(screen.isFinishing)
    }
}

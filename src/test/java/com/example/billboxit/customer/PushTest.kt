/*
 * Hands messages to MyFirebaseMessagingService in the shape a push server delivers them. It checks
 * the posted notifications through the shadow NotificationManager and the refetches that the
 * message triggers on open screens. push creates a new service for each message and passes a
 * RemoteMessage built from a Bundle. A notification only appears when a token is stored and the
 * message carries title and body keys.
 */
package com.example.billboxit.customer

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.R
import com.example.billboxit.TestBackend
import com.example.billboxit.firebase.MyFirebaseMessagingService
import com.example.billboxit.storePrefs
import com.example.billboxit.tokenOf
import com.example.billboxit.view.ui.deliverApp.activities.DeliveryHomeActivity
import com.example.billboxit.view.ui.stayHome.Activities.VolunteerHomePage
import com.example.billboxit.waitFor
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 8 (and issue 7 job 7): a push message as the push server hands it to the service. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read sees the notifications posted up to that point.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun backend() {
        TestBackend.server
    }

    private fun push(title: String, body: String) {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The body is set both as a plain key and under notification.body, next to the title and
        // the sender.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "push-server")
            putString("title", title)
            putString("body", body)
            putString("notification.body", body)
        }))
    }

    @Test
    fun aMessageShowsANotificationThatOpensVolunteerHome() {
        // A volunteer's token is the only session data stored here.
        storePrefs("token" to tokenOf("919800000011"))
        push("New note", "Ward meeting at 5")
        // single() fails on zero notifications and on more than one.
        val shown = notifications.allNotifications.single()
        assertEquals("New note", shadowOf(shown).contentTitle)
        assertEquals("Ward meeting at 5", shadowOf(shown).contentText)
        assertEquals("100001111", shown.channelId)
        shown.contentIntent.send()
        assertEquals(VolunteerHomePage::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun noNotificationWithoutASession() {
        // No token is stored in this test, so the message must post nothing.
        push("New note", "Ward meeting at 5")
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aMessageWithoutDataShowsNoNotification() {
        storePrefs("token" to tokenOf("919800000011"))
        // This message has only a notification body, with no title or body keys.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "push-server")
            putString("notification.body", "Ward meeting at 5")
        }))
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun theBroadcastRefreshesTheOpenDeliveryBoard() {
        storePrefs("token" to tokenOf(ADMIN), "account_type" to "Admin")
        val board = Robolectric.buildActivity(DeliveryHomeActivity::class.java).setup().get()
        val list = board.findViewById<RecyclerView>(R.id.rv_order_list)
        // The first list load must finish first; the order created afterwards is therefore absent
        // until the push causes a refetch.
        waitFor { list.adapter != null }
        val (_, number) = newOrder()
        assertNull(list.rowWith(number))
        push("New order", "Order $number is waiting")
        waitFor { list.rowWith(number) != null }
    }

    @Test
    fun theBroadcastRefreshesTheOpenVolunteerNotes() {
        storePrefs("token" to tokenOf("919800000011"))
        val home = Robolectric.buildActivity(VolunteerHomePage::class.java).setup().get()
        val notes = home.findViewById<RecyclerView>(R.id.rv_notes)
        // The first page holds 10 notes, and Load more adds the next page. A push reloads from the
        // first page, so the count drops back to 10.
        waitFor { notes.adapter?.itemCount == 10 }
        notes.rowWith("Load more")!!.findViewById<android.view.View>(R.id.load_more).performClick()
        waitFor { notes.adapter!!.itemCount > 10 }
        push("New note", "Ward meeting at 5")
        waitFor { notes.adapter!!.itemCount == 10 }  // reloaded from the first page
    }
}

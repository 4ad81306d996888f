/*
 * Robolectric tests for the volunteer's home screen: the header, the notes feed with its "load
 * more" row, the reload a push broadcast triggers, and the side menu. The @Before method stores
 * the preferences a volunteer's login leaves, so the screen loads that volunteer's ward notes from
 * the stub backend. The feed test fetches the same notes straight from the backend and uses that
 * list to check the order of the rows. The activity controller is kept so the screen can be paused
 * and resumed, which checks that the broadcast receiver is registered only once.
 */
package com.example.billboxit.stayhome

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.R
import com.example.billboxit.backend
import com.example.billboxit.latestDialog
import com.example.billboxit.pref
import com.example.billboxit.rows
import com.example.billboxit.storePrefs
import com.example.billboxit.text
import com.example.billboxit.tokenOf
import com.example.billboxit.view.ui.deliverApp.Receiver.MessageReceiver
import com.example.billboxit.view.ui.stayHome.Activities.ProfileChooserActivity
import com.example.billboxit.view.ui.stayHome.Activities.VolunteerHomePage
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The volunteer home: header, the notes feed with "load more", the push refresh, the side menu. */
@RunWith(RobolectricTestRunner::class)
class VolunteerHomeTest {

    /**
     * The name and phone are stored with a leading space, as login stores them.
     */
    @Before
    fun loggedIn() = storePrefs(Constants.TOKEN to tokenOf(VOLUNTEER_PHONE, "volunteer"),
        Constants.USERNAME to " Arun Kumar", Constants.PH_NO to " $VOLUNTEER_PHONE")

    /**
     * Reads a text view inside a list row.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun feedShowsTenNotesAndLoadsTheOlderOnesThenAPushReloads() {
        // the ward's published notes, newest first, as the server has them now
        val all = backend("note?status=published", token = pref(Constants.TOKEN), side = "stayhome").getAsJsonObject("data").getAsJsonArray("notes")
        // The controller is kept so the test can pause and resume the screen later.
        val page = Robolectric.buildActivity(VolunteerHomePage::class.java).setup()
        val a = page.get()
        // The header shows the stored name and phone without their leading space.
        assertEquals("Arun Kumar", a.text(R.id.tv_shop_name))
        assertEquals(VOLUNTEER_PHONE, a.text(R.id.tv_shop_addr))
        val rv = a.findViewById<RecyclerView>(R.id.rv_notes)
        // The first page holds 10 notes.
        waitFor { rv.adapter?.itemCount == 10 }
        var rows = rv.rows()
        // oldest of the page first, the newest note last; only the first row offers "load more"
        assertEquals(all[9].asJsonObject["note"].asString, rows[0].text(R.id.note_text))
        assertEquals(all[0].asJsonObject["note"].asString, rows[9].text(R.id.note_text))
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.load_more).visibility)
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.load_more).visibility)

        // The rows list was taken before this click, so it still holds the first page's row 0.
        rows[0].findViewById<View>(R.id.load_more).performClick()
        // After one load-more the adapter holds every published note.
        waitFor { rv.adapter?.itemCount == all.size() }
        rows = rv.rows()
        assertEquals("Ward sabha meeting on Sunday at 10 am in the community hall.", rows[0].text(R.id.note_text))
        assertTrue(rows[0].text(R.id.note_time).startsWith("Fri, Apr 19, '24 "))
        // With nothing older left, the top row no longer offers "load more".
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.load_more).visibility)

        // the page left and opened again listens once; a push message's broadcast reloads the first page
        page.pause().resume()
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.count { it.broadcastReceiver is MessageReceiver })
        // A broadcast with this action makes the screen fetch the first page again, so the count
        // drops back to 10.
        RuntimeEnvironment.getApplication().sendBroadcast(Intent("BillBagDeliveryApp"))
        waitFor { rv.adapter?.itemCount == 10 }
    }

    @Test
    fun sideMenuShowsTheUserOpensThePrivacyPageAndLogsOut() {
        val a = Robolectric.buildActivity(VolunteerHomePage::class.java).setup().get()
        // Waits for the feed's adapter before opening the menu.
        waitFor { a.findViewById<RecyclerView>(R.id.rv_notes).adapter != null }
        a.click(R.id.account_relative)
        var menu = latestDialog()!!
        // The menu shows the stored preferences as they are, leading space included.
        assertEquals(" Arun Kumar", menu.findViewById<TextView>(R.id.name).text.toString())
        assertEquals(" $VOLUNTEER_PHONE", menu.findViewById<TextView>(R.id.ph_no).text.toString())
        // The privacy entry opens an ACTION_VIEW Intent for the privacy page.
        menu.findViewById<View>(R.id.privacy_policy).performClick()
        val privacy = a.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://app.example/privacy-policy.html", privacy.dataString)

        // The menu is opened again to reach its logout entry.
        a.click(R.id.account_relative)
        menu = latestDialog()!!
        menu.findViewById<View>(R.id.logout_linear).performClick()
        // Lets the confirmation dialog appear before its message is read.
        settle()
        assertEquals("Are you sure you want to log out?", dialogMessage())
        clickDialog()
        assertEquals("", pref(Constants.TOKEN))
        assertEquals(ProfileChooserActivity::class.java.name, a.nextStarted()!!.component!!.className)
    }
}

/*
 * Robolectric tests for the citizen's ward screens: the ward picker and the ward dashboard. The
 * @Before method stores a customer token and name, and wardPrefs stores a district, local body and
 * ward 1, so a dashboard can be opened straight onto a chosen ward. The picker test checks that an
 * incomplete or stale choice starts nothing, and that a full choice stores the ward. The dashboard
 * tests compare against the backend's answer, and they switch the shadowed network off to show the
 * dashboard drawing on the answers cached in preferences, then on again to show that an empty
 * ward's answer replaces that cache.
 */
package com.example.billboxit.stayhome

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.CUSTOMER_PHONE
import com.example.billboxit.R
import com.example.billboxit.backend
import com.example.billboxit.pref
import com.example.billboxit.prefs
import com.example.billboxit.rows
import com.example.billboxit.storePrefs
import com.example.billboxit.text
import com.example.billboxit.texts
import com.example.billboxit.tokenOf
import com.example.billboxit.view.ui.stayHome.Activities.UserDashBoard
import com.example.billboxit.view.ui.stayHome.Activities.UserHomePage
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The citizen's ward screens, opened as CreateAccountActivity opens them after a sign-up. */
@RunWith(RobolectricTestRunner::class)
class WardCitizenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept to query the backend with the same token the screens use.
     */
    private lateinit var token: String

    @Before
    fun signedUp() {
        token = tokenOf(CUSTOMER_PHONE, "customer")
        storePrefs(Constants.TOKEN to token, Constants.USERNAME to " Anu Thomas")
    }

    /**
     * Every ward these tests open is ward 1.
     */
    private fun wardPrefs(district: String, localBody: String) =
        storePrefs(Constants.DISTRICT to district, Constants.LOCALBODY to localBody, Constants.WARD to 1)

    @Test
    fun wardPickerStoresTheChosenWardAndOpensTheDashboard() {
        val a = Robolectric.buildActivity(UserHomePage::class.java).setup().get()
        val districts = a.findViewById<Spinner>(R.id.spinner_districts)
        // Choosing the district fills the local body type spinner asynchronously.
        districts.pick(districts.indexOf("Ernakulam"))
        val types = a.findViewById<Spinner>(R.id.spinner_local_body_type)
        waitFor { types.adapter != null }
        val bodies = a.findViewById<Spinner>(R.id.spinner_local_body)
        val wards = a.findViewById<Spinner>(R.id.spinner_ward)
        // a ward picked, then another municipality or another district: the ward must be picked again
        types.pick(types.indexOf("Municipality"))
        bodies.pick(bodies.indexOf("Aluva Municipality"))
        wards.pick(wards.indexOf("(2) Market"))
        bodies.pick(bodies.indexOf("Angamaly Municipality"))
        // An incomplete choice shows the submit card in grey, and tapping submit starts nothing.
        assertEquals(Color.parseColor("#c4c4c4"), a.findViewById<CardView>(R.id.submit_card_view).cardBackgroundColor.defaultColor)
        a.click(R.id.submit)
        assertNull(a.nextStarted())
        wards.pick(wards.indexOf("(1) Karayamparambu"))
        // Changing the district, even back to Ernakulam, drops the local body, so submit still
        // starts nothing.
        for (district in listOf("Kozhikode", "Ernakulam")) {
            val shown = types.adapter
            districts.pick(districts.indexOf(district))
            // Compares adapter identity, so the loop moves on only once the new type list is in
            // place.
            waitFor { types.adapter !== shown }
            a.click(R.id.submit)
            assertNull(a.nextStarted())
        }

        types.pick(types.indexOf("Corporation"))
        bodies.pick(bodies.indexOf("Kochi Corporation"))
        // With a local body but no ward chosen, submit starts nothing.
        a.click(R.id.submit) // no ward chosen yet: nothing happens
        assertNull(a.nextStarted())

        wards.pick(wards.indexOf("(1) Fort Kochi"))
        a.click(R.id.submit)
        assertEquals(UserDashBoard::class.java.name, a.nextStarted()!!.component!!.className)
        // The district is stored as its code, and the ward as an int.
        assertEquals("KL-EKM", pref(Constants.DISTRICT))
        assertEquals("Kochi Corporation", pref(Constants.LOCALBODY))
        assertEquals(1, prefs().getInt(Constants.WARD, 0))

        val again = Robolectric.buildActivity(UserHomePage::class.java).setup().get()
        // Opening the picker again shows the stored ward.
        assertEquals("Ward Number 1, Kochi Corporation", again.text(R.id.tv_shop_addr))
    }

    @Test
    fun dashboardShowsTheCouncillorAndTheVolunteersByTaskAndCallsThem() {
        wardPrefs(DISTRICT, LOCAL_BODY)
        // The councillor's answer for the same ward, used to check the note shown.
        val councillor = backend("customer/councillor?district=KL-EKM&local_body=Kochi%20Corporation&ward_number=1", token = token, side = "stayhome")
        val a = Robolectric.buildActivity(UserDashBoard::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rv_volunteers)
        waitFor { rv.adapter != null }
        assertEquals(councillor.getAsJsonObject("data").getAsJsonObject("note")["note"].asString, a.text(R.id.note))

        val rows = rv.rows()
        // The first row is a category header that holds only the category's name.
        assertEquals(listOf("Grocery delivery"), rows[0].texts()) // a category's header row
        val arun = rows.first { it.texts().contains("Arun Kumar") }
        // The row's first clickable view dials that volunteer.
        arun.clickable().performClick()
        assertEquals("tel:919800000011", a.nextStarted()!!.dataString)

        // The call button dials the councillor.
        a.click(R.id.call)
        assertEquals("tel:$COUNCILLOR_PHONE", a.nextStarted()!!.dataString)
        a.click(R.id.change_ward)
        assertEquals(UserHomePage::class.java.name, a.nextStarted()!!.component!!.className)
    }

    @Test
    fun aWardWithoutCouncillorOrVolunteersSaysSoAndOfflineShowsTheCachedAnswers() {
        // A ward the backend has no councillor or volunteers for.
        wardPrefs("KL-KKD", "Kozhikode Corporation")
        val empty = Robolectric.buildActivity(UserDashBoard::class.java).setup().get()
        waitFor { empty.findViewById<View>(R.id.no_volunteers).visibility == View.VISIBLE }
        assertEquals("No message ...", empty.text(R.id.note))
        empty.click(R.id.call)
        // With no councillor number, the call button shows a dialog instead of dialing.
        assertEquals("Phone Number Not Available!", dialogMessage())

        // the Kochi ward's answers, once cached, are shown without a connection
        wardPrefs(DISTRICT, LOCAL_BODY)
        val online = Robolectric.buildActivity(UserDashBoard::class.java).setup().get()
        // Waits until the councillor answer is cached in preferences, as well as shown.
        waitFor { online.findViewById<RecyclerView>(R.id.rv_volunteers).adapter != null && pref(Constants.COUNCILLOR_RESPONSE) != "" }
        val note = online.text(R.id.note)
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetworkInfo
        // The shadowed manager now reports no active network.
        shadowOf(manager).setActiveNetworkInfo(null)
        val offline = Robolectric.buildActivity(UserDashBoard::class.java).setup().get()
        // The dashboard warns that it is offline and then draws on the cached answers.
        assertEquals(app.getString(R.string.internet_not_available), dialogMessage())
        assertEquals(note, offline.text(R.id.note))
        assertTrue(offline.findViewById<RecyclerView>(R.id.rv_volunteers).rows().any { it.texts().contains("Arun Kumar") })
        offline.click(R.id.call)
        // The cached answer still gives the call button a number to open.
        assertEquals(Intent.ACTION_VIEW, offline.nextStarted()!!.action)

        // online again in a ward whose list is empty: the other ward's cached volunteers go
        shadowOf(manager).setActiveNetworkInfo(network)
        wardPrefs("KL-KKD", "Kozhikode Corporation")
        val emptied = Robolectric.buildActivity(UserDashBoard::class.java).setup().get()
        waitFor { emptied.findViewById<View>(R.id.no_volunteers).visibility == View.VISIBLE }
        assertTrue(emptied.findViewById<RecyclerView>(R.id.rv_volunteers).rows().isEmpty())
        // The empty answer replaced the cached volunteers.
        assertFalse(pref(Constants.VOLUNTEER_RESPONSE)!!.contains("Arun Kumar"))
    }
}


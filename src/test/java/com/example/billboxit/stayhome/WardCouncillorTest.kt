/*
 * Robolectric tests that drive CouncillorHomePage, AddVolunteer and VolunteerList, then read the
 * backend's data directly through backend(...) with the stored token to check that each save
 * reached it. Each activity is built after the @Before step has stored the login prefs, so the
 * screens and the direct reads use the same councillor and ward. Loads and result dialogs arrive
 * asynchronously, so each step polls with waitFor and dismisses the dialog before the next action.
 * One test switches the shadowed ConnectivityManager offline at start-up and back online, which
 * makes the first save add a note instead of updating one.
 */
package com.example.billboxit.stayhome

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.R
import com.example.billboxit.backend
import com.example.billboxit.pref
import com.example.billboxit.rows
import com.example.billboxit.text
import com.example.billboxit.texts
import com.example.billboxit.view.ui.stayHome.Activities.AddVolunteer
import com.example.billboxit.view.ui.stayHome.Activities.CouncillorHomePage
import com.example.billboxit.view.ui.stayHome.Activities.VolunteerList
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.waitFor
import com.google.gson.JsonObject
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

/** The councillor's screens, opened as LoginActivity opens them (token, name and ward stored). */
@RunWith(RobolectricTestRunner::class)
class WardCouncillorTest {
    /**
     * The Robolectric application, used to reach the connectivity service and to resolve the
     * offline string resource.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun loggedIn() = councillorPrefs()

    /**
     * Reads the caller's notes with the councillor's token on the stayhome side; the tests treat
     * element 0 as the note the home page shows and edits.
     */
    private fun notes() = backend("note", token = pref(Constants.TOKEN), side = "stayhome").getAsJsonObject("data").getAsJsonArray("notes")

    /**
     * The query names a fixed ward (KL-EKM, Kochi Corporation, ward 1, the space encoded as %20).
     * It has to be the ward the screens work on, or the count and lookups below stop matching what
     * the screens show.
     */
    private fun volunteers(): List<JsonObject> = backend("volunteer?district=KL-EKM&local_body=Kochi%20Corporation&ward_number=1",
        token = pref(Constants.TOKEN), side = "stayhome").getAsJsonObject("data").getAsJsonArray("volunteers").map { it.asJsonObject }

    @Test
    fun homeShowsTheWardMessageSavesAnEditAndOpensTheVolunteerScreens() {
        // Read before the activity starts, so the later _id check can prove that the edit changed
        // this note rather than adding another.
        val current = notes()[0].asJsonObject
        val a = Robolectric.buildActivity(CouncillorHomePage::class.java).setup().get()
        assertEquals("Mary Joseph", a.text(R.id.tv_shop_name))
        assertEquals("Ward Number 1, Kochi Corporation", a.text(R.id.tv_shop_addr))
        // The note arrives after setup returns, so the test polls until the text field holds it.
        waitFor { a.text(R.id.note) == current["note"].asString }

        // The first click only switches to editing, which the label change shows; the second click
        // saves, and the label goes back to "Edit Message".
        a.click(R.id.update_message)
        assertEquals("Update Message", a.text(R.id.update_message))
        a.findViewById<EditText>(R.id.note).setText("Ward cleaning on Monday at 7 am.")
        a.click(R.id.update_message)
        waitFor { dialogMessage() == "Message Updated Successfully" }
        assertEquals("Edit Message", a.text(R.id.update_message))
        val saved = notes()[0].asJsonObject
        // An unchanged _id means the save was an update of the loaded note.
        assertEquals(current["_id"].asString, saved["_id"].asString)
        assertEquals("Ward cleaning on Monday at 7 am.", saved["note"].asString)

        a.click(R.id.add_volunteer)
        // The !! makes the test fail at once if the click started no activity.
        assertEquals(AddVolunteer::class.java.name, a.nextStarted()!!.component!!.className)
        a.click(R.id.view_volunteers)
        assertEquals(VolunteerList::class.java.name, a.nextStarted()!!.component!!.className)
    }

    @Test
    fun aFirstMessageIsAddedOnceAndLaterSavesUpdateIt() {
        val before = notes().size()
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the network can be restored after the offline start.
        val network = manager.activeNetworkInfo
        val connectivity = shadowOf(manager)
        connectivity.setActiveNetworkInfo(null) // offline at start: no note is loaded, so a save adds one
        val a = Robolectric.buildActivity(CouncillorHomePage::class.java).setup().get()
        // The offline dialog is already up when setup returns, so no waitFor is needed here.
        assertEquals(app.getString(R.string.internet_not_available), dialogMessage())
        clickDialog()
        connectivity.setActiveNetworkInfo(network)

        // With no note loaded, the first pass must add a note and the second must update that
        // note. The count therefore grows by 1, not 2, and the newest note holds the second text.
        for (text in listOf("Meeting moved to Tuesday.", "Meeting moved to Wednesday.")) {
            a.click(R.id.update_message)
            a.findViewById<EditText>(R.id.note).setText(text)
            a.click(R.id.update_message)
            waitFor { dialogMessage() == "Message Updated Successfully" }
            clickDialog()
        }
        assertEquals(before + 1, notes().size())
        assertEquals("Meeting moved to Wednesday.", notes()[0].asJsonObject["note"].asString)
    }

    @Test
    fun addVolunteerChecksTheNumberAndAddsTheVolunteerUnderItsTask() {
        val a = Robolectric.buildActivity(AddVolunteer::class.java).setup().get()
        val category = a.findViewById<Spinner>(R.id.spinner_category)
        // The category spinner gets its adapter only after the categories load.
        waitFor { category.adapter != null }
        // The test later expects taskCategoryId "tc2", so this name must belong to that category
        // in the backend's data.
        category.pick(category.indexOf("Medicine delivery"))
        a.findViewById<EditText>(R.id.edit_text_name).setText("Ravi")
        val number = a.findViewById<EditText>(R.id.edit_text_number)
        number.setText("98765") // too short: nothing is sent
        a.click(R.id.add_volunteer)
        // Checked at once, without waiting: a number this short sends no request, so no dialog
        // appears.
        assertNull(dialogMessage())
        number.setText("9800000011") // Arun Kumar's number
        a.click(R.id.add_volunteer)
        // The backend turns the number away because another user already owns it.
        waitFor { dialogMessage() == "The number is already registered" }
        clickDialog()

        number.setText("9876500001")
        a.click(R.id.add_volunteer)
        waitFor { dialogMessage() == "Volunteer Added Successfully" }
        clickDialog()
        assertTrue(a.isFinishing)
        // The stored number carries a 91 prefix on the 10 digits entered: 9876500001 is stored as
        // 919876500001.
        val ravi = volunteers().first { it["phoneNumber"].asString == "919876500001" }
        assertEquals("Ravi", ravi["name"].asString)
        assertEquals("tc2", ravi["taskCategoryId"].asString)
    }

    @Test
    fun listOpensAVolunteerWhoIsThenUpdatedAndDeleted() {
        // The volunteer is created directly with the councillor's token, so the list has a known
        // row. Its _id is then matched against the extra passed to the editor.
        val id = backend("volunteer", """{"name":"Sini","phone_number":"919876500002","task_category_id":"tc3"}""",
            pref(Constants.TOKEN), "stayhome").getAsJsonObject("data").getAsJsonObject("user_details")["_id"].asString
        val list = Robolectric.buildActivity(VolunteerList::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_volunteers)
        waitFor { rv.adapter != null }
        // The list must show exactly the volunteers the backend returns for the same ward.
        assertEquals(volunteers().size, rv.adapter!!.itemCount)
        rv.rows().first { it.texts().contains("Sini") }.clickable().performClick()
        val toEdit = list.nextStarted()!!
        assertEquals(id, toEdit.getStringExtra("id"))

        // Starting AddVolunteer with the list's intent, which carries the id, opens it on that
        // volunteer.
        val edit = Robolectric.buildActivity(AddVolunteer::class.java, toEdit).setup().get()
        assertEquals("Update Volunteer", edit.text(R.id.tv_title))
        // Shown without the prefix: 919876500002 is stored, and 9876500002 is displayed.
        assertEquals("9876500002", edit.text(R.id.edit_text_number))
        val category = edit.findViewById<Spinner>(R.id.spinner_category)
        waitFor { category.adapter != null }
        // Category tc3, given at creation, must come back selected as this name.
        assertEquals("Elderly care", category.selectedItem)
        edit.findViewById<EditText>(R.id.edit_text_name).setText("Sini Mol")
        edit.click(R.id.add_volunteer)
        waitFor { dialogMessage() == "Volunteer Updated Successfully" }
        clickDialog()
        assertTrue(edit.isFinishing)
        assertEquals("Sini Mol", volunteers().first { it["_id"].asString == id }["name"].asString)

        // The editing activity has finished, so a second one is opened on a copy of the same
        // intent to delete the volunteer.
        val delete = Robolectric.buildActivity(AddVolunteer::class.java, Intent(toEdit)).setup().get()
        delete.click(R.id.delete_volunteer)
        waitFor { dialogMessage() == "Volunteer Deleted Successfully" }
        clickDialog()
        assertTrue(delete.isFinishing)
        // After the delete, the ward's volunteer list no longer includes the id.
        assertFalse(volunteers().any { it["_id"].asString == id })
    }
}

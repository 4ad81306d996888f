/*
 * Robolectric tests for the customer's profile, log-out and help pages, each reached the way a
 * user reaches it from HomeActivity's account menu. fromAccountMenu builds the home screen, taps
 * the account view and then a menu entry, and returns the Intent that tap started. Each test
 * builds the target screen from that Intent, so the screen gets the same extras the app would give
 * it. Customer.login runs first and stores a session, so the screens load the seed customer from
 * the stub backend. The tests then check the screen against stored preferences and against what
 * the backend returns.
 */
package com.example.billboxit.shoprest

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.example.billboxit.R
import com.example.billboxit.backend
import com.example.billboxit.latestDialog
import com.example.billboxit.pref
import com.example.billboxit.texts
import com.example.billboxit.view.ui.HomeActivity
import com.example.billboxit.view.ui.loginmodule.CreateAccountActivity
import com.example.billboxit.view.ui.profile.HelpPrivacyActivity
import com.example.billboxit.view.ui.profile.MyProfileActivity
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileHelpTest {
    /**
     * A getter, so each read asks Robolectric for the application of the test now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens HomeActivity's account menu, taps an entry and returns the screen it starts. */
    private fun fromAccountMenu(entry: Int): Intent {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The account view may not exist right after setup, so this polls until it does before
        // clicking it.
        waitFor { home.findViewById<View>(R.id.account_relative) != null }
        home.findViewById<View>(R.id.account_relative).performClick()
        // The account menu is the dialog the click just opened; the !! fails the test if no dialog
        // appeared.
        latestDialog()!!.findViewById<View>(entry).performClick()
        // Takes the Intent the entry started off the shadow's queue; it is null if the entry
        // started nothing.
        return shadowOf(home).nextStartedActivity
    }

    private fun MyProfileActivity.field(id: Int) = findViewById<EditText>(id)

    @Test
    fun profileShowsTheDetailsAndSavesAnEdit() {
        // The Authorization value is kept so the test can read the saved profile back from the
        // server later.
        val token = Customer.login()
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, fromAccountMenu(R.id.my_details_linear)).setup().get()
        // The profile arrives asynchronously, so the test waits for the name before checking the
        // other fields.
        waitFor { profile.field(R.id.edit_text_name).text.toString() == "Anu Thomas" }
        assertEquals("12 Beach Road, Fort Kochi", profile.field(R.id.edit_text_adress).text.toString())
        assertTrue(profile.texts().containsAll(listOf("U1001", "919800000001", "Log out")))
        // The stored address starts with a space that the address field does not show.
        assertEquals(" 12 Beach Road, Fort Kochi", pref(Constants.ADDRESS))

        // The edit icon puts the screen into edit mode, which turns the bottom button into Save.
        profile.findViewById<View>(R.id.edit_profile_image_view).performClick()
        assertEquals("Save", profile.findViewById<TextView>(R.id.save_button).text)
        // Waits until the latest dialog has closed before the fields are edited.
        waitFor { !latestDialog()!!.isShowing }
        // Each field emptied in turn is refused with its own message.
        for ((id, name) in listOf(R.id.edit_text_name to "Name", R.id.edit_text_adress to "Address", R.id.edit_text_landmark to "Landmark")) {
            // The value is kept and put back after the check, so only one field is empty at a time
            // and the toast names that field.
            val typed = profile.field(id).text.toString()
            profile.field(id).setText("")
            profile.findViewById<View>(R.id.save_button).performClick()
            assertEquals("$name cannot be empty", ShadowToast.getTextOfLatestToast())
            profile.field(id).setText(typed)
        }
        // Only the landmark changes, so the server should keep the name and address as they were.
        profile.field(R.id.edit_text_landmark).setText("Opposite the ferry jetty")
        profile.findViewById<View>(R.id.save_button).performClick()
        // The update is asynchronous, so the test waits for the success toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "Account Successfully Updated" }
        // Reads the user back with the login's token, so the check is against what the server
        // stored, not what the screen shows.
        val saved = backend("user/${Customer.ID}", token = token).getAsJsonObject("data").getAsJsonObject("user_details")
        assertEquals("Opposite the ferry jetty", saved.getAsJsonObject("profile")["landMark"].asString)
        assertEquals("Anu Thomas", pref(Constants.USERNAME))
    }

    @Test
    fun logOutAsksThenClearsTheSessionAndOpensSignUp() {
        Customer.login()
        // Opened straight from an Intent with no extras, not through the menu.
        val profile = Robolectric.buildActivity(MyProfileActivity::class.java, Intent(app, MyProfileActivity::class.java)).setup().get()
        waitFor { !latestDialog()!!.isShowing }
        // Outside edit mode the same button is labelled Log out and asks for confirmation.
        profile.findViewById<View>(R.id.save_button).performClick()
        val ask = latestDialog() as AlertDialog
        assertTrue(ask.findViewById<TextView>(android.R.id.message)!!.text == "Are you sure you want to log out?")
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { profile.isFinishing }
        // The non-empty default makes an empty result mean the token was stored as empty rather
        // than falling back to the default.
        assertEquals("", pref(Constants.TOKEN, "x"))
        assertEquals("", pref(Constants.UID, "x"))
        assertEquals(CreateAccountActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
        assertTrue(profile.isFinishing)
    }

    @Test
    fun helpPrivacyAndTermsShowTheirTextAndSeeMoreLoadsThePage() {
        Customer.login()
        // Each row gives a menu entry, the title it should show and the page its see-more link
        // loads; the contact entry has no page.
        for ((entry, title, url) in listOf(
            Triple(R.id.terms_and_conditions_linear, "Terms and conditions", "https://northwind.example/terms-conditions.html"),
            Triple(R.id.privacy_linear, "Privacy", "http://northwind.example/privacy-policy.html"),
            Triple(R.id.contact_linear, "Contact", null))) {
            // A fresh home screen is built on each pass, because fromAccountMenu builds one every
            // time it is called.
            val page = Robolectric.buildActivity(HelpPrivacyActivity::class.java, fromAccountMenu(entry)).setup().get()
            assertEquals(title, page.findViewById<TextView>(R.id.title_text_view).text)
            val seeMore = page.findViewById<TextView>(R.id.privacy_text_view)
            // The see-more link is shown only for entries with a page, and the contact image only
            // for the entry without one.
            assertEquals(url != null, seeMore.isShown)
            assertEquals(url == null, page.findViewById<View>(R.id.contact_image_view).isShown)
            if (url != null) {
                seeMore.performClick()
                // Robolectric's WebView shadow records the URL it was asked to load without
                // fetching anything.
                assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
            } else assertTrue(page.texts().any { it.contains("help@northwind.example") })
        }
    }
}

/*
 * Drives LoginActivity against the backend replacement for each account type. login types the
 * national part of the number, sends the OTP and waits for the OTP field. It then reads the OTP
 * that the server recorded and submits it. nextScreen waits until the activity finishes and
 * returns the intent it started, and the tests check that target and the preferences written.
 */
package com.example.billboxit.customer

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.example.billboxit.CUSTOMER_PHONE
import com.example.billboxit.R
import com.example.billboxit.TestBackend
import com.example.billboxit.pref
import com.example.billboxit.prefs
import com.example.billboxit.view.ui.HomeActivity
import com.example.billboxit.view.ui.deliverApp.activities.DeliveryHomeActivity
import com.example.billboxit.view.ui.loginmodule.LoginActivity
import com.example.billboxit.view.ui.stayHome.Activities.CouncillorHomePage
import com.example.billboxit.view.ui.stayHome.Activities.VolunteerHomePage
import com.example.billboxit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Issue 6 job 3: LoginActivity logs each account type in and opens its screen with what it reads. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun backend() {
        TestBackend.server
    }

    /** Types the number (without the country code) and the OTP the backend sent; answers the screen. */
    private fun login(phone: String, extras: Intent = Intent(), wrongOtp: Boolean = false): LoginActivity {
        // The extras carry loginType, which selects the councillor variant of the screen.
        val activity = Robolectric.buildActivity(LoginActivity::class.java, extras).setup().get()
        // Phones here include the "91" country code, which the field doesn't take; for example,
        // "919800000001" is typed as "9800000001".
        activity.findViewById<EditText>(R.id.edit_text_number).setText(phone.removePrefix("91"))
        activity.findViewById<View>(R.id.send_otp_button).performClick()
        waitFor { activity.findViewById<View>(R.id.otp_linear).visibility == View.VISIBLE }
        val otp = TestBackend.server.lastOtp(phone)!!
        // A wrong OTP is the real one plus one, wrapped to six digits and zero-padded: "000123"
        // becomes "000124", and "999999" becomes "000000".
        val typed = if (wrongOtp) ((otp.toInt() + 1) % 1000000).toString().padStart(6, '0') else otp
        activity.findViewById<EditText>(R.id.edit_text_otp).setText(typed)
        activity.findViewById<View>(R.id.login_button).performClick()
        return activity
    }

    private fun nextScreen(activity: LoginActivity): Intent {
        // The login answer arrives on OkHttp threads, so this polls the main looper until the
        // screen finishes.
        waitFor { activity.isFinishing }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun shopAdminLandsOnTheBoardWithTheShop() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // A nine-digit number is refused with a toast.
        activity.findViewById<EditText>(R.id.edit_text_number).setText("980000002")
        activity.findViewById<View>(R.id.send_otp_button).performClick()
        assertEquals("Not an valid number", ShadowToast.getTextOfLatestToast())

        assertEquals(DeliveryHomeActivity::class.java.name, nextScreen(login(ADMIN)).component!!.className)
        assertEquals("Admin", pref("account_type", null))
        assertEquals("Fresh Mart", pref("shop_name", null))
        assertEquals("MG Road, Ernakulam", pref("shop_address", null))
        assert(pref("token")!!.startsWith("Bearer "))
    }

    @Test
    fun deliveryAgentLandsOnTheBoard() {
        assertEquals(DeliveryHomeActivity::class.java.name, nextScreen(login(AGENT)).component!!.className)
        assertEquals("Agent", pref("account_type", null))
        // The username is stored with a leading space, so it is trimmed before comparing.
        assertEquals("Biju Delivery", pref("username", null)!!.trim())
        assertEquals("Fresh Mart", pref("shop_name", null))
    }

    @Test
    fun wardCouncillorLandsOnTheirHomeWithTheWard() {
        // loginType 3 gives the councillor variant, as the title confirms.
        val activity = login("919800000010", Intent().putExtra("loginType", 3))
        assertEquals("Ward councillor login", activity.findViewById<android.widget.TextView>(R.id.title_text_view).text)
        assertEquals(CouncillorHomePage::class.java.name, nextScreen(activity).component!!.className)
        assertEquals("KL-EKM", pref("district", null))
        assertEquals("Kochi Corporation", pref("local_body", null))
        // The ward is stored as an Int, not as a string.
        assertEquals(1, prefs().getInt("ward", 0))
    }

    @Test
    fun customerLandsOnShoppingHomeWithTheirUid() {
        assertEquals(HomeActivity::class.java.name, nextScreen(login(CUSTOMER_PHONE)).component!!.className)
        assertEquals("U1001", pref("uid", null))
        assertEquals("customer", pref("account_type", null))
    }

    @Test
    fun volunteerLandsOnVolunteerHome() {
        assertEquals(VolunteerHomePage::class.java.name, nextScreen(login("919800000011")).component!!.className)
    }

    @Test
    fun wrongOtpOrUnknownNumberIsToldAndStays() {
        // With a wrong OTP, a toast appears and the screen stays open.
        val activity = login(CUSTOMER_PHONE, wrongOtp = true)
        waitFor { ShadowToast.getTextOfLatestToast() == "Wrong OTP" }
        assert(!activity.isFinishing)

        // For an unknown number, the send-OTP step itself fails and the OTP field stays hidden.
        val other = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        other.findViewById<EditText>(R.id.edit_text_number).setText("9811111111")
        other.findViewById<View>(R.id.send_otp_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "User account not found" }
        assertEquals(View.GONE, other.findViewById<View>(R.id.otp_linear).visibility)
    }
}

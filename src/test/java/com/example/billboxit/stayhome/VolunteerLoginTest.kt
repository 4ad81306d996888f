/*
 * Robolectric tests for the stay-home login, made of a number screen and an OTP screen, run
 * against the stub backend. The number test types a string of bad and refused numbers in turn and
 * checks each local toast or server dialog, then checks the extras the OTP screen gets. The OTP
 * tests first request a code straight from the backend and read it back through
 * TestBackend.server.lastOtp, so they can type both wrong and right codes. The last test swaps the
 * Retrofit client mid-login for one pointing at an address with nothing behind it, so the
 * follow-up call fails and no session is stored.
 */
package com.example.billboxit.stayhome

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.chaos.view.PinView
import com.example.billboxit.R
import com.example.billboxit.TestBackend
import com.example.billboxit.backend
import com.example.billboxit.pref
import com.example.billboxit.repository.WebServiceClientStayHome
import com.example.billboxit.view.ui.stayHome.Activities.OTPRequestActivity
import com.example.billboxit.view.ui.stayHome.Activities.OtpValidationActivity
import com.example.billboxit.view.ui.stayHome.Activities.VolunteerHomePage
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Login: the number screen (auth/otp) and the OTP screen (auth/login, device token). */
@RunWith(RobolectricTestRunner::class)
class VolunteerLoginTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun numberScreenChecksTheNumberAndOpensTheOtpScreen() {
        // Touching the server makes sure the stub backend exists before the screen sends any
        // request.
        TestBackend.server
        val intent = Intent(app, OTPRequestActivity::class.java).putExtra("action", "login").putExtra("user_type", "volunteer")
        val a = Robolectric.buildActivity(OTPRequestActivity::class.java, intent).setup().get()
        val number = a.findViewById<EditText>(R.id.edi_text_number)

        // Letters are refused on the device, with a toast and no waiting.
        number.setText("98ab")
        a.click(R.id.register_button)
        assertEquals("Not a valid number", ShadowToast.getTextOfLatestToast())

        number.setText("9811111111")
        a.click(R.id.register_button)
        // An unknown number gets its refusal as a dialog from the server, so the test waits for
        // it.
        waitFor { dialogMessage() == "Number is not registered" }
        clickDialog()

        number.setText("9800000012") // an ASHA worker's number, asked for as a volunteer: 422
        a.click(R.id.register_button)
        waitFor { dialogMessage() == "This number is registered as asha_worker, not volunteer." }
        clickDialog()

        // Typed without a prefix; the screen passes the number on to the OTP screen with the
        // prefix the next check shows.
        number.setText("9800000011")
        a.click(R.id.register_button)
        var next: Intent? = null
        // nextStarted takes the Intent off the queue, so it is saved in next the moment it
        // appears.
        waitFor { next = a.nextStarted(); next != null }
        assertEquals(OtpValidationActivity::class.java.name, next!!.component!!.className)
        assertEquals("919800000011", next!!.getStringExtra("phone_number"))
        assertEquals("login", next!!.getStringExtra("action"))
        assertTrue(next!!.getStringExtra("otp_request_id")!!.isNotEmpty())
    }

    @Test
    fun otpScreenLogsInStoresTheUserAndOpensTheVolunteerHome() {
        // Asking the backend directly gives the request id the OTP screen needs and makes the stub
        // generate a code.
        val requestId = backend("auth/otp", """{"mobile":"919800000014","otp_type":"login","referral_id":"","user_type":"palliative_volunteer"}""",
            side = "stayhome").getAsJsonObject("data")["otp_request_id"].asString
        val otp = TestBackend.server.lastOtp("919800000014")!!
        val intent = Intent(app, OtpValidationActivity::class.java).putExtra("action", "login")
            .putExtra("user_type", "palliative_volunteer").putExtra("otp_request_id", requestId).putExtra("phone_number", "919800000014")
        val a = Robolectric.buildActivity(OtpValidationActivity::class.java, intent).setup().get()
        val pin = a.findViewById<PinView>(R.id.edit_text_otp)

        // Three digits are refused on the device, with a dialog shown at once.
        pin.setText("123")
        a.click(R.id.submit)
        assertEquals("Invalid OTP", dialogMessage())
        clickDialog()

        // Picks a six-digit code that is sure to differ from the real one.
        pin.setText(if (otp == "000000") "111111" else "000000")
        a.click(R.id.submit)
        // A wrong code goes to the server and comes back as a toast, message text as shown.
        waitFor { ShadowToast.getTextOfLatestToast() == " Oops! Looks like you entered a wrong OTP" }

        pin.setText(otp)
        a.click(R.id.submit)
        var next: Intent? = null
        waitFor { next = a.nextStarted(); next != null }
        assertEquals(VolunteerHomePage::class.java.name, next!!.component!!.className)
        // Login stores the name and phone with a leading space.
        assertEquals(" Joseph K", pref(Constants.USERNAME))
        assertEquals(" 919800000014", pref(Constants.PH_NO))
        assertEquals("palliative_volunteer", pref(Constants.ACCOUNT_TYPE))
        // the stored token is the one the server issued: it opens the volunteer's notes
        assertEquals("Success", backend("note?status=published&skip=0&limit=1", token = pref(Constants.TOKEN), side = "stayhome")["status"].asString)
    }

    @Test
    fun aLoginWhoseDeviceTokenCannotBeSentSaysSo() {
        // A fresh code for the seed volunteer's phone.
        val requestId = backend("auth/otp", """{"mobile":"$VOLUNTEER_PHONE","otp_type":"login","referral_id":"","user_type":"volunteer"}""",
            side = "stayhome").getAsJsonObject("data")["otp_request_id"].asString
        val intent = Intent(app, OtpValidationActivity::class.java).putExtra("action", "login")
            .putExtra("user_type", "volunteer").putExtra("otp_request_id", requestId).putExtra("phone_number", VOLUNTEER_PHONE)
        val a = Robolectric.buildActivity(OtpValidationActivity::class.java, intent).setup().get()
        a.findViewById<PinView>(R.id.edit_text_otp).setText(TestBackend.server.lastOtp(VOLUNTEER_PHONE))
        // performClick, not click, so the looper does not advance before the client is swapped
        // below.
        a.findViewById<View>(R.id.submit).performClick()
        // the network drops once the login is sent, so the device token can't be sent
        val retrofit = WebServiceClientStayHome::class.java.getDeclaredField("retrofit").apply { isAccessible = true }
        val (kept, url) = retrofit.get(null) to Constants.mBaseUrlStayHome
        retrofit.set(null, null)
        // A port on the local machine that nothing listens on, so the call after login fails.
        Constants.mBaseUrlStayHome = "http://127.0.0.1:1/stayhome/"
        // The finally puts back both the client and the URL even if the wait fails, so later tests
        // reach the stub backend.
        try {
            waitFor { dialogMessage() == "Login failed. Please try again." }
        } finally {
            retrofit.set(null, kept)
            Constants.mBaseUrlStayHome = url
        }
        // The failed call leaves no token stored and no screen started.
        assertEquals("", pref(Constants.TOKEN))
        assertNull(a.nextStarted())
    }
}

/*
 * A Robolectric test that walks a volunteer's registration from end to end: the form, the number
 * screen, the OTP screen and the success page. The form's district, local body type, local body
 * and ward spinners depend on one another; the test shows that a later choice is dropped when an
 * earlier one changes. Each screen is built from the Intent the one before it started, which the
 * next helper waits for and checks. Once registration is done, the test asks the backend directly
 * and sees the application kept as pending.
 */
package com.example.billboxit.stayhome

import android.content.Intent
import android.widget.EditText
import android.widget.Spinner
import com.chaos.view.PinView
import com.example.billboxit.R
import com.example.billboxit.TestBackend
import com.example.billboxit.backend
import com.example.billboxit.view.ui.stayHome.Activities.OTPRequestActivity
import com.example.billboxit.view.ui.stayHome.Activities.OtpValidationActivity
import com.example.billboxit.view.ui.stayHome.Activities.ProfileChooserActivity
import com.example.billboxit.view.ui.stayHome.Activities.RegistrationSuccessPage
import com.example.billboxit.view.ui.stayHome.Activities.VolunteerRegistration
import com.example.billboxit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Registration: the form, the number screen (action "register"), the OTP screen, the success page. */
@RunWith(RobolectricTestRunner::class)
class VolunteerRegistrationTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Waits for the next started Intent, checks it targets the expected screen and returns it for
     * building that screen.
     */
    private fun <T : android.app.Activity> next(a: android.app.Activity, expected: Class<T>): Intent {
        var next: Intent? = null
        waitFor { next = a.nextStarted(); next != null }
        assertEquals(expected.name, next!!.component!!.className)
        return next!!
    }

    @Test
    fun aVolunteerFillsTheFormConfirmsTheNumberAndIsRegistered() {
        // Makes sure the stub backend exists before the form loads its lists.
        TestBackend.server
        val form = Robolectric.buildActivity(VolunteerRegistration::class.java,
            Intent(app, VolunteerRegistration::class.java).putExtra("user_type", "volunteer")).setup().get()
        val districts = form.findViewById<Spinner>(R.id.spinner_districts)
        // The district list arrives asynchronously.
        waitFor { districts.adapter != null }
        districts.pick(districts.indexOf("Ernakulam"))
        val types = form.findViewById<Spinner>(R.id.spinner_local_body_type)
        waitFor { types.adapter != null }
        val bodies = form.findViewById<Spinner>(R.id.spinner_local_body)
        val wards = form.findViewById<Spinner>(R.id.spinner_ward)
        // a ward picked, then another municipality or another district: they must be picked again
        types.pick(types.indexOf("Municipality"))
        bodies.pick(bodies.indexOf("Aluva Municipality"))
        wards.pick(wards.indexOf("(2) Market"))
        bodies.pick(bodies.indexOf("Angamaly Municipality"))
        form.click(R.id.submit_card_view)
        assertEquals("Invalid Ward Number!", dialogMessage())
        clickDialog()
        wards.pick(wards.indexOf("(1) Karayamparambu"))
        // Changing the district, even back to the same one, puts a new adapter in the type spinner
        // and drops the local body choice.
        for (district in listOf("Kozhikode", "Ernakulam")) {
            val shown = types.adapter
            districts.pick(districts.indexOf(district))
            // Compares adapter identity, so the loop moves on only once the new type list is in
            // place.
            waitFor { types.adapter !== shown }
            form.click(R.id.submit_card_view)
            assertEquals("Invalid Local Body!", dialogMessage())
            clickDialog()
        }

        types.pick(types.indexOf("Corporation"))
        bodies.pick(bodies.indexOf("Kochi Corporation"))
        wards.pick(wards.indexOf("(2) Mattancherry"))
        form.findViewById<EditText>(R.id.edit_person_name).setText("Devi")

        // Name and ward are valid, so the address is the next field checked.
        form.click(R.id.submit_card_view) // no address yet
        assertEquals("Invalid Address!", dialogMessage())
        clickDialog()
        form.findViewById<EditText>(R.id.edit_address).setText("Beach Road")
        form.findViewById<EditText>(R.id.edit_education).setText("Degree")
        form.click(R.id.submit_card_view)
        val toNumber = next(form, OTPRequestActivity::class.java)
        assertEquals("register", toNumber.getStringExtra("action"))
        // The district is passed on as its code, and the ward as the number in its label: "(2)
        // Mattancherry" gives "2".
        assertEquals("KL-EKM", toNumber.getStringExtra("district_code"))
        assertEquals("2", toNumber.getStringExtra("selected_ward"))
        assertEquals("682001", toNumber.getStringExtra("pincode"))

        val numberScreen = Robolectric.buildActivity(OTPRequestActivity::class.java, toNumber).setup().get()
        val number = numberScreen.findViewById<EditText>(R.id.edi_text_number)
        // A number whose application is pending is refused by the server.
        number.setText("9800000017") // a pending application's number
        numberScreen.click(R.id.register_button)
        waitFor { dialogMessage() == "The number has already submitted an application." }
        clickDialog()
        number.setText("9877700001")
        numberScreen.click(R.id.register_button)
        val toOtp = next(numberScreen, OtpValidationActivity::class.java)

        val otpScreen = Robolectric.buildActivity(OtpValidationActivity::class.java, toOtp).setup().get()
        // The stub stores the code under the number with the prefix added.
        otpScreen.findViewById<PinView>(R.id.edit_text_otp).setText(TestBackend.server.lastOtp("919877700001"))
        otpScreen.click(R.id.submit)
        val toSuccess = next(otpScreen, RegistrationSuccessPage::class.java)

        // the server keeps the application: asking to register the number again is refused as pending
        val again = backend("auth/otp", """{"mobile":"919877700001","otp_type":"register","referral_id":"","user_type":"volunteer"}""", side = "stayhome")
        // The server reports the number's account as pending.
        assertEquals("pending", again.getAsJsonObject("data")["isAccountActive"].asString)

        val success = Robolectric.buildActivity(RegistrationSuccessPage::class.java, toSuccess).setup().get()
        // The success page's button returns to the role chooser.
        success.click(R.id.register)
        next(success, ProfileChooserActivity::class.java)
    }
}

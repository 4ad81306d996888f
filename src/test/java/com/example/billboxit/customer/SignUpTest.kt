/*
 * Covers the intro screen's links and a customer's sign-up through CreateAccountActivity against
 * the backend replacement. Before each test, a network location at 9.98, 76.28 is simulated. open
 * builds the activity and grants the location permission it requested, then replays the result
 * callback. The sign-up tests type a random number and send the OTP. They wait for the shared
 * button to read Register, enter the OTP the server recorded, and check the next screen and the
 * stored preferences.
 */
package com.example.billboxit.customer

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.example.billboxit.CUSTOMER_PHONE
import com.example.billboxit.R
import com.example.billboxit.TestBackend
import com.example.billboxit.backend
import com.example.billboxit.pref
import com.example.billboxit.text
import com.example.billboxit.view.ui.loginmodule.CreateAccountActivity
import com.example.billboxit.view.ui.loginmodule.DotIndicatorPagerAdapter
import com.example.billboxit.view.ui.loginmodule.IntroActivity
import com.example.billboxit.view.ui.loginmodule.LoginActivity
import com.example.billboxit.view.ui.stayHome.Activities.UserHomePage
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
import org.robolectric.shadows.ShadowToast
import kotlin.random.Random

/** Issue 6 jobs 1 and 2: the intro screen and a customer's sign-up. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    /**
     * "9" plus a nine-digit value from [100000000, 999999999) gives a ten-digit number starting
     * with 9; for example, 123456789 gives "9123456789". JUnit builds a new instance for each
     * test, so each test gets its own number.
     */
    private val number = "9" + Random.nextInt(100000000, 999999999)

    @Before
    fun backendAndLocation() {
        TestBackend.server
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The provider is enabled before the fix is simulated, so a location is available when the
        // screen asks for one.
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 9.98; longitude = 76.28; time = System.currentTimeMillis()
        })
    }

    // the first start asks for coarse location, and the user allows it
    private fun open(intent: Intent = Intent()) =
        Robolectric.buildActivity(CreateAccountActivity::class.java, intent).setup().get().apply {
            // Runs only if setup requested a permission. It grants the permission in the shadow
            // application, calls the result callback with one granted result, and idles so the
            // work posted by the callback runs.
            shadowOf(this).lastRequestedPermission?.let {
                shadowOf(application).grantPermissions(*it.requestedPermissions)
                onRequestPermissionsResult(it.requestCode, it.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

    private fun CreateAccountActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun CreateAccountActivity.click(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun introPagesLeadToLoginAndSignUp() {
        val intro = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        val pager = intro.findViewById<ViewPager>(R.id.view_pager)
        assertTrue(pager.adapter is DotIndicatorPagerAdapter)
        // The intro pager has three pages.
        assertEquals(3, pager.adapter!!.count)
        intro.findViewById<View>(R.id.login_linear).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)

        // The login link finishes the first intro, so a new one is built for the register link.
        val again = Robolectric.buildActivity(IntroActivity::class.java).setup().get()
        again.findViewById<View>(R.id.register_card_view).performClick()
        assertEquals(CreateAccountActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun customerFromAReferralLinkSignsUp() {
        val referrer = newCustomer()
        // The referrer's uid is the last path segment of the link, and it prefills the uid field.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/uid/${referrer.uid}"))
        val activity = open(link)
        assertEquals(referrer.uid, activity.text(R.id.edit_text_uid))
        // the number first, then the name: Send OTP is enabled all the same
        activity.type(R.id.edit_text_number, number)
        activity.type(R.id.edit_text_name, "Devi Prasad")
        activity.click(R.id.register_button)
        // Send OTP and Register share one button; the label turning to Register shows that the OTP
        // was sent.
        waitFor { activity.text(R.id.register_button) == "Register" }
        assertTrue(activity.text(R.id.timer_text_view).startsWith("Didn't get OTP? Please wait"))
        // The simulated latitude is stored as a string.
        assertEquals("9.98", pref("latitude", null))

        // A three-digit OTP is refused locally with a toast.
        activity.type(R.id.edit_text_otp, "123")
        activity.click(R.id.register_button)
        assertEquals("Not an valid otp", ShadowToast.getTextOfLatestToast())
        activity.type(R.id.edit_text_otp, TestBackend.server.lastOtp(number)!!)
        activity.click(R.id.register_button)
        waitFor { activity.isFinishing }

        assertEquals(UserHomePage::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(pref("token")!!.startsWith("Bearer "))
        assertTrue(pref("uid")!!.startsWith("U"))
        assertEquals(" Devi Prasad", pref("username", null))
        // The backend's referral list for the referrer must now include the new customer.
        val referred = backend("user/referrals", token = referrer.token).getAsJsonObject("data").toString()
        assertTrue(referred.contains("Devi Prasad"))
    }

    @Test
    fun registerWithoutReferralThenEditTheNumber() {
        val activity = open()
        activity.type(R.id.edit_text_number, number)
        activity.type(R.id.edit_text_name, "Nisa")
        activity.click(R.id.register_without_refer_button)
        waitFor { activity.text(R.id.register_button) == "Register" }
        // back to correct the name: the entry step is as it was
        activity.click(R.id.back_card_view)
        val shown = { id: Int -> activity.findViewById<View>(id).isShown }
        assertTrue(shown(R.id.register_without_refer_button) && shown(R.id.already_have_an_account) && shown(R.id.uid_card_view))
        assertTrue(activity.findViewById<View>(R.id.edit_text_name).isEnabled && activity.findViewById<View>(R.id.ccp_loadFullNumber).isEnabled)
        activity.type(R.id.edit_text_name, "Nisha")
        activity.click(R.id.register_without_refer_button)
        waitFor { activity.text(R.id.register_button) == "Register" }
        // The message puts a newline before the number.
        assertEquals("OTP has been sent to the number \n$number", activity.text(R.id.register_text_text_view))

        val numberField = activity.findViewById<EditText>(R.id.edit_text_number)
        assertTrue(numberField.isShown && !numberField.isEnabled)
        // The edit icon turns the button back to Send OTP and enables the number field, so a
        // corrected number gets its own OTP.
        activity.click(R.id.edit_number_image_view)
        assertEquals("Send OTP", activity.text(R.id.register_button))
        assertTrue(numberField.isShown && numberField.isEnabled)
        val corrected = "9" + Random.nextInt(100000000, 999999999)
        activity.type(R.id.edit_text_number, corrected)
        activity.click(R.id.register_button)
        waitFor { activity.text(R.id.register_text_text_view).endsWith(corrected) }
        activity.type(R.id.edit_text_otp, TestBackend.server.lastOtp(corrected)!!)
        activity.click(R.id.register_button)
        waitFor { activity.isFinishing }
        // The stored phone gets a leading space and the 91 prefix.
        assertEquals(" 91$corrected", pref("phone_number", null))
        assertEquals(" Nisha", pref("username", null))
    }

    @Test
    fun aRegisteredNumberIsSentToLogin() {
        val activity = open()
        activity.type(R.id.edit_text_name, "Anu")
        // The seed customer's number is already registered, so a popup appears whose positive
        // button sends the user to login.
        activity.type(R.id.edit_text_number, CUSTOMER_PHONE.removePrefix("91"))
        activity.click(R.id.register_button)
        val popup = dialogShowing("The number is already registered. Please log in.") as AlertDialog
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun accountAndCouncillorLinksOpenLogin() {
        val activity = open()
        activity.click(R.id.already_have_an_account)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val other = open()
        // The councillor link opens login with loginType 3.
        other.click(R.id.tv_ward_councillor)
        assertEquals(3, shadowOf(other).nextStartedActivity.getIntExtra("loginType", 0))
    }
}

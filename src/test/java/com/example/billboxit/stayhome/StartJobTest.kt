/*
 * Robolectric tests for the app's start: the splash screen, the role chooser it opens, and the
 * landing page a role leads to. Time on the main looper is moved forward by hand, so the splash's
 * delayed start can be checked both before and after it fires. The Intent each screen starts is
 * fed into building the next screen, so every step gets the extras the one before it set. A second
 * test stores a token first, and then the same splash opens the volunteer home instead of the
 * chooser.
 */
package com.example.billboxit.stayhome

import android.os.Looper
import com.example.billboxit.R
import com.example.billboxit.storePrefs
import com.example.billboxit.text
import com.example.billboxit.view.ui.loginmodule.SplashActivity
import com.example.billboxit.view.ui.stayHome.Activities.AuthLandingPage
import com.example.billboxit.view.ui.stayHome.Activities.OTPRequestActivity
import com.example.billboxit.view.ui.stayHome.Activities.ProfileChooserActivity
import com.example.billboxit.view.ui.stayHome.Activities.VolunteerHomePage
import com.example.billboxit.view.ui.stayHome.Activities.VolunteerRegistration
import com.example.billboxit.view.ui.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start job: splash, after its delay the role chooser, a role's landing page. */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {

    @Test
    fun splashOpensTheChooserAndARoleOpensItsLandingPage() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 2000 ms is not yet enough: the splash has started nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertNull("nothing before the delay", splash.nextStarted())
        // 600 ms more, 2600 in all, is enough for the chooser to start, so the delay is over 2000
        // ms and at most 2600 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val toChooser = splash.nextStarted()!!
        assertEquals(ProfileChooserActivity::class.java.name, toChooser.component!!.className)
        assertTrue(splash.isFinishing)

        // the chooser stays up while its update check runs
        val chooser = Robolectric.buildActivity(ProfileChooserActivity::class.java, toChooser).setup().get()
        // Lets posted work run for 50 ms; the chooser must still be open afterwards.
        settle()
        assertTrue(!chooser.isFinishing)
        chooser.click(R.id.asha_worker)
        val toLanding = chooser.nextStarted()!!
        // The chosen role travels to the landing page as the user_type extra.
        assertEquals("asha_worker", toLanding.getStringExtra("user_type"))

        val landing = Robolectric.buildActivity(AuthLandingPage::class.java, toLanding).setup().get()
        // The landing page takes its title from that extra.
        assertEquals("ASHA worker", landing.text(R.id.title_text_view))
        landing.click(R.id.login)
        val toLogin = landing.nextStarted()!!
        assertEquals(OTPRequestActivity::class.java.name, toLogin.component!!.className)
        assertEquals("login", toLogin.getStringExtra("action"))
        // After the login tap, the register tap is checked on the same landing page.
        landing.click(R.id.register)
        assertEquals(VolunteerRegistration::class.java.name, landing.nextStarted()!!.component!!.className)
    }

    @Test
    fun splashWithAStoredTokenOpensTheVolunteerHome() {
        // With a stored token, the splash skips the chooser.
        storePrefs(Constants.TOKEN to "Bearer abc")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The same 2600 ms that opened the chooser in the test above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600))
        assertEquals(VolunteerHomePage::class.java.name, splash.nextStarted()!!.component!!.className)
    }
}

/*
 * Drives HomeActivity under Robolectric for a seed customer, logged in with loginCustomer at the
 * start of each test. Each test builds the activity, advances the main looper with idleFor and
 * polls with waitFor, because server answers arrive asynchronously. The checks cover the stored
 * location and device registration, switching bottom tabs, the back-press toast, the store-update
 * dialog, the near-me greeting and category grid with its offline retry, the shop launch intent
 * and the account menu. Activities the screen starts are only read back from the shadow with
 * nextStarted or started; they are never run.
 */
package com.example.billboxit.shophome

import com.example.billboxit.loginCustomer
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.R
import com.example.billboxit.view.ui.HomeActivity
import com.example.billboxit.view.ui.OrderFragment
import com.example.billboxit.view.ui.ReferFragment
import com.example.billboxit.view.ui.WishListFragment
import com.example.billboxit.view.ui.loginmodule.CreateAccountActivity
import com.example.billboxit.view.ui.nearme.CartFragment
import com.example.billboxit.view.ui.nearme.FeedBackActivity
import com.example.billboxit.view.ui.nearme.NearFragment
import com.example.billboxit.view.ui.nearme.NotificationActivity
import com.example.billboxit.view.ui.nearme.ShopListActivity
import com.example.billboxit.view.ui.nearme.ShopProductDetailsTabActivity
import com.example.billboxit.view.ui.profile.HelpPrivacyActivity
import com.example.billboxit.view.ui.profile.MyProfileActivity
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

/** Issue 9, jobs 1 and 2: HomeActivity as LoginActivity opens it for a customer, and its near-me tab. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A getter, so every read returns the application Robolectric set up for the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds the activity through its full setup, then idles past the delayed request so it has
     * been sent before the caller checks anything.
     */
    private fun openHome(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleFor(1100) // NearFragment asks for the categories after a second
        return home
    }

    /**
     * The location given here must come back from SharedPrefs as exactly these strings, so any
     * rounding or reformatting would fail the first two checks.
     */
    @Test
    fun homeStoresLocationRegistersDeviceAndSwitchesTabs() {
        loginCustomer("9800000002")
        giveLocation(9.9816, 76.2999)
        val home = openHome()
        assertEquals("9.9816", SharedPrefsUtils.getStringPreference(app, Constants.latitude, ""))
        assertEquals("76.2999", SharedPrefsUtils.getStringPreference(app, Constants.longitude, ""))
        // Registration happens in the background, so the test polls the backend user u2 until it
        // has an fcmToken instead of checking only once.
        waitFor { backendUser("u2", "fcmToken") != null }
        // A lambda, so each call reads whichever fragment sits in frame_container after the latest
        // click.
        val tab = { home.supportFragmentManager.findFragmentById(R.id.frame_container) }
        assertTrue(tab() is NearFragment)
        // The list ends on the near-me tab, so the loop also checks the return to the starting
        // fragment. The short idle after each click lets the fragment transaction commit before
        // the class is compared.
        for ((item, fragment) in listOf(R.id.navigation_refer to ReferFragment::class.java, R.id.navigation_orders_list to OrderFragment::class.java,
                R.id.navigation_wish_list to WishListFragment::class.java, R.id.navigation_shop_list to CartFragment::class.java,
                R.id.navigation_near_me to NearFragment::class.java)) {
            home.findViewById<View>(item).performClick()
            idleFor(100)
            assertEquals(fragment, tab()!!.javaClass)
        }
        // A single back press must only warn with a toast, and the isFinishing check confirms the
        // activity stays open.
        home.onBackPressed()
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast())
        assertTrue(!home.isFinishing)
    }

    @Test
    fun newerServerVersionOffersTheStorePage() {
        loginCustomer("9800000002")
        // With the installed versionCode at 0, any version the server reports counts as newer, and
        // that is what brings up the update dialog.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionCode = 0
        val home = openHome()
        // The dialog depends on the server's answer, so the test waits until it is showing before
        // it taps the store button.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.go_to_google_play).performClick()
        // The store button must start a market URI for this package; the intent is read from the
        // shadow and not opened.
        assertEquals("market://details?id=com.example.billboxit", nextStarted(home)!!.data.toString())
    }

    /** The device's geocoder, answering for the stored location. */
    @Implements(Geocoder::class)
    class KochiGeocoder {
        /**
         * While this shadow is configured, Robolectric calls this method in place of
         * Geocoder.getFromLocation. It ignores the coordinates and max and returns one fixed
         * Address, so the location and city views get known text.
         */
        @Implementation
        fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            listOf(Address(Locale.getDefault()).apply { featureName = "Fort Kochi"; locality = "Kochi" })
    }

    @Test
    @Config(shadows = [KochiGeocoder::class])
    fun nearMeGreetsPlacesAndListsCategoriesRetryingWhenOffline() {
        loginCustomer("9800000001")
        SharedPrefsUtils.setStringPreference(app, Constants.latitude, "9.9658")
        SharedPrefsUtils.setStringPreference(app, Constants.longitude, "76.2421")
        // The real network info is kept so it can be put back; a null active network makes the
        // home screen see no connection when it opens.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val home = openHome()
        // Offline, the screen must toast and show the no_internet_linear panel, while the greeting
        // and the geocoded place still come from local data.
        assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.no_internet_linear).visibility)
        assertEquals("Hi Anu Thomas ,", home.findViewById<TextView>(R.id.welcome_text_view).text.toString())
        assertEquals("Fort Kochi", home.findViewById<TextView>(R.id.location).text.toString())
        assertEquals("Kochi", home.findViewById<TextView>(R.id.city).text.toString())

        // The network is restored before the tap so the retry succeeds. The idle then covers the
        // one-second delay before categories are asked for again.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        home.findViewById<View>(R.id.no_internet_linear).performClick()
        idleFor(1100)
        val grid = home.findViewById<RecyclerView>(R.id.categoery_list_recycler_view)
        // The seed has two categories. Row 1 must open ShopListActivity with id sc2 and name
        // Pharmacy as extras.
        waitFor { grid.adapter?.itemCount == 2 }
        tapRow(grid, 1)
        val shops = started(home, ShopListActivity::class.java)!!
        assertEquals("sc2", shops.getStringExtra("mShopId"))
        assertEquals("Pharmacy", shops.getStringExtra("mShopName"))
        home.findViewById<View>(R.id.notification_image_view).performClick()
        assertNotNull(started(home, NotificationActivity::class.java))

        // a customer with no name stored yet is greeted without one
        SharedPrefsUtils.setStringPreference(app, Constants.USERNAME, "")
        // This second home is built after USERNAME is blanked. The greeting keeps the spaces
        // around the empty name, so the expected text is "Hi  ,".
        val unnamed = openHome()
        waitFor { unnamed.findViewById<RecyclerView>(R.id.categoery_list_recycler_view).adapter?.itemCount == 2 }
        assertEquals("Hi  ,", unnamed.findViewById<TextView>(R.id.welcome_text_view).text.toString())
    }

    /** How many times the shop's details screen opened within the next second and a half. */
    private fun shopOpenings(home: HomeActivity): Int {
        // Counts every matching start instead of stopping at the first, so a shop opened twice
        // within the window returns 2. Every 20 ms it idles the looper and drains every intent
        // queued on the shadow, and it counts only ShopProductDetailsTabActivity starts. The sleep
        // gives background calls time between passes.
        var opened = 0
        // The window is measured in wall-clock time, not looper time.
        val end = System.currentTimeMillis() + 1500
        while (System.currentTimeMillis() < end) {
            idleFor(20)
            while (true) {
                val next = nextStarted(home) ?: break
                if (next.component?.className == ShopProductDetailsTabActivity::class.java.name) opened++
            }
            Thread.sleep(20)
        }
        return opened
    }

    @Test
    fun openAShopLaunchOpensTheShopOnceAndAnUnknownShopFreesTheScreen() {
        loginCustomer("9800000002")
        // Each call builds a new controller with type "common" and a store_id, so the unknown-shop
        // launch runs in a separate activity.
        val launch = { shop: String -> Robolectric.buildActivity(HomeActivity::class.java,
            Intent(app, HomeActivity::class.java).putExtra("type", "common").putExtra("store_id", shop)).setup() }
        val shop = launch("s1")
        // Exactly one opening is required here. The lifecycle calls then act out a return from the
        // shop, and the zero that follows shows that resuming does not open the shop again.
        assertEquals(1, shopOpenings(shop.get()))
        shop.pause().stop().restart().start().resume() // back from the shop
        assertEquals(0, shopOpenings(shop.get()))

        // s9 does not resolve to a seed shop, so the only check is that the progress dialog is
        // dismissed within three seconds.
        val gone = launch("s9").get()
        waitFor(3000) { !gone.mProgressDialog.isShowing }
    }

    @Test
    fun accountMenuOpensItsScreensAndLogsOut() {
        loginCustomer("9800000001")
        val home = openHome()
        // Waiting for the grid's adapter means the first load has answered before the menu is
        // opened.
        waitFor { home.findViewById<RecyclerView>(R.id.categoery_list_recycler_view).adapter != null }
        // Each call clicks the account area again and returns the newest dialog, so every entry is
        // tried on a fresh menu.
        val menu = {
            home.findViewById<View>(R.id.account_relative).performClick()
            ShadowDialog.getLatestDialog()
        }
        assertEquals(" Anu Thomas", menu().findViewById<TextView>(R.id.name).text.toString())
        for ((entry, expected) in listOf(R.id.my_details_linear to MyProfileActivity::class.java,
                R.id.privacy_linear to HelpPrivacyActivity::class.java, R.id.feedback_linear to FeedBackActivity::class.java)) {
            val dialog = menu()
            dialog.findViewById<View>(entry).performClick()
            // Each entry must dismiss the menu, and the screen it starts is then checked by class
            // name.
            assertTrue(!dialog.isShowing)
            assertEquals(expected.name, nextStarted(home)!!.component!!.className)
        }
        menu().findViewById<View>(R.id.terms_and_conditions_linear).performClick()
        // The terms entry is told apart by its isFrom extra, not by the activity class.
        assertEquals("terms", nextStarted(home)!!.getStringExtra("isFrom"))

        menu().findViewById<View>(R.id.logout_linear).performClick()
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(10)
        // Reading with the default "x" shows the token was overwritten with an empty string, not
        // removed, since a missing key would return "x".
        assertEquals("", SharedPrefsUtils.getStringPreference(app, Constants.TOKEN, "x"))
        assertNotNull(started(home, CreateAccountActivity::class.java))
        assertTrue(home.isFinishing)
    }
}

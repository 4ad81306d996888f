/*
 * Checks what the customer's home tabs show when there is nothing to list or no network. A new
 * sign-up must see the empty panels of orders and bills. With the active network cleared, the wish
 * list and orders must go to their empty panel, and bills to a retry panel with a toast. Restoring
 * the saved network and tapping that panel must then load every bill the backend holds.
 */
package com.example.billboxit.shoprest

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.R
import com.example.billboxit.backend
import com.example.billboxit.latestDialog
import com.example.billboxit.view.ui.HomeActivity
import com.example.billboxit.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EmptyAndOfflineTest {
    /**
     * Waits for the account button, opens its dialog and picks the bills entry.
     */
    private fun openBills(home: HomeActivity) {
        waitFor { home.findViewById<View>(R.id.account_relative) != null }
        home.findViewById<View>(R.id.account_relative).performClick()
        latestDialog()!!.findViewById<View>(R.id.my_bills_linear).performClick()
    }

    /**
     * isShown also needs every ancestor visible, and a missing view counts as not shown.
     */
    private fun HomeActivity.shown(id: Int) = findViewById<View>(id)?.isShown == true

    @Test
    fun aNewCustomerSeesTheEmptyPanelsOfOrdersAndBills() {
        Customer.signUp("919812340001", "Neha Varghese")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_orders_list
        waitFor { home.shown(R.id.no_data_linear) }
        // Neither the list nor the progress panel may show beside the empty one.
        assertFalse(home.shown(R.id.data_linear) || home.shown(R.id.progress_linear))

        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_near_me
        openBills(home)
        // Requiring the list view as well ties the wait to the bills view having been inflated.
        // The list and its progress panel must then both be hidden.
        waitFor { home.shown(R.id.no_data_linear) && home.findViewById<View>(R.id.bill_list_recycler_view) != null }
        assertFalse(home.shown(R.id.bill_list_recycler_view) || home.shown(R.id.progress_bar_linear))
    }

    @Test
    fun wishListAndOrdersOfflineShowTheEmptyPanel() {
        Customer.login()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the app's connectivity check report no connection.
        shadowOf(manager).setActiveNetworkInfo(null)
        for (tab in listOf(R.id.navigation_wish_list, R.id.navigation_orders_list)) {
            home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
            // Either panel ends the wait. The assertion then fails if the spinner is what showed
            // in place of the empty panel.
            waitFor { home.shown(R.id.no_data_linear) || home.shown(R.id.progress_linear) }
            assertFalse(home.shown(R.id.progress_linear))
        }
    }

    @Test
    fun billsOfflineShowTheRetryPanelAndATapLoadsThemOnceOnline() {
        val token = Customer.login()
        // Fetched while still online, so the expected row count is known before the network is
        // cleared.
        val bills = backend("user/bills", "{}", token).getAsJsonObject("data").getAsJsonArray("bills")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = shadowOf(manager)
        // Kept before clearing, so the same network can be restored later.
        val online = manager.activeNetworkInfo
        network.setActiveNetworkInfo(null)
        openBills(home)
        waitFor { home.shown(R.id.no_internet_linear) }
        assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast())

        network.setActiveNetworkInfo(online)
        // Once online, tapping the retry panel reloads, and the list must fill with every bill
        // fetched above.
        home.findViewById<View>(R.id.no_internet_linear).performClick()
        waitFor { home.findViewById<RecyclerView>(R.id.bill_list_recycler_view).adapter?.itemCount == bills.size() }
        assertFalse(home.shown(R.id.no_internet_linear))
    }
}

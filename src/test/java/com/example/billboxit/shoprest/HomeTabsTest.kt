/*
 * Opens HomeActivity's bottom-navigation tabs for a logged-in customer and compares them with the
 * test backend. The orders tab is checked against the order list, the wish list against a removal
 * made by tapping a bookmark, and the refer tab against its sharing intents and the refers screen.
 * Rows are awaited through their view holders. Sharing is checked through the intents Robolectric
 * records, and a missing app is simulated by making unresolved intents fail.
 */
package com.example.billboxit.shoprest

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.R
import com.example.billboxit.backend
import com.example.billboxit.latestDialog
import com.example.billboxit.texts
import com.example.billboxit.view.ui.HomeActivity
import com.example.billboxit.view.ui.MyReferActivity
import com.example.billboxit.waitFor
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private fun openTab(item: Int): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Setting selectedItemId switches tabs as a tap on that item would.
        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = item
        return home
    }

    private fun HomeActivity.list(id: Int, rows: Int): RecyclerView {
        // Waits until the row at rows - 1 is bound, so at least that many rows are laid out before
        // the list is returned.
        waitFor { findViewById<RecyclerView>(id)?.findViewHolderForAdapterPosition(rows - 1) != null }
        return findViewById(id)
    }

    @Test
    fun ordersTabListsTheOrdersWithTheirItems() {
        val token = Customer.login()
        val orders = backend("user/order/listitems", token = token).getAsJsonObject("data").getAsJsonArray("orders")
        // The first order's item lines, which the first row summarises.
        val newest = orders[0].asJsonObject.getAsJsonArray("orderInfo").map { it.asJsonObject }
        val home = openTab(R.id.navigation_orders_list)
        val list = home.list(R.id.shopping_list_recycler_view, 1)
        assertEquals(orders.size(), list.adapter!!.itemCount)
        // Row 0 shows the shop of its first item, every item name joined by a comma and a space
        // (items A and B give "A, B"), and the first item's price, in that order.
        assertEquals(listOf(newest[0]["mShopName"].asString, newest.joinToString(", ") { it["name"].asString },
            newest[0]["price"].asString), list.findViewHolderForAdapterPosition(0)!!.itemView.texts())
        assertEquals("Your orders", home.findViewById<TextView>(R.id.title_text_view).text)
    }

    @Test
    fun wishListTabRemovesAnItemWithItsBookmark() {
        val token = Customer.login()
        fun wished() = backend("user/wishlist/listitems", token = token).getAsJsonObject("data").getAsJsonArray("wishlist")
        backend("user/wishlist/additem", """{"product_id":"p3"}""", token) // Banana, in the seed too
        backend("user/wishlist/additem", """{"product_id":"p7"}""", token) // Apple stays
        // Taken after both additions, so the count below measures only the tap's removal.
        val before = wished().map { it.asJsonObject["_id"].asString }
        val banana = wished().first { it.asJsonObject.getAsJsonObject("product_details")["name"].asString == "Banana" }
            .asJsonObject["_id"].asString
        val home = openTab(R.id.navigation_wish_list)
        val list = home.list(R.id.shopping_list_recycler_view, before.size)
        assertTrue(home.texts().containsAll(listOf("Wish list", "Banana")))
        list.findViewHolderForAdapterPosition(before.indexOf(banana))!!.itemView
            .findViewById<View>(R.id.add_to_wish_list_image_view).apply { performClick(); performClick() } // a second tap removes nothing more
        // Removal is asynchronous. The test waits until the backend no longer lists Banana's
        // entry, then runs the main looper on for a second so the list can update.
        waitFor { wished().none { it.asJsonObject["_id"].asString == banana } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // One row fewer and no Banana text left together mean the list held a single Banana entry,
        // and the second tap removed nothing else.
        assertEquals(before.size - 1, list.adapter!!.itemCount)
        assertFalse(home.texts().contains("Banana"))
        assertTrue(home.texts().contains("Apple"))
    }

    @Test
    fun referTabSharesTheCodeWithItsLinkAndOpensYourRefers() {
        Customer.login()
        val home = openTab(R.id.navigation_refer)
        // The code loads after the tab opens, so the test waits for the full label.
        waitFor { home.findViewById<TextView>(R.id.refer_id)?.text == "Your referral code: U1001" }
        val app = RuntimeEnvironment.getApplication()

        home.findViewById<View>(R.id.share_via).performClick()
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent. Its text must name the code and end with the referral
        // link in a paragraph of its own.
        val invite = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(invite.contains("referral code U1001") && invite.endsWith("\n\nhttps://shop.example/uid/U1001"))

        // WhatsApp missing first, then installed.
        shadowOf(app).checkActivities(true)
        home.findViewById<View>(R.id.whatsapp_linear).performClick()
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast())
        val whatsApp = ComponentName("com.whatsapp", "com.whatsapp.ShareActivity")
        // Registering an activity that handles plain-text ACTION_SEND makes the same tap resolve.
        // The send intent must then target that package and carry the same invite.
        shadowOf(app.packageManager).addActivityIfNotPresent(whatsApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(whatsApp,
            IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain"); addCategory(Intent.CATEGORY_DEFAULT) })
        home.findViewById<View>(R.id.whatsapp_linear).performClick()
        val sent = shadowOf(home).nextStartedActivity
        assertEquals("com.whatsapp", sent.`package`)
        assertEquals(invite, sent.getStringExtra(Intent.EXTRA_TEXT))

        // The bottom sheet: Instagram is not installed, WhatsApp sends and closes the sheet.
        home.findViewById<View>(R.id.refer_card_view).performClick()
        // The card opens a sheet whose share text names the code.
        val sheet = latestDialog()!!
        assertTrue(sheet.findViewById<TextView>(R.id.share_text).text.contains("referral code U1001"))
        // No activity is registered for this app, so the tap only shows a toast.
        sheet.findViewById<View>(R.id.insta_linear).performClick()
        assertEquals("APP is not installed", ShadowToast.getTextOfLatestToast())
        // The chat option sends the same invite and dismisses the sheet.
        sheet.findViewById<View>(R.id.whatsapp_linear).performClick()
        assertEquals(invite, shadowOf(home).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT))
        assertFalse(sheet.isShowing)

        home.findViewById<View>(R.id.your_refers).performClick()
        // Built from the recorded intent, the refers screen must list the referred customer's name
        // and number.
        val refers = Robolectric.buildActivity(MyReferActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor { refers.findViewById<RecyclerView>(R.id.refer_list_recycler_view).findViewHolderForAdapterPosition(0) != null }
        assertTrue(refers.texts().containsAll(listOf("Rahul Menon", "919800000002")))
    }
}

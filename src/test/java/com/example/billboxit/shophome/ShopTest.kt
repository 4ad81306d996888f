/*
 * Drives the customer's shop browsing with Robolectric against the test backend. Each test logs in
 * with a stored home position, opens ShopListActivity for a category, taps a row, and builds
 * ShopCategoeryDetailsActivity from the intent that tap started, because Robolectric only records
 * started screens. Distances, open and closed badges and hours are read from laid-out rows. Clicks
 * on the distance, chat and call icons are checked through the intents they start. freshMartAt
 * rewrites one shop's hours and the device clock and locale around a block.
 */
package com.example.billboxit.shophome

import com.example.billboxit.loginCustomer
import com.example.billboxit.prefs
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.billboxit.R
import com.example.billboxit.view.ui.nearme.ShopCategoeryDetailsActivity
import com.example.billboxit.view.ui.nearme.ShopListActivity
import com.example.billboxit.view.ui.nearme.ShopProductDetailsTabActivity
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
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
import java.util.Locale

/** Issue 9, jobs 3 and 4: a category's shops, and a shop's details with its sub-categories. */
@RunWith(RobolectricTestRunner::class)
class ShopTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun customerAtHome() {
        // Runs before every test. The screens read the session from this login and search around
        // this position, which is stored as strings, as the preference helper keeps it.
        loginCustomer("9800000002")
        // as HomeActivity stores it
        SharedPrefsUtils.setStringPreference(app, Constants.latitude, "9.9816")
        SharedPrefsUtils.setStringPreference(app, Constants.longitude, "76.2999")
    }

    /** Open and closed today agree with the "till"/"open" time shown beside them. */
    private fun assertOpenOrClosed(open: View, closed: View, till: TextView, opens: String, closes: String) {
        // Only visibilities are compared, so the badges must differ (one VISIBLE, the other GONE
        // or INVISIBLE) rather than both show or both hide.
        assertTrue(open.visibility != closed.visibility)
        // The text follows the shown badge. Open gives "till" plus the closing time, and closed
        // gives "open" plus the opening time, e.g. "till 10:00 PM" for 08:00 AM to 10:00 PM.
        assertEquals(if (open.visibility == View.VISIBLE) "till $closes" else "open $opens", till.text.toString())
    }

    private fun openShopList(category: String, name: String): ShopListActivity {
        // The list screen takes the category id and title from the extras named mShopId and
        // mShopName. setup() runs it through create, start and resume, so its request starts at
        // once.
        val intent = Intent(app, ShopListActivity::class.java).putExtra("mShopId", category).putExtra("mShopName", name)
        return Robolectric.buildActivity(ShopListActivity::class.java, intent).setup().get()
    }

    @Test
    fun categoryListsItsShopsWithDistanceAndHours() {
        val shops = openShopList("sc1", "Supermarket")
        val list = shops.findViewById<RecyclerView>(R.id.categoery_list_recycler_view)
        // Rows come from an asynchronous request, so the test polls until both shops of this
        // category are bound.
        waitFor { list.adapter?.itemCount == 2 }
        tapRow(list, 0)
        val row = list.layoutManager!!.findViewByPosition(0)!!
        assertEquals("Supermarket", shops.findViewById<TextView>(R.id.header_title).text.toString())
        assertEquals("Fresh Mart", row.findViewById<TextView>(R.id.shop_name_text_view).text.toString())
        assertEquals("1.26 Kms", row.findViewById<TextView>(R.id.km_text_view).text.toString())
        assertOpenOrClosed(row.findViewById(R.id.is_open), row.findViewById(R.id.is_close), row.findViewById(R.id.till_time), "08:00 AM", "10:00 PM")
        // Robolectric does not launch the started screen. The recorded intent must carry the
        // tapped shop's id and name plus the category name.
        val details = shadowOf(shops).nextStartedActivity
        assertEquals(ShopCategoeryDetailsActivity::class.java.name, details.component!!.className)
        assertEquals("s1", details.getStringExtra("mShopId"))
        assertEquals("Fresh Mart", details.getStringExtra("mShopName"))
        assertEquals("Supermarket", details.getStringExtra("mCategoeryName"))

        // the search goes around the stored position: at Fort Kochi the nearest shop comes first
        SharedPrefsUtils.setStringPreference(app, Constants.latitude, "9.9655")
        SharedPrefsUtils.setStringPreference(app, Constants.longitude, "76.2428")
        val fortKochi = openShopList("sc1", "Supermarket").findViewById<RecyclerView>(R.id.categoery_list_recycler_view)
        waitFor { fortKochi.adapter?.itemCount == 2 }
        // Position -1 only lays the list out, so the first row can be read without a tap starting
        // another screen.
        tapRow(fortKochi, -1)
        val first = fortKochi.layoutManager!!.findViewByPosition(0)!!
        // From the new position the other shop is nearest and moves to the top, so the order
        // follows the stored coordinates.
        assertEquals("Green Basket", first.findViewById<TextView>(R.id.shop_name_text_view).text.toString())
        assertEquals("0.06 Kms", first.findViewById<TextView>(R.id.km_text_view).text.toString())
    }

    private fun openShop(category: String, name: String, position: Int): ShopCategoeryDetailsActivity {
        val shops = openShopList(category, name)
        val list = shops.findViewById<RecyclerView>(R.id.categoery_list_recycler_view)
        // Waits only for an adapter, then taps the given row and builds the details screen from
        // the intent that tap started.
        waitFor { list.adapter != null }
        tapRow(list, position)
        return Robolectric.buildActivity(ShopCategoeryDetailsActivity::class.java, shadowOf(shops).nextStartedActivity).setup().get()
    }

    @Test
    fun supermarketShowsItsHeaderAndSubCategories() {
        val shop = openShop("sc1", "Supermarket", 1)
        val list = shop.findViewById<RecyclerView>(R.id.categoery_list_recycler_view)
        // Green Basket is row 1 at the home position. Its details list two sub-categories, and its
        // header, distance, description and one-page header pager come from its shop record.
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals("Green Basket", shop.findViewById<TextView>(R.id.header_title).text.toString())
        assertEquals("6.5 Kms", shop.findViewById<TextView>(R.id.km_text_view).text.toString())
        assertEquals("Fresh vegetables from local farms.", shop.findViewById<TextView>(R.id.description_text_view).text.toString())
        assertEquals(1, shop.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager_header).adapter!!.count)

        // A tap on the distance starts a maps route from the stored position to the shop's
        // coordinates.
        shop.findViewById<View>(R.id.km_text_view).performClick()
        assertEquals("http://maps.google.com/maps?saddr=9.9816,76.2999&daddr=9.965,76.243", shadowOf(shop).nextStartedActivity.data.toString())
        shop.findViewById<View>(R.id.whatsapp_image_view).performClick()
        val whatsapp = shadowOf(shop).nextStartedActivity
        assertEquals("smsto:919800000041", whatsapp.data.toString())
        assertEquals("com.whatsapp", whatsapp.`package`)
        // Without CALL_PHONE granted, the call icon only requests the permission. Robolectric
        // records that request as a started activity, which the next line drains so later reads
        // see the dial intent.
        shop.findViewById<View>(R.id.call_image_view).performClick()
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(shop).lastRequestedPermission.requestedPermissions[0])
        shadowOf(shop).nextStartedActivity
        // denied once: asked again on the next tap, and the grant places the call
        val asked = shadowOf(shop).lastRequestedPermission
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true)
        shop.findViewById<View>(R.id.call_image_view).performClick()
        assertTrue(shadowOf(shop).lastRequestedPermission !== asked)
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // Robolectric never answers the request, so the grant is delivered by hand. With it, the
        // screen places the call as a tel: intent, and later taps dial without asking.
        shop.onRequestPermissionsResult(42, arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("tel:919800000041", shadowOf(shop).nextStartedActivity.data.toString())
        shop.findViewById<View>(R.id.call_image_view).performClick()
        assertEquals("tel:919800000041", shadowOf(shop).nextStartedActivity.data.toString())

        // A sub-category tap opens the product tabs at that row's position, passed as a string,
        // for this shop, and the details screen finishes itself.
        tapRow(list, 1)
        val tabs = shadowOf(shop).nextStartedActivity
        assertEquals(ShopProductDetailsTabActivity::class.java.name, tabs.component!!.className)
        assertEquals("1", tabs.getStringExtra("mTabPos"))
        assertEquals("s2", tabs.getStringExtra("mShopId"))
        assertTrue(shop.isFinishing)
    }

    /** Fresh Mart's list row and details both show it open, till the same time; gives both. */
    private fun freshMartOpen(): Pair<View, ShopCategoeryDetailsActivity> {
        val shops = openShopList("sc1", "Supermarket")
        val list = shops.findViewById<RecyclerView>(R.id.categoery_list_recycler_view)
        waitFor { list.adapter != null }
        tapRow(list, 0)
        val row = list.layoutManager!!.findViewByPosition(0)!!
        val shop = Robolectric.buildActivity(ShopCategoeryDetailsActivity::class.java, shadowOf(shops).nextStartedActivity).setup().get()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(row.findViewById<View>(R.id.is_open).visibility, row.findViewById<View>(R.id.is_close).visibility))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(shop.findViewById<View>(R.id.isOpenText).visibility, shop.findViewById<View>(R.id.isCloseText).visibility))
        assertEquals(row.findViewById<TextView>(R.id.till_time).text.toString(), shop.findViewById<TextView>(R.id.tillTime).text.toString())
        return Pair(row, shop)
    }

    @Test
    fun hoursPastMidnightOnTheHalfHourOrAllDayShowOpen() {
        // Hours of 18:00 to 01:30 cross midnight. At 23:00 and at 01:15 the shop must read open
        // until 01:30.
        for (now in listOf(23 * 60, 75)) freshMartAt(now, 18 * 60, 90) { // 18:00 to 01:30, at 23:00 and 01:15
            assertEquals("till 01:30 AM", freshMartOpen().first.findViewById<TextView>(R.id.till_time).text.toString())
        }
        // Open from 0 to 1440 minutes covers the whole day, so at noon it must still show open.
        freshMartAt(12 * 60, 0, 1440) { freshMartOpen() }
    }

    @Test
    fun anArabicPhoneWithNoStoredLocationSeesHoursAndAddress() {
        prefs().edit().remove(Constants.latitude).remove(Constants.longitude).commit()
        // The default hours of 480 to 1320 minutes contain noon, so the shop must show open under
        // an Arabic default locale.
        freshMartAt(12 * 60, locale = Locale("ar")) {
            val (row, shop) = freshMartOpen()
            // With no stored position the row leaves its distance empty, the details screen puts
            // the address in that view, and the route's start is blank.
            assertEquals("", row.findViewById<TextView>(R.id.km_text_view).text.toString())
            assertEquals("MG Road, Ernakulam", shop.findViewById<TextView>(R.id.km_text_view).text.toString())
            shop.findViewById<View>(R.id.km_text_view).performClick()
            assertEquals("http://maps.google.com/maps?saddr=,&daddr=9.978,76.289", shadowOf(shop).nextStartedActivity.data.toString())
        }
    }

    @Test
    fun otherCategoryGoesStraightToTheProductTabs() {
        // For this category the details screen finishes once loaded and opens the product tabs at
        // position 0 with the shop's name, leaving its header unfilled.
        val shop = openShop("sc2", "Pharmacy", 0)
        waitFor { shop.isFinishing }
        val tabs = shadowOf(shop).nextStartedActivity
        assertEquals(ShopProductDetailsTabActivity::class.java.name, tabs.component!!.className)
        assertEquals("0", tabs.getStringExtra("mTabPos"))
        assertEquals("Care Pharmacy", tabs.getStringExtra("mShopName"))
        assertEquals("", shop.findViewById<TextView>(R.id.header_title).text.toString())
    }
}

/*
 * Covers the shop product tabs, adding to the cart, the wish-list bookmark and the cart tab of
 * HomeActivity for seed customer 9800000002. tabsIntent taps through ShopListActivity and
 * ShopCategoeryDetailsActivity and passes each started intent on to the next screen, so openTabs,
 * tabView and row reach a product's data binding the way a customer would. Results are checked on
 * screen and on the backend through api(). Several tests end the session with endSession to
 * confirm that waits stop when the server refuses.
 */
package com.example.billboxit.shophome

import com.example.billboxit.loginCustomer
import com.example.billboxit.prefs
import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.billboxit.R
import com.example.billboxit.databinding.ShopProductListItemBinding
import com.example.billboxit.repository.ProductId
import com.example.billboxit.repository.database.CartDatabase
import com.example.billboxit.view.ui.HomeActivity
import com.example.billboxit.view.ui.nearme.FragmentProducts
import com.example.billboxit.view.ui.nearme.ShopCategoeryDetailsActivity
import com.example.billboxit.view.ui.nearme.ShopListActivity
import com.example.billboxit.view.ui.nearme.ShopProductDetailsTabActivity
import com.example.billboxit.view.ui.profile.MyProfileActivity
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.waitFor
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.TimeZone
import java.util.Locale

/** Issue 10: the product tabs, adding to the cart, the wish-list bookmark and the cart tab. */
@RunWith(RobolectricTestRunner::class)
class ProductCartTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set before every test and used for direct server calls and for endSession.
     */
    private lateinit var token: String
    private val zone = TimeZone.getDefault()

    /**
     * The offset is 12 minus the current UTC hour, so the local hour becomes 12. For example, at
     * 07:xx UTC the zone is UTC+5, and at 20:xx UTC it is UTC-8; both read 12:xx. Across hours 0
     * to 23 the offset stays within +12 to -11.
     */
    @Before
    fun customerAtHome() {
        token = loginCustomer("9800000002")
        SharedPrefsUtils.setStringPreference(app, Constants.latitude, "9.9816")
        SharedPrefsUtils.setStringPreference(app, Constants.longitude, "76.2999")
        // noon on the device's clock, when both seed shops are open (a closed shop hides the counter too)
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalTime.now(ZoneOffset.UTC).hour)))
    }

    /**
     * Runs after every test, failed ones included, so the shifted zone does not carry into other
     * tests.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Supermarket → the shop at shopRow → the product tabs of its sub-category at categoryRow, as the customer taps through. */
    private fun tabsIntent(shopRow: Int, categoryRow: Int): Intent {
        val shops = Robolectric.buildActivity(ShopListActivity::class.java, Intent(app, ShopListActivity::class.java)
            .putExtra("mShopId", "sc1").putExtra("mShopName", "Supermarket")).setup().get()
        val shopList = shops.findViewById<RecyclerView>(R.id.categoery_list_recycler_view)
        waitFor { shopList.adapter != null }
        tapRow(shopList, shopRow)
        val shop = Robolectric.buildActivity(ShopCategoeryDetailsActivity::class.java, shadowOf(shops).nextStartedActivity).setup().get()
        val categories = shop.findViewById<RecyclerView>(R.id.categoery_list_recycler_view)
        waitFor { categories.adapter != null }
        tapRow(categories, categoryRow)
        return shadowOf(shop).nextStartedActivity
    }

    private fun openTabs(shopRow: Int, categoryRow: Int): ShopProductDetailsTabActivity =
        Robolectric.buildActivity(ShopProductDetailsTabActivity::class.java, tabsIntent(shopRow, categoryRow)).setup().get()

    /**
     * Casts the pager's item at tab to FragmentProducts and requires its view, so it throws if
     * that tab's view has not been created.
     */
    private fun tabView(tabs: ShopProductDetailsTabActivity, tab: Int) =
        (tabs.findViewById<ViewPager>(R.id.viewPager).adapter!!.instantiateItem(tabs.findViewById(R.id.viewPager), tab) as FragmentProducts).requireView()

    /** The product row at position in the tab's list. */
    private fun row(tabs: ShopProductDetailsTabActivity, tab: Int, position: Int): ShopProductListItemBinding {
        // getBinding returns null for a view not inflated through data binding, and
        // findViewByPosition returns null for a row that is not laid out; both fail here through
        // the !! checks.
        val list = tabView(tabs, tab).findViewById<RecyclerView>(R.id.categoery_list_recycler_view)
        waitFor { list.adapter != null }
        tapRow(list, -1)
        return DataBindingUtil.getBinding(list.layoutManager!!.findViewByPosition(position)!!)!!
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    @Test
    fun tabsShowTheShopAndOneListOfProductsPerSubCategory() {
        // Shop row 0 with sub-category row 1 opens Fresh Mart, and the pager must start on tab 1,
        // the sub-category that was tapped.
        val tabs = openTabs(0, 1)
        val pager = tabs.findViewById<ViewPager>(R.id.viewPager)
        val tabLayout = tabs.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Vegetables", "Fruits", "Dairy and eggs"), (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(1, pager.currentItem)
        val header = tabs.window.decorView
        assertEquals("Fresh Mart", text(header, R.id.header_title))
        assertEquals("MG Road, Ernakulam", text(header, R.id.km_text_view))
        // The distance comes from the stored location set in the @Before method; without that
        // location the distance text is empty, as the Arabic-phone test shows.
        assertEquals("1.26 Kms", text(header, R.id.kmTextView))
        assertEquals("919800000021", text(header, R.id.ph_text_view))
        assertEquals("Delivery available in 5 km", text(header, R.id.deliveryKmTextView))
        // With CALL_PHONE granted, the call button starts the tel intent directly instead of
        // asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        tabs.findViewById<View>(R.id.call_image_view).performClick()
        assertEquals("tel:919800000021", shadowOf(tabs).nextStartedActivity.data.toString())

        assertEquals("Banana", row(tabs, 1, 0).categoeryNameTextView.text.toString())
        val tomato = row(tabs, 0, 0)
        assertEquals("Tomato", tomato.categoeryNameTextView.text.toString())
        assertEquals("40", tomato.poductMrp.text.toString())
        // Tomato's price is below its MRP, so the MRP is struck through and the price is shown.
        // Banana's price equals its MRP, so its price view is hidden.
        assertTrue(tomato.poductMrp.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals("35", tomato.poductPrice.text.toString())
        assertEquals(View.VISIBLE, tomato.poductPrice.visibility)
        // The veg mark is identified by the resource id its drawable was created from.
        assertEquals(R.drawable.ic_indian_vegetarian_mark_green, shadowOf(tomato.vegNonVeg.drawable).createdFromResId)
        assertEquals("Ripe red tomatoes.", tomato.categoeryDescription.text.toString())
        assertEquals(View.GONE, row(tabs, 1, 0).poductPrice.visibility) // Banana: price is the MRP
        assertEquals("1 kg", tomato.quantityTextView.text.toString())
        assertEquals(View.VISIBLE, tomato.numberButton.visibility) // Fresh Mart delivers within 5 km
        tomato.categoeryImageView.performClick()
        val enlarged = ShadowDialog.getLatestDialog()
        assertTrue(enlarged.isShowing && enlarged.findViewById<View>(R.id.bigimage) != null)
        enlarged.findViewById<View>(R.id.close_image_view_alert).performClick()
        assertTrue(!enlarged.isShowing)
    }

    @Test
    fun tabsShowTheHoursPastMidnightAndOnAnArabicPhone() {
        // The closing time of 90 minutes is less than the opening time of 1080, so the open window
        // wraps past midnight. The current time of 1380 falls inside it, so the shop is open and
        // shows 01:30 AM.
        freshMartAt(23 * 60, 18 * 60, 90) { // 18:00 to 01:30, at 23:00
            val tabs = openTabs(0, 0)
            assertEquals(View.VISIBLE, tabs.findViewById<View>(R.id.isOpenText).visibility)
            assertEquals("till 01:30 AM", text(tabs.window.decorView, R.id.tillTime))
        }
        freshMartAt(12 * 60, locale = Locale("ar")) {
            val tabs = openTabs(0, 0)
            assertEquals(View.VISIBLE, tabs.findViewById<View>(R.id.isOpenText).visibility)
            // The distance must keep Western digits and the same text under an Arabic locale.
            assertEquals("1.26 Kms", text(tabs.window.decorView, R.id.kmTextView))
            // With the rationale flag set, the click requests CALL_PHONE instead of dialling, so
            // the test checks the last permission request.
            shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true) // denied once
            tabs.findViewById<View>(R.id.call_image_view).performClick()
            assertEquals(Manifest.permission.CALL_PHONE, shadowOf(tabs).lastRequestedPermission?.requestedPermissions?.get(0))
            // commit writes synchronously, so the next openTabs already sees no stored location.
            prefs().edit().remove(Constants.latitude).remove(Constants.longitude).commit() // no stored location
            assertEquals("", text(openTabs(0, 0).window.decorView, R.id.kmTextView))
        }
    }

    @Test
    fun addPutsTheProductInBothCartsAndShowsTheViewCartBar() {
        // Shop row 1 is Green Basket, and its first product on tab 0 is Carrot.
        val tabs = openTabs(1, 0)
        val carrot = row(tabs, 0, 0)
        assertEquals("Carrot", carrot.categoeryNameTextView.text.toString())
        assertEquals(View.GONE, carrot.numberButton.visibility) // Green Basket has no home delivery
        // The counter reads child 1 of numberButton, and plus is child 2; further down, child 0
        // acts as minus.
        val count = { (carrot.numberButton.getChildAt(1) as TextView).text.toString() }
        val plus = carrot.numberButton.getChildAt(2)
        carrot.addBtn.performClick()
        assertEquals("Product added to shopping list", ShadowToast.getTextOfLatestToast())
        assertEquals("1", count())
        assertEquals(View.GONE, carrot.addBtn.visibility)
        waitFor { api().getUserCartOrder(token).execute().body()!!.data!!.cartList!!.any { it.productDetails?.name == "Carrot" } }
        // Nine presses from 1 reach 10, the cap, and the limit toast is expected by then.
        repeat(9) { plus.performClick() }
        assertEquals("10", count())
        assertEquals("You can only add 10 item", ShadowToast.getTextOfLatestToast())
        // Checks the local cart table directly: the row for P0006 must record the shop name
        // alongside the product.
        val local = CartDatabase.getDatabase(app).openHelper.readableDatabase.query("SELECT mShopName FROM cart_data_table WHERE productId = ?", arrayOf("P0006"))
        assertTrue(local.moveToFirst())
        assertEquals("Green Basket", local.getString(0))

        val apple = row(tabs, 1, 0)
        apple.addBtn.performClick()
        // One minus from a count of 1 takes Apple out of the cart, toasts "Order updated" and
        // brings the add button back.
        apple.numberButton.getChildAt(0).performClick()
        assertEquals("Order updated", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, apple.addBtn.visibility)

        val bar = tabs.findViewById<View>(R.id.view_cart_linear)
        assertEquals(View.VISIBLE, bar.visibility)
        bar.performClick()
        // The view-cart bar starts HomeActivity with select_shop_list passed as the string "true",
        // not a boolean.
        val home = shadowOf(tabs).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals("true", home.getStringExtra("select_shop_list"))
    }

    @Test
    fun productListEndsItsWaitWhenRefusedAndWhenLeftEarly() {
        val intent = tabsIntent(0, 0)
        // the customer leaves before the products arrive (the server holds them back until then)
        synchronized(backendStore()) {
            Robolectric.buildActivity(ShopProductDetailsTabActivity::class.java, intent).setup().pause().stop().destroy()
        }
        // Waiting for outstanding calls and then idling lets any late callback reach the destroyed
        // activity before the next step.
        waitFor { callsUnderWay() == 0 }
        idleFor(10)

        endSession(token)
        val tab = tabView(Robolectric.buildActivity(ShopProductDetailsTabActivity::class.java, intent).setup().get(), 0)
        // After the session ends, the refused product request must show no_data_linear and hide
        // the progress panel.
        waitFor { tab.findViewById<View>(R.id.no_data_linear).visibility == View.VISIBLE }
        assertEquals(View.GONE, tab.findViewById<View>(R.id.progress_bar_linear).visibility)
    }

    @Test
    fun bookmarkAddsToTheWishListAndRemovesAgain() {
        // A lambda that fetches the wish list's product names again on each call.
        val wished = { api().getAllWishList(token).execute().body()!!.data!!.wishlist!!.map { it.productDetails?.name } }
        val carrot = row(openTabs(1, 0), 0, 0)
        // The border icon is the not-yet-wished state; the filled icon after reopening shows the
        // row reflects the server's wish list.
        assertEquals(R.drawable.ic_bookmark_border, shadowOf(carrot.addToWishListImageView.drawable).createdFromResId)
        carrot.addToWishListImageView.performClick()
        waitFor { "Carrot" in wished() }
        // The tabs are opened again so the row is rebuilt from fresh server data, not the earlier
        // click.
        val again = row(openTabs(1, 0), 0, 0)
        assertEquals(R.drawable.ic_bookmarked, shadowOf(again.addToWishListImageView.drawable).createdFromResId)
        again.addToWishListImageView.performClick()
        waitFor { "Carrot" !in wished() }
    }

    @Test
    fun cartTabListsTheServerCartAndPlacesTheOrderOnceAnAddressIsStored() {
        // The product is added through the API, so the cart tab must show a cart it did not build
        // itself.
        api().addToCart(token, ProductId("p7")).execute()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("select_shop_list", "true")).setup().get()
        val list = home.findViewById<RecyclerView>(R.id.shopping_list_recycler_view)
        waitFor { list.adapter!!.itemCount > 0 }
        tapRow(list, -1)
        assertTrue((0 until list.childCount).any { text(list.getChildAt(it), R.id.categoery_name_text_view) == "Apple" })

        home.findViewById<View>(R.id.add_more_items_text_view).performClick()
        var more: Intent? = null
        // The start happens only after a server call, so the intent is polled for and captured in
        // more.
        waitFor { nextStarted(home)?.also { more = it } != null }
        // "Add more items" must open the shop of the first item in the server cart.
        val firstShop = api().getUserCartOrder(token).execute().body()!!.data!!.cartList!![0].productDetails!!.storeId
        assertEquals(firstShop, more!!.getStringExtra("mShopId"))

        // With no stored ADDRESS, the order button opens MyProfileActivity instead of ordering.
        home.findViewById<View>(R.id.whatsapp_text_view).performClick()
        assertEquals(MyProfileActivity::class.java.name, nextStarted(home)!!.component!!.className)
        SharedPrefsUtils.setStringPreference(app, Constants.ADDRESS, " Kaloor, Kochi")
        home.findViewById<View>(R.id.whatsapp_text_view).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Order placed" }
        // Placing the order must empty the server cart and create an order that contains Apple.
        assertTrue(api().getUserCartOrder(token).execute().body()!!.data!!.cartList!!.isEmpty())
        val orders = api().getCartOrder(token).execute().body()!!.data!!.orders!!
        assertTrue(orders.any { o -> o.orderInfo!!.any { it.name == "Apple" } })
        // the list still shows what was ordered: ordering it again is refused, and the screen says so
        home.findViewById<View>(R.id.whatsapp_text_view).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "Order not placed, please try again" }

        // A fresh HomeActivity reloads the emptied server cart and shows the empty state with its
        // text.
        val again = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("select_shop_list", "true")).setup().get()
        waitFor { again.findViewById<View>(R.id.no_data_linear).visibility == View.VISIBLE }
        assertEquals("Empty cart", text(again.window.decorView, R.id.no_data_text_view))
    }

    @Test
    fun addMoreItemsStopsWaitingWhenTheSessionEnds() {
        api().addToCart(token, ProductId("p7")).execute()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("select_shop_list", "true")).setup().get()
        // Both conditions are needed: the cart has rows, and no call is still running before the
        // clicks begin.
        waitFor { home.findViewById<RecyclerView>(R.id.shopping_list_recycler_view).adapter!!.itemCount > 0 && callsUnderWay() == 0 }
        val addMore = home.findViewById<View>(R.id.add_more_items_text_view)
        // the session ends once the shop's categories have answered: its details are refused
        addMore.performClick()
        val wait = ShadowDialog.getLatestDialog()
        // Sleeping in a loop instead of using waitFor ends the session as soon as the outstanding
        // call count reaches zero.
        while (callsUnderWay() > 0) Thread.sleep(5)
        endSession(token)
        waitFor { callsUnderWay() == 0 && !wait.isShowing }
        // then the categories are refused too
        addMore.performClick()
        waitFor { callsUnderWay() == 0 && !wait.isShowing }
        // Neither refusal may start the product tabs, and each must dismiss the wait dialog.
        assertEquals(null, started(home, ShopProductDetailsTabActivity::class.java))
    }
}

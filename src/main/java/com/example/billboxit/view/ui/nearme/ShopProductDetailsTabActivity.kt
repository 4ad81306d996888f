/*
 * Shows one shop's details screen: header images, address, distance, phone, description, today's
 * open state and one product tab per category. It takes the shop id, tab index, name, address and
 * category name from the starting intent. The shop record, its images and its category list come
 * from static fields on ShopListActivity and ShopCategoeryDetailsActivity, which must hold data
 * before onCreate runs. onCreate works out the open state with isTimeBetweenTwoTime and the
 * distance with distance(), then passes both into every FragmentProducts tab through
 * ViewPagerAdapter. The call button runs checkPermission, then request 42 and
 * onRequestPermissionsResult, and ends in callPhone; setVisibiltyViewCart shows or hides the cart
 * bar, which leads to HomeActivity.
 */
package com.example.billboxit.view.ui.nearme

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.example.billboxit.R
import com.example.billboxit.view.ui.HomeActivity
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.viewmodel.viewmodelprovider.NearFragmentViewModel
import com.google.android.material.tabs.TabLayout
import com.viewpagerindicator.CirclePageIndicator

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ShopProductDetailsTabActivity : AppCompatActivity() {

    private var viewModel: NearFragmentViewModel? = null
    private var mShopId = ""
    /**
     * Kept as text because it arrives as a string extra; it is converted to an index only when the
     * initial tab is selected at the end of onCreate.
     */
    private var mTabPos = "0"
    private var mShopName = ""
    private var mShopAdress = ""
    private var mCategoeryName = ""
    /**
     * Shop-to-user distance in kilometres. It stays 0.0 unless the shop has coordinates and a user
     * latitude is stored, and it decides whether delivery is offered.
     */
    private var mDistance = 0.0
    /**
     * True only when the current time lies in today's opening range and today's entry is enabled.
     */
    private var isOpen = false
    private var isEnable = false

    /**
     * Gives the status bar a white background; on Marshmallow and later the light flag makes its
     * icons dark so they stay visible on white.
     */
    private fun changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            val decor = window.decorView
            // This assigns the whole flag set, so any other system UI flags on the decor view are
            // cleared.
            decor.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor()
        setContentView(R.layout.shop_deatils_tab_activity)

        viewModel = ViewModelProviders.of(this).get(NearFragmentViewModel::class.java)
        if (intent != null) {
            // The extras bundle must exist whenever the intent does; each key is copied only when
            // present, so the field keeps its default otherwise.
            if (intent!!.extras!!.containsKey("mShopId")) {
                mShopId = intent!!.extras!!.getString("mShopId", "")
            }
            if (intent!!.extras!!.containsKey("mTabPos")) {
                mTabPos = intent!!.extras!!.getString("mTabPos", "")
            }

            if (intent!!.extras!!.containsKey("mShopAdress")) {
                mShopAdress = intent!!.extras!!.getString("mShopAdress", "")
            }

            if (intent!!.extras!!.containsKey("mShopName")) {
                mShopName = intent!!.extras!!.getString("mShopName", "")
                // The header title is set only when a shop name was passed in.
                val headerName = findViewById<View>(R.id.header_title) as TextView?
                headerName?.text = mShopName
            }


            if (intent!!.extras!!.containsKey("mCategoeryName")) {
                mCategoeryName = intent!!.extras!!.getString("mCategoeryName", "")
            }
        }

        findViewById<View>(R.id.image_back).setOnClickListener {
            finish()
        }

        // Shared shop record set by ShopListActivity; every shop field below is read from it or
        // from the same static field.
        val mData = ShopListActivity.mCategoryShopInner

        var km_text = findViewById<View>(R.id.km_text_view) as TextView

        // The view with id km_text_view receives the shop address, not a distance.
        km_text!!.setText(mData?.shopAddress)

        // With Locale.ENGLISH, "EEE" gives names such as "Mon" whatever the device language, so
        // the lowercased "mon" to "sun" branches below always match the same seven values.
        var format = SimpleDateFormat("EEE", Locale.ENGLISH)
        var strDay = format.format(Date());
        var lowerCaseDayName = strDay.toLowerCase()

        // Zero-padded 24-hour text such as "14:05:10", the form isTimeBetweenTwoTime's pattern
        // accepts.
        val sdf = SimpleDateFormat("HH:mm:ss",  Locale.ENGLISH)
        val currentTime = sdf.format(Date())

        // Minutes of the day; both stay 0 when today's branch finds no timing.
        var start = 0
        var end = 0


        if (lowerCaseDayName != "") {

            try {
                if (lowerCaseDayName == "mon") {

                    val dayTiming = mData?.shopTiming?.mon

                    isEnable = mData?.shopTiming?.mon!!.enable!!
                    // Timings are minutes of the day, kept as they are in start and end and
                    // split into hour and minute below. For example, 570 is shown as 09:30.
                    start = dayTiming?.open!!
                    end = dayTiming?.close!!
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            // If the day's timing or its enable flag is missing, the exception is only printed.
            // isEnable then stays false, and the shop is reported closed.
            try {
                if (lowerCaseDayName == "tue") {

                    val dayTiming = mData?.shopTiming?.tue

                    isEnable = mData?.shopTiming?.tue!!.enable!!
                    start = dayTiming?.open!!
                    end = dayTiming?.close!!
                }

                if (lowerCaseDayName == "wed") {

                    val dayTiming = mData?.shopTiming?.wed

                    isEnable = mData?.shopTiming?.wed!!.enable!!
                    start = dayTiming?.open!!
                    end = dayTiming?.close!!
                }

                if (lowerCaseDayName == "thu") {

                    val dayTiming = mData?.shopTiming?.thu

                    isEnable = mData?.shopTiming?.thu!!.enable!!

                    start = dayTiming?.open!!
                    end = dayTiming?.close!!
                }

                if (lowerCaseDayName == "fri") {

                    val dayTiming = mData?.shopTiming?.fri
                    isEnable = mData?.shopTiming?.fri!!.enable!!

                    start = dayTiming?.open!!
                    end = dayTiming?.close!!
                }

                if (lowerCaseDayName == "sat") {

                    val dayTiming = mData?.shopTiming?.sat

                    isEnable = mData?.shopTiming?.sat!!.enable!!
                    start = dayTiming?.open!!
                    end = dayTiming?.close!!
                }

                if (lowerCaseDayName == "sun") {

                    val dayTiming = mData?.shopTiming?.sun

                    isEnable = mData?.shopTiming?.sun!!.enable!!
                    start = dayTiming?.open!!
                    end = dayTiming?.close!!
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        // The opening and closing times are placed on today's date with seconds zeroed. Their
        // HH:mm:ss text is compared with currentTime, and the Date objects are reused for the
        // "hh:mm aa" labels.
        val date = Date()
        val cal = Calendar.getInstance()
        cal.time = date
        // For example, start 1305 sets hour 21 and minute 45, so openTime is "21:45:00".
        // Milliseconds are left as they are, but they do not appear in the formatted text.
        cal[Calendar.HOUR_OF_DAY] = start / 60
        cal[Calendar.MINUTE] = start % 60
        cal[Calendar.SECOND] = 0
        val openDate = cal.time
        val openTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(openDate)


        val mdate = Date()
        val mcal = Calendar.getInstance()
        mcal.time = mdate
        // Calendar is lenient by default, so end 1440 sets hour 24, which rolls over to 00:00 of
        // the next day. closeTime is then "00:00:00", which isTimeBetweenTwoTime treats as a range
        // that crosses midnight.
        mcal[Calendar.HOUR_OF_DAY] = end / 60
        mcal[Calendar.MINUTE] = end % 60
        mcal[Calendar.SECOND] = 0
        val closeDate = mcal.time
        val closeTime = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(closeDate)

        // isOpen also goes to the product tabs, so a day that is not enabled dims their rows.
        isOpen = isTimeBetweenTwoTime(openTime!!, closeTime!!, currentTime.toString()) && isEnable

        // Open and enabled shows "till" with the closing time. Otherwise it shows "open" with the
        // opening time. For example, end 1260 appears as "till 09:00 PM".
        if (isOpen && isEnable) {
            val isOpenText = findViewById<View>(R.id.isOpenText) as TextView
            isOpenText.visibility = View.VISIBLE

            val isCloseText = findViewById<View>(R.id.isCloseText) as TextView
            isCloseText.visibility = View.GONE

            // Twelve-hour text with an AM/PM marker, formatted in the device's default locale
            // because none is given.
            val sdf = SimpleDateFormat("hh:mm aa")
            val till_time = sdf.format(closeDate)
            val tillTime = findViewById<View>(R.id.tillTime) as TextView
            tillTime.text = "till $till_time"
        } else {
            val isOpenText = findViewById<View>(R.id.isOpenText) as TextView
            isOpenText.visibility = View.GONE

            val isCloseText = findViewById<View>(R.id.isCloseText) as TextView
            isCloseText.visibility = View.VISIBLE

            val sdf = SimpleDateFormat("hh:mm aa")
            val till_time = sdf.format(openDate)
            val tillTime = findViewById<View>(R.id.tillTime) as TextView
            tillTime.text = "open $till_time"
        }


        // Distance is shown only when the shop has coordinates and a latitude is saved; index 0 is
        // read as latitude and index 1 as longitude.
        if (mData?.shopGeoLocation?.coordinates!!.size > 0 && SharedPrefsUtils.getStringPreference(this, Constants.latitude, "") != "") {
            val mLat = mData?.shopGeoLocation?.coordinates!![0].trim()
            val mLong = mData?.shopGeoLocation?.coordinates!![1].trim()


            // Both preferences are saved as text and parsed to doubles here.
            val latitude =
                    SharedPrefsUtils.getStringPreference(this, Constants.latitude, "")!!.toDouble()
            val longitude =
                    SharedPrefsUtils.getStringPreference(this, Constants.longitude, "")!!.toDouble()

            // The shop's point comes first and the user's second; the result is in kilometres.
            var mKm = distance(mLat.toDouble(), mLong.toDouble(), latitude, longitude)

            mDistance = mKm

            // Rounds to two decimals and parses back, so 2.3456 gives "2.35 Kms", while 2.5 gives
            // "2.5 Kms" because the trailing zero is dropped.
            val km = String.format(Locale.US, "%.2f", mKm)
            var mainKm = java.lang.Double.parseDouble(km)

            val km_text = findViewById<View>(R.id.kmTextView) as TextView
            km_text!!.setText(mainKm.toString() + " Kms")

        }

        findViewById<View>(R.id.kmTextView).setOnClickListener {

            // saddr is the user's saved position, left empty when none is stored, and daddr is the
            // shop, in the same latitude,longitude order as above.
            val uri =
                    Uri.parse("http://maps.google.com/maps?saddr=" + (SharedPrefsUtils.getStringPreference(this, Constants.latitude, "")!!.toDoubleOrNull() ?: "") + "," + (SharedPrefsUtils.getStringPreference(this, Constants.longitude, "")!!.toDoubleOrNull() ?: "")
                            + "&daddr=" + mData?.shopGeoLocation?.coordinates!![0].trim().toDouble() + "," + mData?.shopGeoLocation?.coordinates!![1].trim().toDouble())

            // A plain ACTION_VIEW on an http maps URL lets the system pick a maps app or a browser
            // to show the route.
            val intent = Intent(android.content.Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        // The phone row is hidden when the number is null or empty, and shown with the number
        // otherwise.
        if (ShopListActivity.mCategoryShopInner?.shopMobile != null) {
            if (ShopListActivity.mCategoryShopInner?.shopMobile != "") {
                val ph_no = findViewById<View>(R.id.ph_text_view) as TextView
                ph_no!!.setText(ShopListActivity.mCategoryShopInner?.shopMobile)
            } else {
                val ph_no = findViewById<View>(R.id.ph_text_view) as TextView
                ph_no!!.visibility = View.GONE
            }
        } else {
            val ph_no = findViewById<View>(R.id.ph_text_view) as TextView
            ph_no!!.visibility = View.GONE
        }

        // Same rule for the description: hidden when null or empty.
        if (ShopListActivity.mCategoryShopInner?.shopDescription != null) {
            if (ShopListActivity.mCategoryShopInner?.shopDescription != "") {
                val des = findViewById<View>(R.id.description_text_view) as TextView
                des!!.setText(ShopListActivity.mCategoryShopInner?.shopDescription)
            } else {
                val des = findViewById<View>(R.id.description_text_view) as TextView
                des!!.visibility = View.GONE
            }
        } else {
            val des = findViewById<View>(R.id.description_text_view) as TextView
            des!!.visibility = View.GONE
        }
        val viewPager = findViewById<View>(R.id.viewPager) as ViewPager
        // Empty until one fragment per category is added below; tabs exist only when the category
        // list is not empty.
        val adapter = ViewPagerAdapter(supportFragmentManager)


        // Calls the shop directly when CALL_PHONE is granted; otherwise it asks first and the call
        // follows from onRequestPermissionsResult.
        findViewById<View>(R.id.call_image_view)!!.setOnClickListener {
            checkPermission()
        }

        findViewById<View>(R.id.whatsapp_image_view)!!.setOnClickListener {
            val shopNumber = ShopListActivity.mCategoryShopInner?.shopWhatsappNumber
            if (shopNumber != null && shopNumber != "") {
                // smsto with ACTION_SENDTO opens a chat to the number; setPackage limits the
                // intent to that one package, and "Hi" is prefilled as the message body.
                val uri = Uri.parse("smsto:" + shopNumber)
                val i = Intent(Intent.ACTION_SENDTO, uri)
                i.putExtra("sms_body", "Hi")
                i.setPackage("com.whatsapp")
                startActivity(i)
            }else{
                Toast.makeText(this,"No contact available",Toast.LENGTH_SHORT).show()
            }
        }


        // The header images, the delivery text and all product tabs are set up only when the
        // shared category list has entries.
        if (ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData!!.isNotEmpty()) {
            if (ShopListActivity.mCategoryShopInnerImage != null) {
                val mViewPager = findViewById<View>(R.id.view_pager_header) as ViewPager
                mViewPager.adapter = SlidingImage_Adapter(this,
                    ShopListActivity.mCategoryShopInnerImage!!)
                val indicator = findViewById<View>(R.id.indicator) as CirclePageIndicator

                indicator.setViewPager(findViewById<View>(R.id.view_pager_header) as ViewPager)

                // Each arrow moves the header pager one page; ViewPager clamps indexes outside 0
                // to count minus 1, so pressing at either end leaves the page unchanged.
                findViewById<View>(R.id.left_image_view)?.setOnClickListener {
                    findViewById<ViewPager>(R.id.view_pager_header)!!.setCurrentItem(
                        findViewById<ViewPager>(R.id.view_pager_header)!!.currentItem - 1)
                }
                findViewById<View>(R.id.right_image_view)?.setOnClickListener {
                    findViewById<ViewPager>(R.id.view_pager_header)!!.setCurrentItem(
                        findViewById<ViewPager>(R.id.view_pager_header)!!.currentItem + 1)
                }

                // With no images there is nothing to page through, so both arrows start hidden.
                if (ShopListActivity.mCategoryShopInnerImage!!.size == 0) {
                    findViewById<View>(R.id.left_image_view)?.visibility = View.GONE
                    findViewById<View>(R.id.right_image_view)?.visibility = View.GONE
                }
                findViewById<ViewPager>(R.id.view_pager_header).addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    // Updates the arrows on every scroll callback: none for a single image, no
                    // left arrow on the first page and no right arrow on the last. For example,
                    // with 3 images, position 2 shows only the left arrow.
                    override fun onPageScrolled(position: Int,
                                                positionOffset: Float,
                                                positionOffsetPixels: Int) {

                        if (ShopListActivity.mCategoryShopInnerImage!!.size == 1) {
                            findViewById<View>(R.id.left_image_view)?.visibility = View.GONE
                            findViewById<View>(R.id.right_image_view)?.visibility = View.GONE
                        } else {
                            if (position == 0) {
                                findViewById<View>(R.id.left_image_view)?.visibility = View.GONE
                                findViewById<View>(R.id.right_image_view)?.visibility = View.VISIBLE
                            } else if (position == ShopListActivity.mCategoryShopInnerImage!!.size - 1) {
                                findViewById<View>(R.id.left_image_view)?.visibility = View.VISIBLE
                                findViewById<View>(R.id.right_image_view)?.visibility = View.GONE
                            } else {
                                findViewById<View>(R.id.left_image_view)?.visibility = View.VISIBLE
                                findViewById<View>(R.id.right_image_view)?.visibility = View.VISIBLE
                            }
                        }
                    }

                    override fun onPageSelected(position: Int) {

                    }

                    override fun onPageScrollStateChanged(vp: Int) {
                    }
                })

            }
            // Shows the shop's own delivery range as it is stored, for example "Delivery available
            // in 5 km".
            val km_text = findViewById<View>(R.id.deliveryKmTextView) as TextView
            km_text!!.text =
                    "Delivery available in " + ShopListActivity.mCategoryShopInner?.shopHomeDeliveryDistance + " km"

            // Delivery is offered only when the shop's delivery range is greater than mDistance in
            // kilometres. mDistance stays 0.0 when the shop has no coordinates or no phone location
            // is stored. The two branches differ only in isInDeliverDistance, "true" or "false".
            if (ShopListActivity.mCategoryShopInner?.shopHomeDeliveryDistance?.toInt()!! > mDistance) {
                // For example, a range of 5 and mDistance 3.27 take this branch, so every tab gets
                // "true"; a range of 3 with the same distance gives "false".
                var isInDeliverDistance = true.toString()
                for (k in ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData!!.indices) {
                    // Each category gets its own product fragment. It receives the category id,
                    // the shop details, the delivery settings, the in-range flag and isOpen.
                    var fragmentProducts = FragmentProducts()
                    val frag = fragmentProducts.newInstance(ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData!![k].id!!,
                        mShopId,
                        mCategoeryName,
                        mShopName, ShopListActivity.mCategoryShopInner?.shopHomeDelivery,
                        ShopListActivity.mCategoryShopInner?.shopHomeDeliveryDistance,
                        isInDeliverDistance,
                        ShopListActivity.mCategoryShopInner?.shopHomeDeliveryDistance, isOpen)
                    // The tab title is the category name, added at the same index k as its
                    // fragment, so titles and pages line up.
                    adapter.addFragment(frag,
                        ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData!![k].name!!)
                    // A limit equal to the number of categories keeps every tab's fragment alive
                    // instead of rebuilding it on swipe.
                    viewPager.offscreenPageLimit =
                            ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData!!.size
                    viewPager.adapter = adapter
                    findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)
                }
            } else {
                var isInDeliverDistance = false.toString()

                for (k in ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData!!.indices) {
                    var fragmentProducts = FragmentProducts()
                    val frag = fragmentProducts.newInstance(ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData!![k].id!!,
                        mShopId,
                        mCategoeryName,
                        mShopName, ShopListActivity.mCategoryShopInner?.shopHomeDelivery,
                        ShopListActivity.mCategoryShopInner?.shopHomeDeliveryDistance,
                        isInDeliverDistance,
                        ShopListActivity.mCategoryShopInner?.shopHomeDeliveryDistance, isOpen)


                    adapter.addFragment(frag,
                        ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData!![k].name!!)
                    viewPager.offscreenPageLimit =
                            ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData!!.size
                    viewPager.adapter = adapter
                    findViewById<TabLayout>(R.id.tabs).setupWithViewPager(viewPager)
                }
            }
        }

        // Opens on the tab index passed as mTabPos, which is tab 0 when no extra was given.
        viewPager.currentItem = mTabPos.toInt()
    }

    /**
     * Serves a fixed list of fragments and titles to the product ViewPager; entries are only
     * added, never removed.
     */
    class ViewPagerAdapter(supportFragmentManager: FragmentManager) :
        FragmentStatePagerAdapter(supportFragmentManager) {
        /**
         * Two parallel lists kept the same length by addFragment, so getItem and getPageTitle
         * return the fragment and title at the same index.
         */
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }
    }

    /**
     * Shows the cart bar above the other views or hides it. The click listener is attached again
     * on every call, and the last one replaces the earlier ones.
     */
    fun setVisibiltyViewCart(mVisible: Boolean) {
        if (mVisible) {
            findViewById<RelativeLayout>(R.id.view_cart_linear).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.view_cart_linear).bringToFront()

        } else {
            findViewById<RelativeLayout>(R.id.view_cart_linear).visibility = View.GONE
        }
        findViewById<View>(R.id.view_cart_linear).setOnClickListener {
            val homeIntent =
                Intent(this, HomeActivity::class.java)
            // The "select_shop_list" extra is read by HomeActivity; it is sent as the string
            // "true", not a boolean.
            homeIntent.putExtra("select_shop_list", "true")
            startActivity(homeIntent)
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity, so going back does not return here.
            finishAffinity()
        }
    }

    /**
     * Calls at once if CALL_PHONE is already granted. Otherwise it asks for the permission with
     * request code 42, also after an earlier denial.
     */
    fun checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // No explanation is shown; the permission is requested on every tap
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.CALL_PHONE),
                42)
        } else {
            callPhone()
        }
    }


    /**
     * Handles only request 42 from checkPermission and calls at once if the first result is a
     * grant. A denial or a cancelled request, which gives empty arrays, does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 42) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                callPhone()
            }
            return
        }
    }

    /**
     * Places the call to the shared shop's mobile number, or shows a toast when there is no
     * number.
     */
    private fun callPhone() {
        val number = ShopListActivity.mCategoryShopInner?.shopMobile
        if (number != null && number != "") {
            // The permission is checked again here because callPhone is reached both from
            // checkPermission and from the permission result.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED
            ) {
                Toast.makeText(this, "Call permission not granted.", Toast.LENGTH_SHORT).show()
            } else {
                // ACTION_CALL dials straight away without the dialer confirmation step, which is
                // why CALL_PHONE is required.
                val intent = Intent(Intent.ACTION_CALL)
                intent.data = Uri.parse("tel:$number")
                startActivity(intent)
            }
        } else {
            Toast.makeText(this, "No number found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Tells whether currentTime lies in the range from initialTime, inclusive, to finalTime,
     * exclusive; all three are HH:mm:ss text. Any string that fails the pattern gives false.
     */
    private fun isTimeBetweenTwoTime(
        initialTime: String,
        finalTime: String,
        currentTime: String
    ): Boolean {
        // Accepts only zero-padded 24-hour times from 00:00:00 to 23:59:59, such as "09:05:00";
        // "9:05:00" or "24:00:00" fail.
        val reg = "^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$"

        if (initialTime.matches(reg.toRegex()) && finalTime.matches(reg.toRegex())
            && currentTime.matches(reg.toRegex())
        ) {
            var valid = false
            //Start Time
            var inTime: Date? = null
            var outTime: Date? = null
            var checkTime: Date? = null
            try {
                // With only time fields, SimpleDateFormat places the result on the same base day
                // for all three strings, so they can be compared directly.
                inTime = SimpleDateFormat("HH:mm:ss").parse(initialTime)
            } catch (e1: ParseException) {
                e1.printStackTrace()
            }

            val startTime = Calendar.getInstance()
            startTime.time = inTime

            try {
                checkTime = SimpleDateFormat("HH:mm:ss").parse(currentTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            val currentTime = Calendar.getInstance()
            currentTime.time = checkTime

            //End Time

            try {
                outTime = SimpleDateFormat("HH:mm:ss").parse(finalTime)
            } catch (e1: ParseException) {
                e1.printStackTrace()
            }

            val endTime = Calendar.getInstance()
            endTime.time = outTime

            // The strings are zero-padded HH:mm:ss, so comparing them as text orders them like
            // times. When the closing string sorts before the opening one, the range is treated as
            // crossing midnight, and as the whole day when they are equal: the end moves one day
            // later, and so does a current time before the opening, which is after midnight.
            if (finalTime.compareTo(initialTime) <= 0) {
                endTime.add(Calendar.DATE, 1)
                if (currentTime.before(startTime)) currentTime.add(Calendar.DATE, 1)
            }

            // For example, with 22:00:00 to 02:00:00 and a current time of 01:00:00, the current
            // time is before the start, so both it and the end move one day later; 01:00 of the
            // next day falls inside the range, giving true. At 21:00:00 exactly, with a range of
            // 09:30:00 to 21:00:00, the result is false because the end is excluded.
            val actualTime = currentTime.time
            if ((actualTime.after(startTime.time) ||
                        actualTime.compareTo(startTime.time) == 0)
                && actualTime.before(endTime.time)
            ) {
                valid = true
            }
            return valid
        } else {
            return false
        }
    }


    // Distance in kilometres.
    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Location.distanceBetween writes the distance in metres to index 0 of results; dividing
        // by 1000 gives kilometres, so 2350 m becomes 2.35.
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lon1, lat2, lon2, results)
        return results[0].toDouble() / 1000
    }
}

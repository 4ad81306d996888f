/*
 * Shows one shop's detail screen: header image pager, today's open or closed status, distance or
 * address, description, call and WhatsApp buttons, and the shop's category list. The shop record
 * and its images are read from static fields of ShopListActivity, while the categories are fetched
 * through NearFragmentViewModel and delivered to the observer registered in setAdapter. onCreate
 * must read the intent extras first, because callApi, the observer and the click handlers all use
 * them. For every category except Supermarket, the observer skips the list and forwards to
 * ShopProductDetailsTabActivity at tab 0, then finishes this screen. Opening hours arrive as
 * minutes of the day, are turned into clock strings and are checked by isTimeBetweenTwoTime.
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
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.example.billboxit.R
import com.example.billboxit.repository.ShopCategoeryModel
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.RecyclerItemClickListenr
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.nonNull
import com.example.billboxit.viewmodel.model.ShopInnerCategoeryDataCategory
import com.example.billboxit.viewmodel.viewmodelprovider.NearFragmentViewModel

import kotlinx.android.synthetic.main.shop_categoery_activity.*

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ShopCategoeryDetailsActivity : AppCompatActivity() {
    /**
     * Scoped to this activity by ViewModelProviders in onCreate. callApi sends the request on it
     * and setAdapter observes the result, so it must be set before either of them runs.
     */
    private var viewModel: NearFragmentViewModel? = null

    /**
     * These three are set only when the starting intent carries the matching key. callApi, the
     * observer and the list click handler all read them, so an intent that lacks one throws
     * UninitializedPropertyAccessException at the first read.
     */
    lateinit var mShopId: String
    lateinit var mCategoeryName: String
    lateinit var mShopName: String
    companion object {
        /**
         * Lives in the companion object, so it outlives this activity and is shared by all its
         * instances. The observer replaces it with each non-empty category list and never clears
         * it.
         */
        var mCategoryShopInnerCategoeryData: MutableList<ShopInnerCategoeryDataCategory>? = ArrayList()
    }
    /**
     * Set from today's timing entry. It stays false when that entry can't be read, and the open
     * check further down requires it to be true.
     */
    private var isEnable:Boolean=false
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.shop_categoery_activity)
        viewModel = ViewModelProviders.of(this).get(NearFragmentViewModel::class.java)
        if (intent!=null){
            // An intent started without any extras throws here straight away.
            val bundle=intent.extras!!
            if (bundle.containsKey("mShopId")){
                mShopId=bundle.getString("mShopId","")
            }
            if (bundle.containsKey("mCategoeryName")){
                mCategoeryName=bundle.getString("mCategoeryName","")

            }
            if (bundle.containsKey("mShopName")){
                mShopName=bundle.getString("mShopName","")
                // Only the Supermarket category gets the shop name as its header, and the match is
                // exact and case-sensitive. The check reads mCategoeryName, which the step above
                // sets only when that extra is present.
                if (mCategoeryName.equals("Supermarket")){
                    val headerTitle:TextView=findViewById(R.id.header_title)
                    headerTitle.text=mShopName
                }

            }

        }

        /*--------------internet or not------------------*/
        if (!InternetUtil.isInternetOn()) {
            // Offline, callApi is never called, so no observer is registered and this panel stays
            // until the screen is opened again.
            no_data_linear?.visibility= View.GONE
            no_internet_linear?.visibility= View.VISIBLE
            categoery_list_recycler_view?.visibility= View.GONE
            progress_bar_linear?.visibility = View.GONE
            Toast.makeText(this, "No Internet connection", Toast.LENGTH_SHORT).show()
        } else {
            // The progress panel stays up until the observer in setAdapter replaces it with the
            // list, the no-data panel or the next screen.
            no_data_linear?.visibility= View.GONE
            no_internet_linear?.visibility= View.GONE
            categoery_list_recycler_view?.visibility= View.GONE
            progress_bar_linear?.visibility = View.VISIBLE
            callApi()
        }
        image_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })
        /*-------------------API data--------------*/
        val mShopData=ShopListActivity.mCategoryShopInner
        // The address stays in this view only when there are no coordinates or no stored phone
        // location. Otherwise the distance below replaces it.
        km_text_view.text=mShopData?.shopAddress
        // day names are compared against English abbreviations below
        val sdf = SimpleDateFormat("EEE", Locale.ENGLISH)
        // With the English locale the formatter gives "Mon" to "Sun", and lowercasing makes them
        // match the branches below.
        val currentDate = sdf.format(Date())
        val day=currentDate.toLowerCase()
        val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        // Taken once, in device local time, and compared with today's window further down.
        val currentTime: String = dateFormat.format(Date())
        // Minutes of the day. Both stay 0 when no branch runs, which formats as 12:00 AM.
        var start:Int=0
        var end:Int=0
        // Each branch uses !!, so a missing timing, day entry or field throws. The catch only
        // prints it, and whatever was assigned before the throw is kept.
        try {
            if (day == "") {
                start = 0
                end = 0
            }
            if (day == "mon") {
                isEnable=mShopData?.shopTiming?.mon?.enable!!
                // Opening and closing values are minutes of the day, so 570 is 09:30. They are
                // split into hour and minute below.
                start = mShopData?.shopTiming?.mon?.open!!
                end = mShopData?.shopTiming?.mon?.close!!
            }

            if (day == "tue") {
                isEnable=mShopData?.shopTiming?.tue?.enable!!
                start = mShopData?.shopTiming?.tue?.open!!
                end = mShopData?.shopTiming?.tue?.close!!
            }

            if (day == "wed") {
                isEnable=mShopData?.shopTiming?.wed?.enable!!
                start =  mShopData?.shopTiming?.wed?.open!!
                end = mShopData?.shopTiming?.wed?.close!!
            }

            if (day == "thu") {
                isEnable=mShopData?.shopTiming?.thu?.enable!!
                start = mShopData?.shopTiming?.thu?.open!!
                end = mShopData?.shopTiming?.thu?.close!!
            }

            if (day == "fri") {
                isEnable=mShopData?.shopTiming?.fri?.enable!!
                start = mShopData?.shopTiming?.fri?.open!!
                end = mShopData?.shopTiming?.fri?.close!!
            }

            if (day == "sat") {
                isEnable=mShopData?.shopTiming?.sat?.enable!!
                start = mShopData?.shopTiming?.sat?.open!!
                end = mShopData?.shopTiming?.sat?.close!!
            }

            if (day == "sun") {
                isEnable=mShopData?.shopTiming?.sun?.enable!!
                start = mShopData?.shopTiming?.sun?.open!!
                end =  mShopData?.shopTiming?.sun?.close!!
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val date = Date()
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The Calendar keeps today's date and only its time changes. A start of 570 gives hour 9
        // and minute 30, shown as 09:30 AM. The "hh:mm aa" pattern uses the default locale, so the
        // AM/PM marker follows the device language.
        calendar.set(Calendar.HOUR_OF_DAY, start/60)
        calendar.set(Calendar.MINUTE, start%60)
        calendar.set(Calendar.SECOND, 0)
        val startTime: String = SimpleDateFormat("hh:mm aa").format(calendar.time)



        val dateEnd = Date()
        val calendarEnd = Calendar.getInstance()
        calendarEnd.time = dateEnd
        // An end of 1440 gives hour 24, which the lenient Calendar turns into midnight of the next
        // day, shown as 12:00 AM.
        calendarEnd.set(Calendar.HOUR_OF_DAY, end/60)
        calendarEnd.set(Calendar.MINUTE, end%60)
        calendarEnd.set(Calendar.SECOND, 0)
        val endTime: String = SimpleDateFormat("hh:mm aa").format(calendarEnd.time)


        // Zero-padded 24-hour strings with English digits, so a close of 1440 (hour 24) rolls over
        // on the lenient Calendar and arrives as "00:00:00", which is read as a window crossing
        // midnight, or as the whole day when the shop opens at 0. When no timing was read, isEnable
        // stays false and the shop always shows as closed.
        if (isTimeBetweenTwoTime(SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(calendar.time),
                SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(calendarEnd.time),
                currentTime) && isEnable) {
            // Open: the label shows today's closing time, for example "till 06:00 PM".
            isOpenText.visibility=View.VISIBLE
            isCloseText.visibility=View.GONE
            tillTime.text="till ".plus(endTime)
        }else{

            // Closed, whether before opening, after closing or on a disabled day: the label shows
            // today's opening time, never the next day's.
            isOpenText.visibility=View.GONE
            isCloseText.visibility=View.VISIBLE
            tillTime.text="open ".plus(startTime)
        }
        /*-------------------get distance-------------*/
        val mLength= mShopData?.shopGeoLocation?.coordinates?.size!!
        // The distance replaces the address only when coordinates exist and a phone latitude is
        // stored. The stored longitude is then read with !! and parsed with no fallback, so it
        // must be present and numeric as well.
        if (mLength>0 && SharedPrefsUtils.getStringPreference(this, Constants.latitude,"") != ""){
            // Index 0 is read as latitude and index 1 as longitude, so a non-empty list needs at
            // least two entries that parse as numbers.
            val latitudeShop=mShopData?.shopGeoLocation?.coordinates?.get(0)?.trim()?.toDouble()!!
            val longitudeShop=mShopData?.shopGeoLocation?.coordinates?.get(1)?.trim()?.toDouble()!!
            val latitudePhone=SharedPrefsUtils.getStringPreference(this, Constants.latitude,"")?.toDouble()!!
            val longitudePhone=SharedPrefsUtils.getStringPreference(this, Constants.longitude,"")?.toDouble()!!
            val distance=distance(latitudeShop,longitudeShop,latitudePhone,longitudePhone)
            // Locale.US forces a dot as decimal separator, so Double.valueOf can parse the string
            // back. The Double then prints without trailing zeros: 3.456 becomes "3.46", while 3.5
            // becomes "3.50" and then "3.5 Kms".
            val twoDecimal = "%.2f".format(Locale.US, distance)
            val converted = java.lang.Double.valueOf(twoDecimal)

           km_text_view.text=converted.toString()+ " Kms"
        }
        // The listener is set even when the address is shown. The destination must have two
        // numeric coordinates, or the tap throws.
        km_text_view.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // With no stored phone location the start is left empty.
                val uri:Uri=Uri.parse("http://maps.google.com/maps?saddr="+(SharedPrefsUtils.getStringPreference(this@ShopCategoeryDetailsActivity, Constants.latitude,"")?.toDoubleOrNull() ?: "")+","+
                        (SharedPrefsUtils.getStringPreference(this@ShopCategoeryDetailsActivity, Constants.longitude,"")?.toDoubleOrNull() ?: "")
                                +"&daddr="+mShopData?.shopGeoLocation?.coordinates!!.get(0).trim().toDouble()+","+
                        mShopData?.shopGeoLocation?.coordinates?.get(1)?.trim()?.toDouble()!!)
                val intent=Intent(Intent.ACTION_VIEW,uri)
                startActivity(intent)
            }
        })

        // An empty or missing description uses INVISIBLE rather than GONE, so the view still takes
        // its space in the layout.
        if (ShopListActivity.mCategoryShopInner?.shopDescription!=null && ShopListActivity.mCategoryShopInner?.shopDescription!="" ){
            description_text_view.text= ShopListActivity.mCategoryShopInner?.shopDescription
        }else{
            description_text_view.visibility=View.INVISIBLE
        }

        call_image_view.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                checkPermission()
            }
        })

        whatsapp_image_view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // Sends a smsto: URI restricted to the WhatsApp package, with "Hi" passed as
                // sms_body. A missing or empty number only shows a toast.
                val message="Hi"
                val number=ShopListActivity.mCategoryShopInner?.shopWhatsappNumber
                if (number!=null && number !=""){
                    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"+number))
                    intent.putExtra("sms_body", message)
                    intent.setPackage("com.whatsapp")
                    startActivity(intent)
                }else{
                    Toast.makeText(this@ShopCategoeryDetailsActivity,"No contact available", Toast.LENGTH_SHORT).show()
                }

            }
        })
        // Tapping a row opens the product tab screen with the row position as a String tab index,
        // then finishes this screen so Back skips it. A long press only prints.
        categoery_list_recycler_view?.let {
            it.addOnItemTouchListener(RecyclerItemClickListenr(this, categoery_list_recycler_view, object :
                RecyclerItemClickListenr.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    val intent = Intent(this@ShopCategoeryDetailsActivity, ShopProductDetailsTabActivity::class.java)
                    intent.putExtra("mShopId", mShopId)
                    intent.putExtra("mShopName", mShopName)
                    intent.putExtra("mTabPos", "" + position)
                    intent.putExtra("mCategoeryName", mCategoeryName)
                    this@ShopCategoeryDetailsActivity.overridePendingTransition(0, 0)
                    startActivity(intent)
                    finish()
                }

                override fun onItemLongClick(view: View?, position: Int) {
                    println("onItemLongClick")
                }
            }))
        }

        // The pager and arrows are wired only when the image list exists. With null images the
        // pager has no adapter and the arrows keep their layout visibility.
        if (ShopListActivity.mCategoryShopInnerImage!=null){
            view_pager_header.adapter= SlidingImage_Adapter(this, ShopListActivity.mCategoryShopInnerImage!!)
            indicator.setViewPager(view_pager_header)

            left_image_view.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    // ViewPager clamps the requested index to the page range, so left on the first
                    // page or right on the last page stays put.
                    view_pager_header.setCurrentItem(view_pager_header.currentItem - 1)
                }
            })
            right_image_view.setOnClickListener(object :View.OnClickListener{
                override fun onClick(p0: View?) {
                    view_pager_header.setCurrentItem(view_pager_header.currentItem + 1)
                }
            })
            // An empty list hides both arrows here, since there is no page to scroll.
            // onPageScrolled below handles every other size.
            if (ShopListActivity.mCategoryShopInnerImage!!.size==0){
                left_image_view.visibility=View.GONE
                right_image_view.visibility=View.GONE
            }
            view_pager_header.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Arrows follow the position reported while scrolling. One image hides both
                    // arrows, the first page hides left, the last page hides right, and any other
                    // page shows both; with 3 images, position 1 shows both.
                    if (ShopListActivity.mCategoryShopInnerImage!!.size==1){
                        left_image_view.visibility=View.GONE
                        right_image_view.visibility=View.GONE
                    }else{
                        if (position == 0){
                            left_image_view.visibility=View.GONE
                            right_image_view.visibility=View.VISIBLE
                        }else if (position== ShopListActivity.mCategoryShopInnerImage!!.size -1){
                            left_image_view.visibility=View.VISIBLE
                            right_image_view.visibility=View.GONE
                        }else{
                            left_image_view.visibility=View.VISIBLE
                            right_image_view.visibility=View.VISIBLE
                        }
                    }

                }

                override fun onPageSelected(position: Int) {

                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
        }

    }
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
            != PackageManager.PERMISSION_GRANTED) {
            // Asked on every tap, also after a denial; onRequestPermissionsResult places the call
            // once it is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE),42)
        } else { callPhone() }
    }
    /**
     * Only a grant for request code 42 places the call. A denial or any other code does nothing,
     * so the user has to tap again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 42 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone()
        }
    }
    /**
     * Reads the number from ShopListActivity's static shop at tap time. The permission is checked
     * again because ACTION_CALL dials directly and needs CALL_PHONE; without it only a toast
     * shows.
     */
    private fun callPhone() {
        val mobileNo = ShopListActivity.mCategoryShopInner?.shopMobile
        if (mobileNo!=null && mobileNo != ""){
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Call permission not granted.", Toast.LENGTH_SHORT).show()
                return
            }
            val callIntent = Intent(Intent.ACTION_CALL)
            callIntent.data = Uri.parse("tel:$mobileNo")
            startActivity(callIntent)
        }else{
            Toast.makeText(this,"No number found", Toast.LENGTH_SHORT).show()
        }



    }
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    @SuppressLint("WrongConstant")
    private fun callApi() {
        // The request carries only the shop id, and the stored token goes beside it. setAdapter
        // runs once per onCreate, so each launch adds one observer bound to this activity's
        // lifecycle.
        val mRequest=ShopCategoeryModel()
        mRequest.shop_id=mShopId
        viewModel?.getShopCategoery(SharedPrefsUtils.getStringPreference(this,Constants.TOKEN,"")!!, mRequest)
        setAdapter()
    }

    private fun setAdapter() {
        // A null or empty list both fall to the else branch and show the no-data panel.
        viewModel?.mCategoryShopInnerCategoeryData?.nonNull()?.observe(this, object :
            Observer<List<ShopInnerCategoeryDataCategory>> {
            override fun onChanged(it: List<ShopInnerCategoeryDataCategory>?) {
                if (it != null && it.isNotEmpty()) {
                    mCategoryShopInnerCategoeryData = it as MutableList<ShopInnerCategoeryDataCategory>
                    // Only Supermarket shops show the list here. Every other category sets the
                    // adapter while the list stays hidden, then opens the product tab screen at
                    // tab 0 and finishes this one.
                    if (mCategoeryName.equals("Supermarket")){
                        no_data_linear?.visibility= View.GONE
                        no_internet_linear?.visibility= View.GONE
                        categoery_list_recycler_view?.visibility= View.VISIBLE
                        progress_bar_linear?.visibility = View.GONE
                        categoery_list_recycler_view?.adapter= ShopInnerCategoeryAdapter(this@ShopCategoeryDetailsActivity,it)
                    }else{
                        no_data_linear?.visibility= View.GONE
                        no_internet_linear?.visibility= View.GONE
                        categoery_list_recycler_view?.visibility= View.GONE
                        progress_bar_linear?.visibility = View.VISIBLE
                        categoery_list_recycler_view?.adapter= ShopInnerCategoeryAdapter(this@ShopCategoeryDetailsActivity,it)
                        val intent = Intent(this@ShopCategoeryDetailsActivity, ShopProductDetailsTabActivity::class.java)
                        intent.putExtra("mShopId", mShopId)
                        intent.putExtra("mShopName", mShopName)
                        intent.putExtra("mTabPos", 0.toString())
                        intent.putExtra("mCategoeryName", mCategoeryName)
                        startActivity(intent)
                        // Called after startActivity, so the switch to the tab screen runs with no
                        // animation.
                        this@ShopCategoeryDetailsActivity.overridePendingTransition(0, 0)
                        finish()
                    }


                } else {
                    no_data_linear?.visibility= View.VISIBLE
                    no_internet_linear?.visibility= View.GONE
                    categoery_list_recycler_view?.visibility= View.GONE
                    progress_bar_linear?.visibility = View.GONE
                }
            }
        })
    }
    private fun isTimeBetweenTwoTime(
        initialTime: String,
        finalTime: String,
        currentTime: String
    ): Boolean {
        // Accepts only zero-padded 24-hour times from 00:00:00 to 23:59:59. Any other string, such
        // as "9:30:00", makes the method return false.
        val reg = "^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$"

        if (initialTime.matches(reg.toRegex()) && finalTime.matches(reg.toRegex()) && currentTime.matches(reg.toRegex())) {

            // Once the regex check passes, each parse succeeds, so the !! after it holds. All
            // three strings are parsed onto the same epoch day, so only the time of day decides
            // the comparisons.
            var date: Date? = null
            try {
                date = SimpleDateFormat("HH:mm:ss").parse(initialTime)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            val startCalendar = Calendar.getInstance()
            startCalendar.time = date!!

            try {
                date = SimpleDateFormat("HH:mm:ss").parse(currentTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                date = null
            }

            val nowCalendar = Calendar.getInstance()
            nowCalendar.time = date!!

            try {
                date = SimpleDateFormat("HH:mm:ss").parse(finalTime)
            } catch (e: ParseException) {
                e.printStackTrace()
                date = null
            }

            val endCalendar = Calendar.getInstance()
            endCalendar.time = date!!

            // Zero-padded HH:mm:ss strings sort in time order, so a smaller end string means the
            // window crosses midnight, and an equal one that it spans the whole day. Then the end
            // moves one day later, and so does a current time before the start. For 22:00:00 to
            // 02:00:00, a current time of 01:00:00 becomes tomorrow 01:00 and 23:00:00 stays today;
            // both lie between today 22:00 and tomorrow 02:00.
            if (finalTime.compareTo(initialTime) <= 0) {
                endCalendar.add(Calendar.DATE, 1)
                if (currentTime.compareTo(initialTime) < 0) nowCalendar.add(Calendar.DATE, 1)

            }

            val actualTime = nowCalendar.time
            // The start is inclusive and the end exclusive, so 09:00:00 counts as open in a 09:00
            // to 18:00 window and 18:00:00 does not. Equal start and end match at any time.
            return if (actualTime.after(startCalendar.time) ||
                actualTime.compareTo(startCalendar.time) == 0
            ) actualTime.before(endCalendar.time) else false

        } else
            return false
    }
    /**
     * Location.distanceBetween writes the distance in metres into results[0], which needs a length
     * of at least 1. Dividing by 1000 gives kilometres, so 2500 m returns 2.5.
     */
    private fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        //distance in kilometres
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lon1, lat2, lon2, results)
        return results[0].toDouble() / 1000
    }
}

/*
 * Runs the app's main screen: a bottom navigation bar swaps fragments into a frame container, and
 * the activity also handles coarse location permission, caches the last known location in shared
 * preferences, compares the installed version code with the server's, and registers a push token.
 * When its intent carries a "type" of "common" and a non-empty "store_id", it chains two backend
 * calls, first shop categories and then shop details. It stores their results in static fields on
 * ShopCategoeryDetailsActivity and ShopListActivity, and only then opens
 * ShopProductDetailsTabActivity. One progress dialog, created in onCreate, is shared by every
 * chain run from onCreate, onNewIntent and onResume.
 */
package com.example.billboxit.view.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders

import com.example.billboxit.R
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.Img
import com.example.billboxit.repository.ShopCategoeryModel
import com.example.billboxit.repository.ShopDeatails
import com.example.billboxit.repository.WebServiceClient
import com.example.billboxit.view.ui.nearme.CartFragment
import com.example.billboxit.view.ui.nearme.NearFragment
import com.example.billboxit.view.ui.nearme.ShopCategoeryDetailsActivity
import com.example.billboxit.view.ui.nearme.ShopListActivity
import com.example.billboxit.view.ui.nearme.ShopProductDetailsTabActivity
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.Utils
import com.example.billboxit.viewmodel.model.AppVersionResponseModel
import com.example.billboxit.viewmodel.model.ShopInnerCategoery
import com.example.billboxit.viewmodel.model.ShopInnerCategoeryDataCategory
import com.example.billboxit.viewmodel.viewmodelprovider.NearFragmentViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.iid.FirebaseInstanceId

import retrofit2.Call
import retrofit2.Response

class HomeActivity : AppCompatActivity() {
    /**
     * Set by the first back press and cleared by a delayed runnable 2000 ms later. A second press
     * while it is true exits the process.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * Holds the fragment most recently handed to loadFragment. Every navigation tap replaces it
     * with a new instance.
     */
    private var fragment: Fragment? = null
    /**
     * Created in onCreate. The shown code uses it only to register the push token.
     */
    private var viewModel: NearFragmentViewModel? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private val TAG = "MainActivity"
    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult. Results arriving
     * with any other code are ignored.
     */
    private val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    /**
     * Built in onCreate, which always runs before onNewIntent or onResume can use this lateinit
     * field. It cannot be cancelled by the user, so only the network callbacks hide it.
     */
    lateinit var mProgressDialog: ProgressDialog
    /**
     * Stays null until the end of onCreate. It is shown only when the server reports a newer
     * version code.
     */
    private var dialogVersion: Dialog?=null
    /**
     * Read from intent extras by onCreate, onNewIntent and onResume. An intent without the extra
     * keeps the previous value.
     */
    private var type=""
    /**
     * Compared against "" before any shop request starts. It is sent both in the category model
     * and as the details-call argument.
     */
    var store_id=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor()
        setContentView(R.layout.activity_main2)

        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        viewModel = ViewModelProviders.of(this).get(NearFragmentViewModel::class.java)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mProgressDialog = ProgressDialog(
            this,
            R.style.AppCompatAlertDialogStyle
        )
        mProgressDialog.isIndeterminate = false
        mProgressDialog.setCancelable(false)
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        try {
            val intent=intent
            if(intent.hasExtra("type")){
                // If the extra exists but is not a String, getStringExtra returns null and !!
                // throws. The catch at the bottom of this try absorbs that.
                type=intent.getStringExtra("type")!!
            }
            if(intent.hasExtra("store_id")){
                store_id=intent.getStringExtra("store_id")!!
            }
            // Both conditions must hold. For example, type "common" with store_id "" skips all
            // network work and no dialog is shown.
            if(type.equals("common")&&!store_id.equals("")) {
                // The shop opens once per intent: a later onResume finds no type and skips the
                // chain.
                type=""
                intent.removeExtra("type")
                // Shown before the first call. It is hidden in either failure callback, after a
                // non-200 category response or after the details response.
                Utils.showProgressDialog(mProgressDialog, "", getString(R.string.please_wait))
                val model = ShopCategoeryModel()
                model.shop_id=store_id
                val api = WebServiceClient.client.create(BackEndApi::class.java)
                // Uses "" as the default when no token is stored, and sends that value as the auth
                // header argument.
                val authToken: String = SharedPrefsUtils.getStringPreference(this, Constants.TOKEN,"")!!

                api.getShopCategoery(authToken,model).enqueue(object : retrofit2.Callback<ShopInnerCategoery> {
                    override fun onFailure(call: Call<ShopInnerCategoery>, t: Throwable) {
                        t.printStackTrace()
                        // Hides the dialog only if it is showing, so a dialog already dismissed is
                        // left alone.
                        if (mProgressDialog != null && mProgressDialog.isShowing) {
                            Utils.hideProgressDialog(mProgressDialog)
                        }
                    }
                    override fun onResponse(call: Call<ShopInnerCategoery>, response: Response<ShopInnerCategoery>) {
                        if (response.code() == 200) {
                            val categoery=response.body()
                            // Passes the category list to the next screens through a static field
                            // rather than the intent. The cast is to a nullable type, so a null
                            // body or data stores null instead of throwing.
                            ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData=  categoery?.data?.categories as MutableList<ShopInnerCategoeryDataCategory>?

                            val api = WebServiceClient.client.create(BackEndApi::class.java)
                            val authToken: String = SharedPrefsUtils.getStringPreference(this@HomeActivity, Constants.TOKEN,"")!!

                            // Starts only after categories come back with 200. The details screen
                            // therefore never opens before the category static has been assigned.
                            api.callApiShopDetailsNotification(authToken,store_id).enqueue(object : retrofit2.Callback<ShopDeatails> {
                                    override fun onFailure(call: Call<ShopDeatails>, t: Throwable) {
                                        t.printStackTrace()
                                        Utils.hideProgressDialog(mProgressDialog)

                                    }

                                    override fun onResponse(call: Call<ShopDeatails>, response: Response<ShopDeatails>) {
                                        // Replaces the image list only when it is non-null and
                                        // non-empty. Otherwise the value left by an earlier shop
                                        // remains in the static.
                                        if (response?.body()?.data?.shopDetails?.shopImage != null && response.body()?.data?.shopDetails?.shopImage!!.isNotEmpty()) {
                                            ShopListActivity.mCategoryShopInnerImage= response.body()?.data?.shopDetails?.shopImage as MutableList<Img>
                                        }
                                        // Assigned even when the body is null, which clears any
                                        // earlier shop's details.
                                        ShopListActivity.mCategoryShopInner=  response.body()?.data?.shopDetails
                                        Utils.hideProgressDialog(mProgressDialog)
                                        // The target screen reads the shop id, the name, tab
                                        // position "0" as a string and an empty category name from
                                        // these extras.
                                        val mIntent= Intent(this@HomeActivity, ShopProductDetailsTabActivity::class.java)
                                        mIntent.putExtra("mShopId",store_id)
                                        mIntent.putExtra("mShopName", response?.body()?.data?.shopDetails?.shopName)
                                        mIntent.putExtra("mTabPos", "0")
                                        mIntent.putExtra("mCategoeryName", "")
                                        startActivity(mIntent)
                                    }
                                })
                        } else {
                            Utils.hideProgressDialog(mProgressDialog)
                        }
                    }
                })
            }

        }catch (e:Exception){
            // Catches failures from reading the extras or from starting the calls. Failures inside
            // the async callbacks happen later and are not caught here.
            e.printStackTrace()
        }


        // load fragment
        val extras = intent.extras
        // Setting selectedItemId triggers the navigation listener, which loads CartFragment. If
        // the key is present with any value other than "true", no fragment is loaded at this
        // point.
        if (extras != null && extras.containsKey("select_shop_list")) {
            if (extras.getString("select_shop_list") == "true") {
                navView.selectedItemId = R.id.navigation_shop_list
            }
        } else {
            // Default start screen when the intent has no "select_shop_list" extra.
            fragment = NearFragment()
            fragment?.let { loadFragment(it) }
        }
        // Runs asynchronously. Retrofit delivers the response on the main thread after onCreate
        // returns, so by then dialogVersion has already been built below.
        callApiAppVersion()
        val token = SharedPrefsUtils.getStringPreference(this, Constants.TOKEN, "")
        // Push registration runs only when a non-empty auth token is stored, because the token is
        // passed along with the device token.
        if (token!=""){
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // A failed instance-id task skips registration without retrying or
                        // reporting.
                        return@OnCompleteListener
                    }


                    // Get new Instance ID token
                    val deviceToken = task.result?.token
                    // deviceToken is nullable and is forwarded as it is.
                    viewModel?.registerFcm(deviceToken,
                        SharedPrefsUtils.getStringPreference(this@HomeActivity, Constants.TOKEN,"")!!
                    )

                })
        }

        // Full-screen dialog with no title and a transparent background. Because setCancelable is
        // false, the back button does not close it.
        dialogVersion = Dialog (this)
        dialogVersion!!.setCancelable(false)
        dialogVersion!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.dialog_update, null)
        dialogVersion!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogVersion!!.setContentView(view)
        dialogVersion!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // First tries the store's market scheme. If no app handles it, startActivity throws and
        // the catch opens the same listing as a web page instead.
        view.findViewById<TextView>(R.id.go_to_google_play).setOnClickListener {
            val appPackageName = packageName
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (e: Exception) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                    )
                )
            }
        }
    }



    /**
     * Compares the server's appVersionAndroid, converted to Int, with the installed versionCode.
     * For example, server 12 against installed 11 shows the dialog, while 11 against 11 does not.
     * A null or non-numeric value throws inside the try and is only logged. Transport failures are
     * ignored.
     */
    private fun callApiAppVersion() {
        val api = WebServiceClient.client.create(BackEndApi::class.java)
        api.getAppVersion().enqueue(object : retrofit2.Callback<AppVersionResponseModel> {
            override fun onResponse(call: Call<AppVersionResponseModel>?, response: Response<AppVersionResponseModel>?) {
                // The !! assumes a non-null response, which Retrofit always supplies to
                // onResponse.
                if (response!!.code()==200){
                    val mResponse=response.body()
                    try {
                        val pInfo: PackageInfo= packageManager.getPackageInfo(packageName, 0)
                        val version = pInfo.versionCode
                        if (mResponse?.data?.appVersionAndroid?.toInt()!! >version) {
                            dialogVersion?.show()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }

            override fun onFailure(call: Call<AppVersionResponseModel>?, t: Throwable?) {
            }
        })
    }

    private fun loadFragment(fragment: Fragment) {
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Replace removes the current fragment in frame_container. addToBackStack records each
        // swap, so repeated tab taps build up entries.
        transaction.replace(R.id.frame_container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    override fun onBackPressed() {
        // On the second press within the window, the default back handling runs, the exit
        // animation is suppressed, and System.exit(0) ends the process.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed()
            overridePendingTransition(0, 0)
            System.exit(0)
            return
        }

        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
        // Creates a Handler on the main looper. After 2000 ms it clears the flag, so a second
        // press must come within that time.
        Handler().postDelayed(Runnable { doubleBackToExitPressedOnce = false }, 2000)
    }

    /**
     * Runs every time the activity becomes visible. Location is refreshed each time, or permission
     * is requested again while it is still missing.
     */
    override fun onStart() {
        super.onStart()
        if (!checkPermissions()) {
            requestPermissions()
        } else {
            getLastLocation()
        }
    }

    /**
     * The lint suppression depends on callers: getLastLocation is reached only after
     * checkPermissions returns true or the permission is granted.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        fusedLocationClient.lastLocation
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful && task.result != null) {
                    SharedPrefsUtils.setStringPreference(this@HomeActivity, Constants.latitude, task.result!!.latitude.toString())
                    SharedPrefsUtils.setStringPreference(this@HomeActivity, Constants.longitude, task.result!!.longitude.toString())
                } else {
                    Log.w(TAG, "getLastLocation:exception", task.exception)
                    showSnackbar(R.string.no_location_detected)
                }
            }
    }

    /**
     * The action button is added only when both an action string id and a listener are given. The
     * defaults 0 and null give a plain message.
     */
    private fun showSnackbar(snackStrId: Int, actionStrId: Int = 0, listener: View.OnClickListener? = null) {
        val snackbar = Snackbar.make(findViewById(android.R.id.content), getString(snackStrId), Snackbar.LENGTH_SHORT)
        if (actionStrId != 0 && listener != null) {
            snackbar.setAction(getString(actionStrId), listener)
        }
        snackbar.show()
    }

    /**
     * Checks only coarse location. Fine location is never requested here.
     */
    private fun checkPermissions(): Boolean {
        return ActivityCompat.checkSelfPermission(this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(
            this@HomeActivity,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_PERMISSIONS_REQUEST_CODE
        )
    }

    /**
     * In the rationale case, the system prompt appears only if the user taps OK on the short
     * snackbar. If it times out, the next request happens on the following onStart.
     */
    private fun requestPermissions() {
        val shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            this@HomeActivity,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.")
            showSnackbar(R.string.permission_rationale, android.R.string.ok, View.OnClickListener {
                // Request permission
                startLocationPermissionRequest()
            })
        } else {
            Log.i(TAG, "Requesting permission")
            startLocationPermissionRequest()
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        Log.i(TAG, "onRequestPermissionResult")
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty array means the permission dialog was interrupted. Nothing is shown, and
            // the next onStart asks again.
            if (grantResults.isEmpty()) {
                Log.i(TAG, "User interaction was cancelled.")
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLastLocation()
            } else {
                // After a denial, the snackbar's settings action opens the application details
                // screen. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                showSnackbar(R.string.permission_denied_explanation, R.string.settings,
                    View.OnClickListener {
                        // Build intent that displays the App settings screen.
                        val intent = Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package",
                                "com.billbag.wardlevel", null)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        startActivity(intent)
                    })
            }
        }
    }


    /**
     * On API 23 and above, the light-status-bar flag makes the icons dark so they stay visible on
     * the white bar. The color is set on every version.
     */
    private fun changeStatusBarColor() {
        if (VERSION.SDK_INT >= VERSION_CODES.M) {
            val window = this.window
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces getIntent() so that onResume, which the framework calls after onNewIntent,
        // reads these new extras rather than the launch intent's.
        setIntent(intent)
        try {
            // A null intent makes !! throw, and the catch below absorbs it. The shop chain that
            // follows repeats the one in onCreate.
            if(intent?.hasExtra("type")!!){
                type=intent.getStringExtra("type")!!
            }
            if(intent?.hasExtra("store_id")!!){
                store_id=intent.getStringExtra("store_id")!!
            }
            if(type.equals("common")&&!store_id.equals("")) {
                type=""
                intent?.removeExtra("type")
                Utils.showProgressDialog(mProgressDialog, "", getString(R.string.please_wait))
                val model = ShopCategoeryModel()
                model.shop_id=store_id
                val api = WebServiceClient.client.create(BackEndApi::class.java)
                val authToken: String = SharedPrefsUtils.getStringPreference(this, Constants.TOKEN,"")!!
                api.getShopCategoery(authToken,model).enqueue(object : retrofit2.Callback<ShopInnerCategoery> {
                    override fun onFailure(call: Call<ShopInnerCategoery>, t: Throwable) {
                        t.printStackTrace()
                        if (mProgressDialog != null && mProgressDialog.isShowing) {
                            Utils.hideProgressDialog(mProgressDialog)
                        }
                    }
                    override fun onResponse(call: Call<ShopInnerCategoery>, response: Response<ShopInnerCategoery>) {
                        if (response.code() == 200) {
                            val categoery=response.body()
                            ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData=  categoery?.data?.categories as MutableList<ShopInnerCategoeryDataCategory>?
                            val api = WebServiceClient.client.create(BackEndApi::class.java)
                            val authToken: String = SharedPrefsUtils.getStringPreference(this@HomeActivity, Constants.TOKEN,"")!!
                            api.callApiShopDetailsNotification(authToken,store_id).enqueue(object : retrofit2.Callback<ShopDeatails> {
                                    override fun onFailure(call: Call<ShopDeatails>, t: Throwable) {
                                        t.printStackTrace()
                                        Utils.hideProgressDialog(mProgressDialog)

                                    }

                                    override fun onResponse(call: Call<ShopDeatails>, response: Response<ShopDeatails>) {
                                        if (response?.body()?.data?.shopDetails?.shopImage != null && response.body()?.data?.shopDetails?.shopImage!!.isNotEmpty()) {
                                            ShopListActivity.mCategoryShopInnerImage= response.body()?.data?.shopDetails?.shopImage as MutableList<Img>
                                        }
                                        ShopListActivity.mCategoryShopInner=  response.body()?.data?.shopDetails
                                        Utils.hideProgressDialog(mProgressDialog)
                                        val mIntent= Intent(this@HomeActivity, ShopProductDetailsTabActivity::class.java)
                                        mIntent.putExtra("mShopId",store_id)
                                        mIntent.putExtra("mShopName", response?.body()?.data?.shopDetails?.shopName)
                                        mIntent.putExtra("mTabPos", "0")
                                        mIntent.putExtra("mCategoeryName", "")
                                        startActivity(mIntent)
                                    }
                                })
                        } else {
                            Utils.hideProgressDialog(mProgressDialog)
                        }
                    }
                })
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Rereads getIntent() on every resume. onCreate and onNewIntent have already used and removed
     * the type extra of the shop they opened, so returning here does not open it again.
     */
    override fun onResume() {
        super.onResume()
        try {
            val intent=intent
            // Because type and store_id are fields, a resume with an intent lacking these extras
            // still uses the values read earlier.
            if(intent?.hasExtra("type")!!){
                type=intent.getStringExtra("type")!!
            }
            if(intent?.hasExtra("store_id")!!){
                store_id=intent.getStringExtra("store_id")!!
            }
            if(type.equals("common")&&!store_id.equals("")) {
                type=""
                intent?.removeExtra("type")
                Utils.showProgressDialog(mProgressDialog, "", getString(R.string.please_wait))
                val model = ShopCategoeryModel()
                model.shop_id=store_id
                val api = WebServiceClient.client.create(BackEndApi::class.java)
                val authToken: String = SharedPrefsUtils.getStringPreference(this, Constants.TOKEN,"")!!
                api.getShopCategoery(authToken,model).enqueue(object : retrofit2.Callback<ShopInnerCategoery> {
                    override fun onFailure(call: Call<ShopInnerCategoery>, t: Throwable) {
                        t.printStackTrace()
                        if (mProgressDialog != null && mProgressDialog.isShowing) {
                            Utils.hideProgressDialog(mProgressDialog)
                        }
                    }
                    override fun onResponse(call: Call<ShopInnerCategoery>, response: Response<ShopInnerCategoery>) {
                        if (response.code() == 200) {
                            val categoery=response.body()
                            ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData=  categoery?.data?.categories as MutableList<ShopInnerCategoeryDataCategory>?
                            val api = WebServiceClient.client.create(BackEndApi::class.java)
                            val authToken: String = SharedPrefsUtils.getStringPreference(this@HomeActivity, Constants.TOKEN,"")!!
                            api.callApiShopDetailsNotification(authToken,store_id).enqueue(object : retrofit2.Callback<ShopDeatails> {
                                    override fun onFailure(call: Call<ShopDeatails>, t: Throwable) {
                                        t.printStackTrace()
                                        Utils.hideProgressDialog(mProgressDialog)

                                    }

                                    override fun onResponse(call: Call<ShopDeatails>, response: Response<ShopDeatails>) {
                                        if (response?.body()?.data?.shopDetails?.shopImage != null && response.body()?.data?.shopDetails?.shopImage!!.isNotEmpty()) {
                                            ShopListActivity.mCategoryShopInnerImage= response.body()?.data?.shopDetails?.shopImage as MutableList<Img>
                                        }
                                        ShopListActivity.mCategoryShopInner=  response.body()?.data?.shopDetails
                                        Utils.hideProgressDialog(mProgressDialog)
                                        val mIntent= Intent(this@HomeActivity, ShopProductDetailsTabActivity::class.java)
                                        mIntent.putExtra("mShopId",store_id)
                                        mIntent.putExtra("mShopName", response?.body()?.data?.shopDetails?.shopName)
                                        mIntent.putExtra("mTabPos", "0")
                                        mIntent.putExtra("mCategoeryName", "")
                                        startActivity(mIntent)
                                    }
                                })
                        } else {
                            Utils.hideProgressDialog(mProgressDialog)
                        }
                    }
                })
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Each tap creates a new fragment instance and loads it. Returning true marks the item as
     * selected, while an unmatched id returns false and the selection does not change.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {
            R.id.navigation_near_me -> {
                fragment = NearFragment()
                fragment?.let { loadFragment(it) }
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_refer -> {
                fragment = ReferFragment()
                fragment?.let { loadFragment(it) }
                return@OnNavigationItemSelectedListener true
            }

            R.id.navigation_orders_list -> {
                fragment = OrderFragment()
                fragment?.let { loadFragment(it) }
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_wish_list -> {
                fragment = WishListFragment()
                fragment?.let { loadFragment(it) }
                return@OnNavigationItemSelectedListener true
            }
            // The shop-list tab loads CartFragment. This is also the path taken when onCreate sets
            // selectedItemId from the "select_shop_list" extra.
            R.id.navigation_shop_list -> {
                fragment = CartFragment()
                fragment?.let { loadFragment(it) }
                return@OnNavigationItemSelectedListener true
            }
        }
        false
    }
}

/*
 * Lists the shops of one category near the device and opens a shop's details on tap. onCreate
 * reads the category id and name from the launching intent. It then either shows the no-internet
 * panel, or shows the progress panel and runs callApi, which sends the stored location, id and
 * token to the view model. Through setAdapter it also observes the result. Each branch leaves
 * exactly one of the four panels visible.
 */
package com.example.billboxit.view.ui.nearme

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.example.billboxit.R
import com.example.billboxit.repository.Img
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.RecyclerItemClickListenr
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.nonNull
import com.example.billboxit.viewmodel.model.LocationModel
import com.example.billboxit.viewmodel.model.ShopList
import com.example.billboxit.viewmodel.viewmodelprovider.NearFragmentViewModel
import kotlinx.android.synthetic.main.categoery_deatils_activity.*

class ShopListActivity : AppCompatActivity(){

    private var viewModel: NearFragmentViewModel? = null
    private var mShopId = ""
    private var mShopName = ""
    // Holds the shops last delivered by the observer. Click handling indexes it by adapter
    // position, so it must be the same list the adapter was given.
    private var mList: MutableList<ShopList>? = ArrayList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeStatusBarColor()
        // The status bar is styled first, but the synthetic view properties used below need
        // setContentView to have run.
        setContentView(R.layout.categoery_deatils_activity)


        viewModel = ViewModelProviders.of(this!!).get(NearFragmentViewModel::class.java)


        if (this.intent != null) {
            val bundle = this.intent.extras
            if (bundle!!.containsKey("mShopId")) {
                mShopId = bundle.getString("mShopId", "")
            }
            if (bundle.containsKey("mShopName")) {
                mShopName = bundle.getString("mShopName", "")
                header_title.text = mShopName
            }
        }
        // Without a connection callApi is never called, so no observer is registered and the
        // screen stays on the no-internet panel.
        if (!InternetUtil.isInternetOn()!!) {
            no_data_linear?.setVisibility(View.GONE)
            no_internet_linear?.setVisibility(View.VISIBLE)
            categoery_list_recycler_view?.setVisibility(View.GONE)
            progress_bar_linear?.setVisibility(View.GONE)
            Toast.makeText(this, "No Internet connection", Toast.LENGTH_SHORT).show()
        } else {
            no_data_linear?.setVisibility(View.GONE)
            no_internet_linear?.setVisibility(View.GONE)
            categoery_list_recycler_view?.setVisibility(View.GONE)
            progress_bar_linear?.setVisibility(View.VISIBLE)
            callApi()
        }



        image_back.setOnClickListener { finish() }

        categoery_list_recycler_view?.addOnItemTouchListener(
                RecyclerItemClickListenr(this, categoery_list_recycler_view, object : RecyclerItemClickListenr.OnItemClickListener {

                    override fun onItemClick(view: View, i: Int) {

                        // The row is stored in the companion before startActivity, so those fields
                        // are set before the next activity starts. Position i indexes mList, which
                        // setAdapter assigns in the same branch that makes the list visible.
                        mCategoryShopInnerImage = mList?.get(i)?.shopImage as MutableList<Img>?
                        mCategoryShopInner = mList?.get(i)
                        val intent = Intent(this@ShopListActivity, ShopCategoeryDetailsActivity::class.java)
                        intent.putExtra("mShopId", mList!!.get(i).id)
                        intent.putExtra("mShopName", mList!!.get(i).shopName)
                        intent.putExtra("mCategoeryName", mShopName)
                        startActivity(intent)


                    }

                    override fun onItemLongClick(view: View?, i: Int) {
                        println("onItemLongClick")
                    }
                })
        )

    }


    private fun callApi() {
        val mStringList = ArrayList<String>()

        var mLocationModel = LocationModel()


        // user_location is the device's stored latitude and longitude, in this order.
        mStringList.add(SharedPrefsUtils.getStringPreference(this, Constants.latitude, "")!!)
        mStringList.add(SharedPrefsUtils.getStringPreference(this, Constants.longitude, "")!!)

        mLocationModel.user_location = mStringList
        mLocationModel.shop_category_id = mShopId

        viewModel?.getNearMeShops(SharedPrefsUtils.getStringPreference(this, Constants.TOKEN, "")!!, mLocationModel)
        // The observer is attached after the request starts. LiveData still delivers its latest
        // value once this activity is started, so an early result is not missed.
        setAdapter()

    }


    private fun setAdapter() {
        // Even after nonNull(), the check below treats null like an empty list and shows the
        // no-data panel.
        viewModel?.mShopListCategoery?.nonNull()?.observe(this, Observer { shops ->
            if (shops != null && !shops.isEmpty()) {
                mList = shops as MutableList<ShopList>
                no_data_linear?.setVisibility(View.GONE)
                no_internet_linear?.setVisibility(View.GONE)
                categoery_list_recycler_view?.setVisibility(View.VISIBLE)
                progress_bar_linear?.setVisibility(View.GONE)
                categoery_list_recycler_view?.setAdapter(SubCategoeryAdapter(this, shops))
            } else {
                no_data_linear?.setVisibility(View.VISIBLE)
                no_internet_linear?.setVisibility(View.GONE)
                categoery_list_recycler_view?.setVisibility(View.GONE)
                progress_bar_linear?.setVisibility(View.GONE)
            }

        })
    }

    companion object {

        /**
         * Set on every item click and never cleared here, these keep the last tapped shop and its
         * images for code outside this instance.
         */
        var mCategoryShopInnerImage: MutableList<Img>? = ArrayList()
        var mCategoryShopInner: ShopList? = null
    }

    private fun changeStatusBarColor() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23 and makes the status bar icons dark for the
        // white bar set below. The assignment replaces any other UI visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = this.window
            val decorView = window.decorView
            decorView.systemUiVisibility =  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }


        this.getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

    }

}

/*
 * Shows one bill's details and lets the user delete it. onCreate reads the bill id, shop name and
 * list position from the intent extras, then either shows the no-internet panel or shows the
 * progress panel and calls callApi. callApi asks BillFragmentViewModel for the details, and
 * setAdapter observes its mbillDetails LiveData to switch panels and fill the products list.
 * Deletion goes straight to BackEndApi through Retrofit, behind a confirmation dialog and a modal
 * progress dialog. Every exit through the back button or a successful delete returns result code
 * 101 with an isDeleted string extra, plus mPos when the bill was deleted.
 */
package com.example.billboxit.view.ui.bill

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.example.billboxit.R
import com.example.billboxit.databinding.BillDeatilsActivityBinding
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.WebServiceClient
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.nonNull
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.Utils
import com.example.billboxit.viewmodel.BillFragmentViewModel
import com.example.billboxit.viewmodel.model.BillDetails
import com.example.billboxit.viewmodel.model.ShopList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BillDetailsActivity : AppCompatActivity() {
    /**
     * Kept as a field so the observer in setAdapter can set the loaded BillDetails on the layout.
     */
    private var billDetailsActivityBinding: BillDeatilsActivityBinding? = null
    /**
     * Created anew for each delete request in callApiDelete; onDestroy hides it if it is still
     * showing so it does not outlive the activity.
     */
    private var mProgressDialog: ProgressDialog? = null
    private var viewModel: BillFragmentViewModel? = null
    /**
     * Sent with the token to both the details request and the delete request.
     */
    private var mBillId: String = ""
    /**
     * Not used for loading; it is only handed back to the caller after a successful delete so the
     * caller can tell which row was removed.
     */
    private var mPos: String = ""
    private var mShopName: String = ""
    private var mList: List<ShopList> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        billDetailsActivityBinding = DataBindingUtil.setContentView(
            this@BillDetailsActivity,
            R.layout.bill_deatils_activity
        )
        viewModel = ViewModelProviders.of(this).get(
            BillFragmentViewModel::class.java
        )
        if (intent != null) {
            // Requires extras on the launching intent, because the !! throws a
            // NullPointerException when there are none.
            val bundle = intent.extras!!
            // Each key is optional; a missing key leaves its field at the default set above.
            if (bundle.containsKey("mBillId")) {
                mBillId = bundle.getString("mBillId", "")
            }
            if (bundle.containsKey("mShopName")) {
                mShopName = bundle.getString("mShopName", "")
                // The header shows the shop name only when one was passed in.
                val mHeaderTv: TextView = findViewById(R.id.header_title)
                mHeaderTv.setText(mShopName)
            }
            if (bundle.containsKey("mPos")) {
                mPos = bundle.getString("mPos", "")
            }
        }
        // Offline, only the no-internet panel stays visible. No request is made and setAdapter is
        // never reached, so the screen keeps this state until it is opened again.
        if (!InternetUtil.isInternetOn()) {
            val no_data_view = findViewById<LinearLayout>(R.id.no_data_linear)
            no_data_view?.visibility = View.GONE
            val no_internet_view = findViewById<LinearLayout>(R.id.no_internet_linear)
            no_internet_view?.visibility = View.VISIBLE

            val recycler_view = findViewById<RecyclerView>(R.id.bill_details_recycler_view)
            recycler_view?.visibility = View.GONE

            val details_lay = findViewById<LinearLayout>(R.id.details_inear)
            details_lay?.visibility = View.GONE

            val progress_lay = findViewById<LinearLayout>(R.id.progress_bar_linear)
            progress_lay?.visibility = View.GONE
            Toast.makeText(
                this@BillDetailsActivity,
                "No Internet connection",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Online, every panel except the progress bar is hidden until the observer in
            // setAdapter swaps it for the details or the no-data panel.
            val no_data_view = findViewById<LinearLayout>(R.id.no_data_linear)
            no_data_view?.visibility = View.GONE
            val no_internet_view = findViewById<LinearLayout>(R.id.no_internet_linear)
            no_internet_view?.visibility = View.GONE

            val recycler_view = findViewById<RecyclerView>(R.id.bill_details_recycler_view)
            recycler_view?.visibility = View.GONE

            val details_lay = findViewById<LinearLayout>(R.id.details_inear)
            details_lay?.visibility = View.GONE

            val progress_lay = findViewById<LinearLayout>(R.id.progress_bar_linear)
            progress_lay?.visibility = View.VISIBLE
            callApi()
        }
        findViewById<ImageView>(R.id.image_back).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                // Tell the caller that the bill was not deleted
                val intent: Intent = Intent()
                intent.putExtra("isDeleted", "false")
                // The same code 101 is used for both back and delete results, so the caller tells
                // them apart only by the isDeleted extra.
                setResult(101, intent)
                finish()
            }
        })
        // Deleting asks for confirmation first, and connectivity is checked again when Delete is
        // pressed because it may have changed since onCreate.
        findViewById<TextView>(R.id.header_title_delete).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(view: View) {
                val builder: AlertDialog.Builder = AlertDialog.Builder(
                    this@BillDetailsActivity
                )
                builder.setMessage("Do you want to Delete")
                    .setPositiveButton("Delete", object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            if (!InternetUtil.isInternetOn()) {
                                Toast.makeText(
                                    this@BillDetailsActivity,
                                    "No Internet connection",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                callApiDelete()
                            }
                            di.dismiss()
                        }
                    })
                    .setNegativeButton("cancel", object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            di.dismiss()
                        }
                    }).create().show()
            }
        })
    }

    fun callApiDelete() {
        // The dialog is not cancelable, so the user cannot act on the screen while the request
        // runs; both callbacks below hide it.
        mProgressDialog = ProgressDialog(this, R.style.AppCompatAlertDialogStyle)
        mProgressDialog!!.setIndeterminate(false)
        mProgressDialog!!.setCancelable(false)
        Utils.showProgressDialog(mProgressDialog, "", getString(R.string.please_wait))
        val backEndApi: BackEndApi =
            WebServiceClient.getClient().create(BackEndApi::class.java)
        // The stored token is read with an empty default, and the !! throws if the preference call
        // still returns null.
        val token: String = SharedPrefsUtils.getStringPreference(this@BillDetailsActivity, Constants.TOKEN, "")!!
        val deleteBillList: Call<Any> = backEndApi.deleteBillList(token, mBillId)
        // enqueue runs the request in the background; Retrofit on Android delivers both callbacks
        // on the main thread, which is why they can touch views and finish the activity.
        deleteBillList.enqueue(object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>?, response: Response<Any?>?) {
                Utils.hideProgressDialog(mProgressDialog)
                // Only HTTP 200 counts as deleted. Any other code, or a failure, hides the dialog,
                // says so and leaves this screen open.
                if (response!!.code() == 200) {
                    val intent: Intent = Intent()
                    intent.putExtra("isDeleted", "true")
                    // The position received in the extras goes back unchanged so the caller can
                    // drop that row from its list.
                    intent.putExtra("mPos", mPos)
                    setResult(101, intent)
                    finish()
                } else {
                    Toast.makeText(this@BillDetailsActivity, "The bill was not deleted", Toast.LENGTH_SHORT).show()
                }
            }

            // Network errors and exceptions end up here and get the same message as a non-200
            // response; the screen stays open.
            override fun onFailure(call: Call<Any?>?, t: Throwable?) {
                Utils.hideProgressDialog(mProgressDialog)
                Toast.makeText(this@BillDetailsActivity, "The bill was not deleted", Toast.LENGTH_SHORT).show()
            }
        })


    }

    /**
     * The request is only started when the view model exists. setAdapter is then called right away
     * without waiting for a result, because the observer it attaches runs whenever mbillDetails
     * receives a value.
     */
    private fun callApi() {
        if (viewModel != null) {
            viewModel!!.getBillDetails(mBillId, SharedPrefsUtils.getStringPreference(this, Constants.TOKEN, "")!!)
        }
        setAdapter()

    }

    private fun setAdapter() {
        // If mbillDetails is still null at this point, no observer is attached and the progress
        // panel set in onCreate stays visible.
        if (viewModel != null && viewModel!!.mbillDetails != null) {
            // This activity is the lifecycle owner, so updates are delivered only while it is
            // active and stop when it is destroyed.
            nonNull(viewModel!!.mbillDetails!!).observe(
                this,
                object : Observer<BillDetails> {
                    override fun onChanged(billDetails: BillDetails?) {
                        // A loaded bill shows the summary and product list and hides every other
                        // panel.
                        if (billDetails != null) {
                            val no_data_view = findViewById<LinearLayout>(R.id.no_data_linear)
                            no_data_view?.visibility = View.GONE
                            val no_internet_view = findViewById<LinearLayout>(R.id.no_internet_linear)
                            no_internet_view?.visibility = View.GONE
                            val details_lay = findViewById<LinearLayout>(R.id.details_inear)
                            details_lay?.visibility = View.VISIBLE
                            val recycler_view = findViewById<RecyclerView>(R.id.bill_details_recycler_view)
                            recycler_view?.visibility = View.VISIBLE
                            val progress_lay = findViewById<LinearLayout>(R.id.progress_bar_linear)
                            progress_lay?.visibility = View.GONE
                            // The data binding fills the bill summary fields from the same object
                            // whose items feed the list below.
                            billDetailsActivityBinding?.setBillViewModel(billDetails)
                            // A new ProductsAdapter replaces the old one on every update. The bill
                            // must carry an item list, because the !! throws when items is null.
                            findViewById<RecyclerView>(R.id.bill_details_recycler_view)?.adapter =
                                ProductsAdapter(billDetails.items!!)
                        } else {
                            // A null value means there is nothing to show, so the no-data panel
                            // replaces the progress bar.
                            val no_data_view = findViewById<LinearLayout>(R.id.no_data_linear)
                            no_data_view?.visibility = View.VISIBLE
                            val no_internet_view = findViewById<LinearLayout>(R.id.no_internet_linear)
                            no_internet_view?.visibility = View.GONE
                            val details_lay = findViewById<LinearLayout>(R.id.details_inear)
                            details_lay?.visibility = View.GONE
                            val progress_lay = findViewById<LinearLayout>(R.id.progress_bar_linear)
                            progress_lay?.visibility = View.GONE
                        }
                    }
                })
        }
    }

    /**
     * Hiding a dialog that is still open keeps it from staying attached to a window that has been
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mProgressDialog != null) {
            if (mProgressDialog?.isShowing!!) {
                Utils.hideProgressDialog(mProgressDialog)
            }
        }
    }
}

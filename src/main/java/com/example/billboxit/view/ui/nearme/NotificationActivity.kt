/*
 * Shows the user's notifications, loaded through NearFragmentViewModel with the stored token, and
 * handles taps and deletes coming from NotificationAdapter rows. onCreate sets up the progress
 * dialog, shows the loading panel, asks the view model for notifications and observes its data to
 * show either the list or the empty panel. A tap marks the notification read. A "product_offer"
 * notification then fetches the store's categories and details into static fields of
 * ShopCategoeryDetailsActivity and ShopListActivity before opening ShopProductDetailsTabActivity,
 * while other types show their title and message in a dialog. A delete goes through the view
 * model, and the row is removed one second later.
 */
package com.example.billboxit.view.ui.nearme

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.example.billboxit.R
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.Img
import com.example.billboxit.repository.ShopCategoeryModel
import com.example.billboxit.repository.ShopDeatails
import com.example.billboxit.repository.WebServiceClient
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.Utils
import com.example.billboxit.view.ui.utils.nonNull
import com.example.billboxit.viewmodel.model.ShopInnerCategoery
import com.example.billboxit.viewmodel.model.ShopInnerCategoeryDataCategory
import com.example.billboxit.viewmodel.viewmodelprovider.NearFragmentViewModel
import com.example.billboxit.viewmodel.viewmodelprovider.NotificationDetails
import com.example.billboxit.viewmodel.viewmodelprovider.NotificationList
import kotlinx.android.synthetic.main.notification_activty.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationActivity : AppCompatActivity(), NotificationAdapter.OnItemClickListener, NotificationAdapter.OnItemDeleteClickListener {
    /**
     * A NotificationAdapter row calls this with the notification id and its details. The
     * read-status update is sent on every tap, whatever the type.
     */
    override fun onItemClick(notification_id: String, notificationDetails: NotificationDetails?) {

        val mNotificationStore = notificationDetails?.notificationStore
        viewModel?.updateReadStatus(SharedPrefsUtils.getStringPreference(this@NotificationActivity, Constants.TOKEN, ""), notification_id)

        // Only this type leads to the shop screen. Any other type, and a null details object,
        // falls through to the dialog branch.
        if (notificationDetails?.notificationType == "product_offer") {

            // The dialog was made not cancelable in onCreate, so it stays up until one of the
            // callbacks below hides it.
            Utils.showProgressDialog(mProgressDialog,"",getString(R.string.please_wait))

            val shopDataNotification = ShopCategoeryModel()
            // A product_offer notification with no notificationStore throws here, before any
            // request is sent.
            shopDataNotification.shop_id = mNotificationStore!!
            val requestShopsData = WebServiceClient.getClient().create(BackEndApi::class.java)
            val call=requestShopsData.getShopCategoery(SharedPrefsUtils.getStringPreference(this@NotificationActivity, Constants.TOKEN, "")!!,shopDataNotification)
            call.enqueue(object : Callback<ShopInnerCategoery> {
                // The callback keeps the store id so that the nested request and the started
                // screen use the same id.
                val shopId: String = mNotificationStore
                // A network failure on the first request ends the flow with only the stack trace
                // printed and the dialog hidden; the user is shown no message.
                override fun onFailure(call: Call<ShopInnerCategoery>?, t: Throwable?) {
                    t!!.printStackTrace()
                    if (mProgressDialog != null && mProgressDialog!!.isShowing)
                    { Utils.hideProgressDialog(mProgressDialog)  }
                }

                override fun onResponse(call: Call<ShopInnerCategoery>?, response: Response<ShopInnerCategoery>?) {
                    if (response!!.code() == 200){
                        // Two requests are chained: store categories are stored first, then shop
                        // details are fetched, and only after both does the shop screen open. Only
                        // a 200 reply continues past the first request; any other hides the dialog.
                        ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData=response.body()?.data?.categories as MutableList<ShopInnerCategoeryDataCategory>?

                        val requestShopsDataForDetails = WebServiceClient.getClient().create(BackEndApi::class.java)
                        // The second request asks for details of the same shopId with the same
                        // token. It runs only after the category list has been stored.
                        requestShopsDataForDetails.callApiShopDetailsNotification(SharedPrefsUtils.getStringPreference(this@NotificationActivity, Constants.TOKEN, "")!!,shopId)
                                .enqueue(object : Callback<ShopDeatails> {
                                    override fun onFailure(call: Call<ShopDeatails>?, t: Throwable?) {
                                        t!!.printStackTrace()
                                        Utils.hideProgressDialog(mProgressDialog)
                                    }

                                    override fun onResponse(call: Call<ShopDeatails>?, response: Response<ShopDeatails>?) {
                                        // The image list is replaced only when the reply has a
                                        // non-empty one; otherwise the static field is left as it
                                        // was.
                                        if (!response?.body()?.data?.shopDetails?.shopImage.isNullOrEmpty())
                                            ShopListActivity.mCategoryShopInnerImage=response?.body()?.data?.shopDetails?.shopImage as MutableList<Img>
                                        // This field is always overwritten, with null when the
                                        // reply has no body or no details, and the check below
                                        // stops on that null.
                                        ShopListActivity.mCategoryShopInner=response?.body()?.data?.shopDetails
                                        Utils.hideProgressDialog(mProgressDialog)
                                        // An error reply has no shop details to open the shop screen with.
                                        if (ShopListActivity.mCategoryShopInner == null) return

                                        // The tab screen gets the shop id and name, tab position
                                        // "0" and an empty category name, all passed as string
                                        // extras.
                                        val intent = Intent(this@NotificationActivity, ShopProductDetailsTabActivity::class.java)
                                        intent.putExtra("mShopId",shopId)
                                        intent.putExtra("mShopName",response?.body()?.data?.shopDetails?.shopName)
                                        intent.putExtra("mTabPos","0")
                                        intent.putExtra("mCategoeryName","")
                                        this@NotificationActivity.startActivity(intent)
                                    }

                                })


                    } else Utils.hideProgressDialog(mProgressDialog)
                }
            })


        } else {
            // Other notification types only show their title and message. Back closes the dialog,
            // and since it is cancelable, tapping outside also closes it.
            val builder = AlertDialog.Builder(this)
            builder.setMessage(notificationDetails?.notificationMessage)
                    .setCancelable(true)
                    .setTitle(notificationDetails?.notificationTitle)
                    .setPositiveButton("Back") { di, _ -> di.dismiss() }
            builder.create().show()
        }
    }

    /**
     * The delete request goes out through the view model, and the row is removed after a fixed
     * one-second delay without waiting for the server's reply. adapterPosition is the row's
     * position at the time of the tap.
     */
    override fun onItemDeleteClick(id: String, adapterPosition: Int) {
        viewModel?.deleteNotification(SharedPrefsUtils.getStringPreference(this@NotificationActivity, Constants.TOKEN, ""), id)
        Handler().postDelayed({
            mNotificationList?.removeAt(adapterPosition)
            mAdapter?.notifyDataSetChanged()
        }, 1000)

    }

    /**
     * mAdapter and mNotificationList stay null until the first notification data reaches the
     * observer in onCreate.
     */
    private var mAdapter: NotificationAdapter? = null
    private var mNotificationList: MutableList<NotificationList>? = null
    private var viewModel: NearFragmentViewModel? = null
    /**
     * Created once in onCreate and used by the offer lookup in onItemClick.
     */
    internal var mProgressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.notification_activty)

        // The view model is scoped to this activity, so it and its data are kept across
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(NearFragmentViewModel::class.java)

        mProgressDialog = ProgressDialog(this, R.style.AppCompatAlertDialogStyle)
        mProgressDialog?.isIndeterminate = false
        mProgressDialog?.setCancelable(false)

        // The screen starts with only the loading panel visible; the observer below switches to
        // the list or to the empty panel.
        no_data_linear?.visibility = View.GONE
        notification_list_recycler_view?.visibility = View.GONE
        progress_linear?.visibility = View.VISIBLE

        back_image_view.setOnClickListener { finish() }

        // Without a connection nothing is requested, and the loading panel stays visible behind
        // the toast.
        if (InternetUtil.isInternetOn()) {
            viewModel?.getNotification(SharedPrefsUtils.getStringPreference(this@NotificationActivity, Constants.TOKEN, ""))
            // Each emission replaces mNotificationList and, when the list is non-empty, builds a
            // new adapter.
            viewModel?.mNotificationData
                    ?.nonNull()?.observe(this, Observer { mNotificationData ->
                mNotificationList=mNotificationData.toMutableList()

                // An empty list shows the no-data panel and hides both the list and the loading
                // panel.
                if (!mNotificationData.isNullOrEmpty()) {
                    no_data_linear?.visibility = View.GONE
                    notification_list_recycler_view?.visibility = View.VISIBLE
                    progress_linear?.visibility = View.GONE

                    // The activity serves as both the tap and the delete listener for the adapter,
                    // receiving onItemClick and onItemDeleteClick.
                    mAdapter = NotificationAdapter(this@NotificationActivity, mNotificationData.toMutableList(),this@NotificationActivity,this@NotificationActivity)
                    notification_list_recycler_view.adapter = mAdapter

                } else {
                    no_data_linear?.visibility = View.VISIBLE
                    notification_list_recycler_view?.visibility = View.GONE
                    progress_linear?.visibility = View.GONE
                }

            })
        } else {
            Toast.makeText(this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
    }
}

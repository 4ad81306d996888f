/*
 * Runs the delivery order screen: five status tabs list orders, Admin accounts assign new orders
 * to a delivery executive, and rows can be marked picked, delivered, failed or rejected. Choosing
 * a tab asks the view model for that tab's list, and observeData turns each list emission into a
 * fresh adapter. Status changes skip the view model and go straight to BackEndApi through
 * Retrofit, then edit the shown list in place on a 200 reply. Assignment is a chain: accept stores
 * mSelectedOrder, the view model fetches executives, the observer opens an overlay, a row tap sets
 * mSelectedExecutive, and tv_assign sends both ids. While the screen is resumed it listens for
 * "BillBagDeliveryApp" broadcasts, and messageReceived reloads the current tab.
 */
package com.example.billboxit.view.ui.deliverApp.activities

import android.app.Dialog
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.example.billboxit.R
import com.example.billboxit.RequestModel.AssignModel
import com.example.billboxit.RequestModel.OrderUpdateStatus
import com.example.billboxit.databinding.ActivityDeliveryHomeBinding
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.WebServiceClient
import com.example.billboxit.responseModels.deliveryExecutives.DeliveryExecutive
import com.example.billboxit.responseModels.getOrderList.Order
import com.example.billboxit.responseModels.getOrderList.OrderStatusHistory
import com.example.billboxit.responseModels.orderStatusUpdate.OrderStatusUpdate
import com.example.billboxit.view.ui.BaseActivity
import com.example.billboxit.view.ui.deliverApp.Interfaces.MessageReceived
import com.example.billboxit.view.ui.deliverApp.ItemClickListener
import com.example.billboxit.view.ui.deliverApp.Receiver.MessageReceiver
import com.example.billboxit.view.ui.deliverApp.adapters.AssigneeListAdapter
import com.example.billboxit.view.ui.deliverApp.adapters.OrderListAdapter
import com.example.billboxit.view.ui.loginmodule.CreateAccountActivity
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.nonNull
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.viewmodel.DeliveryApp.DeliveryHomeViewModel

import kotlinx.android.synthetic.main.activity_delivery_home.*

import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

import retrofit2.Call
import retrofit2.Response

class DeliveryHomeActivity : BaseActivity(), ItemClickListener, MessageReceived {

    /**
     * Tab ids passed to selectTab and on to the view model's getOrderList as the list kind;
     * mSelectedTab holds one of them, or 0 before the first selection.
     */
    private val mTabNew = 1
    private val mTabAssigned = 2
    private val mTabDelivered = 3
    private val mTabRejected = 4
    private val mTabFailed = 5

    /**
     * Assigned by setContentView in onCreate, which inflates the layout that the synthetic view
     * properties read; the binding object itself is only held.
     */
    private lateinit var binding: ActivityDeliveryHomeBinding
    private var viewModel: DeliveryHomeViewModel? = null

    /**
     * Replaced on each list emission, and the same list object is handed to OrderListAdapter, so
     * removals and status edits made here show after notifyDataSetChanged without a new adapter.
     */
    private var mGetOrderListResponse: MutableList<Order> = ArrayList()
    private var mAssigneeListAdapter: AssigneeListAdapter? = null
    /**
     * Replaced on each executive emission and shared with AssigneeListAdapter, whose rows draw the
     * isSelected flags that the select_agent branch toggles.
     */
    private var mDeliveryExecutives: MutableList<DeliveryExecutive> = ArrayList()
    private var mOrderListAdapter: OrderListAdapter? = null

    /**
     * Order last confirmed through accept, pick or deliver; read by the assignment request, the
     * overlay title and the picked and delivered success callbacks. Fail and reject do not set it.
     */
    private var mSelectedOrder: Order? = null
    /**
     * The executive ticked in the overlay; non-null is what lets the assign button send a request.
     */
    private var mSelectedExecutive: DeliveryExecutive? = null
    /**
     * Set first thing in selectTab, so the list observer and messageReceived both see the tab most
     * recently asked for.
     */
    private var mSelectedTab = 0
    /**
     * Read from shared preferences with an empty default. "Admin" starts on the New tab and shows
     * the pending count, "Agent" hides the New and Rejected tabs, and the value is passed to
     * OrderListAdapter.
     */
    private var mAccoutType: String? = null

    /**
     * Holds this activity, handed to both adapters so row taps come back to the two buttonClick
     * overloads.
     */
    private lateinit var itemClickListener: ItemClickListener

    /**
     * Points at the most recently created instance of this screen, assigned in onCreate and
     * cleared when that instance is destroyed.
     */
    companion object {
        var mMessageReceived: MessageReceived? = null
    }

    /**
     * Created lazily on the first resume and reused; it is only registered between onResume and
     * onPause.
     */
    private var mMessageReceiver: MessageReceiver? = null
    /**
     * Holds this activity; used with !! inside dialogs and Retrofit callbacks.
     */
    var mContext: Context? = null

    /**
     * Order matters here: the layout must be set before initActionBar, initTabWithUserAccess and
     * initClickListeners touch its views, and the view model must exist before observeData
     * subscribes. mAccoutType is read here, so it is ready when onResume picks the first tab.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = this
        changeStatusBarColor()

        itemClickListener = this
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_delivery_home
        )
        viewModel = ViewModelProviders.of(this).get(
            DeliveryHomeViewModel::class.java
        )
        mMessageReceived = this
        initActionBar()
        initTabWithUserAccess()
        initClickListeners()
        observeData()
    }

    /**
     * Each resume reloads a list: Admin accounts get the New tab and any other type, including an
     * empty one, gets the Assigned tab, so the tab open before leaving is not kept.
     */
    override fun onResume() {
        super.onResume()
        if (mMessageReceiver == null) {
            mMessageReceiver = MessageReceiver()
        }
        // Only broadcasts whose action is exactly this string reach the receiver.
        registerReceiver(mMessageReceiver, IntentFilter("BillBagDeliveryApp"))
        if (mAccoutType == "Admin") {
            selectTab(mTabNew)
        } else {
            selectTab(mTabAssigned)
        }
    }

    /**
     * Pairs with the registration in onResume; the receiver object stays non-null so the next
     * resume reuses it.
     */
    override fun onPause() {
        super.onPause()
        mMessageReceiver?.let {
            unregisterReceiver(it)
        }
    }

    /**
     * Asks before leaving; setCancelable(false) means the dialog closes only through Yes or No,
     * and No just closes it.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setMessage("Do you want to exit the app?")
            .setCancelable(false)
            .setPositiveButton("Yes", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    finish()
                    super@DeliveryHomeActivity.onBackPressed()
                }
            })
            .setNegativeButton("No", null)
            .show()

    }

    /**
     * cancelAll removes this app's posted notifications. The identity check keeps an older
     * instance, destroyed after a newer one was created, from clearing the newer one's reference.
     */
    override fun onDestroy() {
        clearAllNotification()
        if (mMessageReceived === this) {
            mMessageReceived = null
        }
        super.onDestroy()
    }

    /**
     * With the type unset the default empty string matches neither "Agent" nor "Admin", so all
     * tabs stay visible and onResume opens Assigned.
     */
    private fun initTabWithUserAccess() {
        mAccoutType = SharedPrefsUtils.getStringPreference(
            this,
            Constants.ACCOUNT_TYPE,
            ""
        )
        if (mAccoutType == "Agent") {
            tv_new_orders.visibility = View.GONE
            tv_rejected_orders.visibility = View.GONE
        }
    }

    /**
     * Each tab tap goes through selectTab, which also refetches, so tapping the open tab reloads
     * it.
     */
    private fun initClickListeners() {
        tv_new_orders.setOnClickListener {
            selectTab(mTabNew)
        }
        tv_assigned_orders.setOnClickListener {
            selectTab(mTabAssigned)
        }
        tv_delivered_orders.setOnClickListener {
            selectTab(mTabDelivered)
        }
        tv_rejected_orders.setOnClickListener {
            selectTab(mTabRejected)
        }
        tv_failed_orders.setOnClickListener {
            selectTab(mTabFailed)
        }
        // Tapping the overlay around the executive list closes it without assigning anything, and
        // drops the pick, since the next order's list comes fresh with nobody selected.
        rl_da_list.setOnClickListener {
            rl_da_list.visibility = View.GONE
            tv_assign.setBackgroundResource(R.drawable.assign_btn_bg_inactive)
            mSelectedExecutive = null
        }
        cv_da_outer.setOnClickListener {
            // consumes taps on the card so the surrounding overlay stays open
        }
        tv_assign.setOnClickListener {
            assignButtonClickAction()
        }
        account_relative.setOnClickListener {
            showSideMenu()
        }

    }

    /**
     * Builds a top-anchored, wrap-content dialog with a transparent window background showing the
     * stored name and phone. Logout asks again, writes empty strings over the token, user id,
     * location and profile keys, then opens CreateAccountActivity.
     */
    private fun showSideMenu() {
        val dialog = Dialog(mContext!!)

        val window = dialog.window!!
        window.setGravity(Gravity.TOP)
        window.setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        dialog.setTitle(null)
        dialog.setContentView(R.layout.side_menu_dialog)

        // Casts assume these ids exist in side_menu_dialog; a missing view throws here.
        val cancelBtn = dialog.findViewById(R.id.ic_close_button) as ImageView
        val logoutLinear = dialog.findViewById(R.id.logout_linear) as LinearLayout
        val name = dialog.findViewById(R.id.name) as TextView
        val phNo = dialog.findViewById(R.id.ph_no) as TextView

        name.text = SharedPrefsUtils.getStringPreference(
            mContext,
            Constants.USERNAME,
            ""
        )
        phNo.text = SharedPrefsUtils.getStringPreference(
            mContext,
            Constants.PH_NO,
            ""
        )

        cancelBtn.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        logoutLinear.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            AlertDialog.Builder(mContext!!)
                .setMessage("Are you sure you want to log out?")
                .setCancelable(false)
                .setPositiveButton("Yes", DialogInterface.OnClickListener { dialog, which ->
                    SharedPrefsUtils.setStringPreference(mContext!!, Constants.TOKEN, "")
                    SharedPrefsUtils.setStringPreference(mContext!!, Constants.USERID, "")
                    SharedPrefsUtils.setStringPreference(mContext!!, Constants.latitude, "")
                    SharedPrefsUtils.setStringPreference(mContext!!, Constants.longitude, "")

                    SharedPrefsUtils.setStringPreference(mContext!!, Constants.USERID, "")
                    SharedPrefsUtils.setStringPreference(mContext!!, Constants.USERNAME, "")
                    SharedPrefsUtils.setStringPreference(mContext!!, Constants.PH_NO, "")

                    SharedPrefsUtils.setStringPreference(mContext!!, Constants.USERNAME, "")
                    SharedPrefsUtils.setStringPreference(mContext!!, Constants.PH_NO, "")

                    // The account screen starts before finishing; finishAffinity also closes the
                    // activities below this one in the task, so back cannot return to signed-in
                    // screens.
                    val intent = Intent(mContext!!, CreateAccountActivity::class.java)
                    startActivity(intent)
                    finish()
                    finishAffinity()
                }).setNegativeButton("No", null)
                .show()
        })

        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    private fun assignButtonClickAction() {
        // Assign does nothing until an executive has been picked. mSelectedExecutive is set and
        // cleared only by the select_agent branch, by closing the list and by a successful
        // assignment.
        mSelectedExecutive?.let {
            val mAuth = SharedPrefsUtils.getStringPreference(
                this,
                Constants.TOKEN,
                ""
            )
            orderAssignAPI(mAuth)
        }
    }

    /**
     * Sends the selected order's id and executive's id as an AssignModel. On a 200 reply it closes
     * the overlay, pops up the server message, drops the order from the list, greys the assign
     * button and clears the pick. Any other reply or a network failure only hides the loader, so
     * the overlay and the pick stay for another try.
     */
    private fun orderAssignAPI(mAuth: String?) {
        showProgressLoader(this)
        val assignModel = AssignModel(mSelectedOrder?.id, mSelectedExecutive?.id)
        val apiService = WebServiceClient.client.create(BackEndApi::class.java)
        val call = apiService.assignOrder(mAuth!!, assignModel)
        call.enqueue(object : retrofit2.Callback<OrderStatusUpdate> {
            override fun onFailure(call: Call<OrderStatusUpdate>?, t: Throwable?) {
                t!!.printStackTrace()
                hideProgressLoader()
            }

            override fun onResponse(
                call: Call<OrderStatusUpdate>?,
                response: Response<OrderStatusUpdate>?
            ) {

                // Only 200 counts as success; any other code, including other 2xx ones, leaves the
                // screen unchanged.
                if (response!!.code() == 200) {
                    rl_da_list.visibility = View.GONE
                    showPopUpMessage(mContext!!, response.body()?.message!!)
                    removeItemFromList(mSelectedOrder)
                    tv_assign.setBackgroundResource(R.drawable.assign_btn_bg_inactive)
                    mSelectedExecutive = null

                }
                hideProgressLoader()
            }
        })
    }

    /**
     * Removes the order by its id, as the list may have been refetched since the tap. A null
     * order leaves the list unchanged, but the adapter is
     * still refreshed and the count recomputed. Example: with 5 orders listed, one removal shows
     * "Pending orders to Accept: 4".
     */
    private fun removeItemFromList(order: Order?) {
        order?.let {
            mGetOrderListResponse.removeAll { listed -> listed.id == it.id }
        }
        mOrderListAdapter?.notifyDataSetChanged()
        // The label text is rewritten on every removal, but its visibility is set only by the list
        // observer.
        tv_new_orders_count.text = "Pending orders to Accept: ${mOrderListAdapter?.itemCount}"
    }

    /**
     * Records the tab before anything else, then clears all five tab styles and highlights the one
     * matching the id; an unknown id leaves none highlighted but still fetches. The loader shown
     * here is hidden by the list observer.
     */
    private fun selectTab(mTabId: Int) {
        mSelectedTab = mTabId
        removeTabSelection()
        if (mTabId == mTabNew) {
            tv_new_orders.setTextColor(ContextCompat.getColor(this, R.color.white))
            tv_new_orders.setBackgroundResource(R.drawable.da_tab_selected_bg)
        } else if (mTabId == mTabAssigned) {
            tv_assigned_orders.setTextColor(ContextCompat.getColor(this, R.color.white))
            tv_assigned_orders.setBackgroundResource(R.drawable.da_tab_selected_bg)
        } else if (mTabId == mTabDelivered) {
            tv_delivered_orders.setTextColor(ContextCompat.getColor(this, R.color.white))
            tv_delivered_orders.setBackgroundResource(R.drawable.da_tab_selected_bg)
        } else if (mTabId == mTabRejected) {
            tv_rejected_orders.setTextColor(ContextCompat.getColor(this, R.color.white))
            tv_rejected_orders.setBackgroundResource(R.drawable.da_tab_selected_bg)
        } else if (mTabId == mTabFailed) {
            tv_failed_orders.setTextColor(ContextCompat.getColor(this, R.color.white))
            tv_failed_orders.setBackgroundResource(R.drawable.da_tab_selected_bg)
        }
        showProgressLoader(this)
        callOrderListApi(mTabId)
    }

    /**
     * The token is read on each fetch with an empty default; the result comes back through the
     * view model's order LiveData, not as a return value.
     */
    private fun callOrderListApi(mTabId: Int) {
        viewModel?.let {
            val mAuth = SharedPrefsUtils.getStringPreference(
                this,
                Constants.TOKEN,
                ""
            )
            it.getOrderList(mTabId, mAuth!!)
        }
    }

    /**
     * Both observers use this activity as lifecycle owner, so emissions reach them only while it
     * is started. Each order emission builds a new adapter over the new list; the count label
     * shows only for Admin on the New tab, e.g. three orders give "Pending orders to Accept: 3".
     */
    private fun observeData() {
        viewModel?.mGetOrderListResponse?.nonNull()?.observe(this, Observer {
            if (it != null) {
                mGetOrderListResponse = it as MutableList<Order>

                mOrderListAdapter = OrderListAdapter(this, mGetOrderListResponse, itemClickListener, mAccoutType)
                if (mAccoutType == "Admin" && mSelectedTab == mTabNew) {
                    tv_new_orders_count.visibility = View.VISIBLE
                    tv_new_orders_count.text = "Pending orders to Accept: ${mGetOrderListResponse.size}"
                } else {
                    tv_new_orders_count.visibility = View.GONE
                }
                rv_order_list.setNestedScrollingEnabled(true)
                rv_order_list.adapter = mOrderListAdapter

            }
            // Runs for every emission, with or without data, so each fetch ends the loader.
            hideProgressLoader()
        })

        // Each executive emission opens the overlay titled with mSelectedOrder's number and binds
        // a new adapter, so the list shows the flags exactly as the server sent them.
        viewModel?.mGetDeliveryExecutives?.nonNull()?.observe(this, Observer {
            if (it != null) {
                mDeliveryExecutives = it as MutableList<DeliveryExecutive>
                hideProgressLoader()
                rl_da_list.visibility = View.VISIBLE
                tv_order_number.text = "Order Number : " + mSelectedOrder?.orderNumber

                mAssigneeListAdapter = AssigneeListAdapter(this, mDeliveryExecutives, itemClickListener)
                rv_da_list.adapter = mAssigneeListAdapter
            } else {
                hideProgressLoader()
            }
        })
    }


    /**
     * Background resource 0 removes the background, returning every tab to plain grey text before
     * one is highlighted.
     */
    private fun removeTabSelection() {
        tv_new_orders.setTextColor(ContextCompat.getColor(this, R.color.colorLightGray))
        tv_assigned_orders.setTextColor(ContextCompat.getColor(this, R.color.colorLightGray))
        tv_delivered_orders.setTextColor(ContextCompat.getColor(this, R.color.colorLightGray))
        tv_rejected_orders.setTextColor(ContextCompat.getColor(this, R.color.colorLightGray))
        tv_failed_orders.setTextColor(ContextCompat.getColor(this, R.color.colorLightGray))

        tv_new_orders.setBackgroundResource(0)
        tv_assigned_orders.setBackgroundResource(0)
        tv_delivered_orders.setBackgroundResource(0)
        tv_rejected_orders.setBackgroundResource(0)
        tv_failed_orders.setBackgroundResource(0)
    }

    /**
     * Agents see their own name and phone in the header slots; every other account type sees the
     * stored shop name and address. The safe-call trim keeps a null preference null.
     */
    private fun initActionBar() {
        val mAccountType = SharedPrefsUtils.getStringPreference(
            this,
            Constants.ACCOUNT_TYPE,
            ""
        )
        if (mAccountType == "Agent") {
            tv_shop_name.text = SharedPrefsUtils.getStringPreference(
                this,
                Constants.USERNAME, ""
            )?.trim()
            tv_shop_addr.text = SharedPrefsUtils.getStringPreference(
                this,
                Constants.PH_NO, ""
            )?.trim()
        } else {
            tv_shop_name.text = SharedPrefsUtils.getStringPreference(
                this,
                Constants.SHOP_NAME, ""
            )?.trim()
            tv_shop_addr.text = SharedPrefsUtils.getStringPreference(
                this,
                Constants.SHOP_ADDRESS, ""
            )?.trim()
        }
    }

    /**
     * Dispatches OrderListAdapter's row actions by their type string; an unmatched type does
     * nothing. The three call actions dial the store, the assigned agent and the customer
     * respectively.
     */
    override fun buttonClick(type: String, order: Order?) {
        when (type) {
            "Picked" -> pickedClickAction(order)
            "Accept" -> acceptClickAction(order)
            "Delivered" -> deliveredClickAction(order)
            "Failed" -> failedButonAction(order)
            "Reject" -> rejectButonAction(order)
            "call_store" -> makePhoneCall(order?.storeDetails?.shopMobile)
            "call_agent" -> makePhoneCall(order?.deliveryAgent?.phoneNumber)
            "make_call" -> makePhoneCall(order?.customerDetails?.mobile)
            "open_map" -> openGoogleMap(order)
        }
    }

    /**
     * select_agent keeps at most one executive flagged. Example with A, B, C and B ticked: tapping
     * C clears all three flags, sets C, lights the assign button and stores C; tapping C again
     * unsets it, greys the button and clears the pick.
     */
    override fun buttonClick(type: String, deliveryExecutive: DeliveryExecutive?) {
        if (type == "make_call") {
            makePhoneCall(deliveryExecutive?.phoneNumber)
        } else if (type == "select_agent") {
            if (deliveryExecutive?.isSelected!!) {
                mDeliveryExecutives[mDeliveryExecutives.indexOf(deliveryExecutive)].isSelected = false
                tv_assign.setBackgroundResource(R.drawable.assign_btn_bg_inactive)
                mSelectedExecutive = null
            } else {
                val selectedIndex = mDeliveryExecutives.indexOf(deliveryExecutive)
                for (mDeliveryExecutive in mDeliveryExecutives) {
                    mDeliveryExecutive.isSelected = false
                }
                mDeliveryExecutives[selectedIndex].isSelected = true
                tv_assign.setBackgroundResource(R.drawable.assign_btn_bg_active)
                mSelectedExecutive = deliveryExecutive
            }
            mAssigneeListAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Builds a maps query from the first two delivery coordinates joined by a comma, with the app
     * name in parentheses as the pin label; the explicit class name sends the intent only to the
     * Google Maps app.
     */
    private fun openGoogleMap(order: Order?) {
        val gmmIntentUri: Uri = Uri.parse(
            "http://maps.google.com/maps?q=loc:" +
                    "${order?.deliveryAddress?.coordinates?.get(0)},${order?.deliveryAddress?.coordinates?.get(1)}" +
                    " (" + getString(R.string.app_name) + ")"
        )
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        startActivity(mapIntent)
    }

    /**
     * ACTION_VIEW on a tel: URI opens the dialer with the number filled in rather than placing the
     * call; a null or empty number shows a toast instead.
     */
    private fun makePhoneCall(phoneNumber: String?) {
        if (phoneNumber != null && phoneNumber != "") {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("tel:$phoneNumber")
            startActivity(intent)
        } else
            Toast.makeText(
                this,
                "Number not found", Toast.LENGTH_SHORT
            ).show()
    }

    /**
     * Yes stores the order and starts the executive fetch; the assignment then continues in the
     * overlay. It does nothing when offline apart from a toast.
     */
    private fun acceptClickAction(order: Order?) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.want_to_accept_order))
            .setPositiveButton(getString(R.string.yes), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    clearAllNotification()
                    if (InternetUtil.isInternetOn()) {
                        mSelectedOrder = order
                        creteAssigneeList()
                    } else {
                        Toast.makeText(
                            this@DeliveryHomeActivity,
                            getString(R.string.internet_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    dialog.dismiss()
                }
            })
            .setNegativeButton(getString(R.string.no), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    dialog.dismiss()
                }
            })
            .create()
            .show()
    }


    /**
     * A picked order stays on its tab: success updates its status in place instead of removing it.
     */
    private fun pickedClickAction(order: Order?) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.want_to_pick_order))
            .setPositiveButton(getString(R.string.yes), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    clearAllNotification()
                    if (InternetUtil.isInternetOn()) {
                        mSelectedOrder = order
                        val mAuth = SharedPrefsUtils.getStringPreference(
                            this@DeliveryHomeActivity,
                            Constants.TOKEN,
                            ""
                        )
                        orderPickedUpAPI(mAuth, order)
                    } else {
                        Toast.makeText(
                            this@DeliveryHomeActivity,
                            getString(R.string.internet_not_available),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    dialog.dismiss()
                }
            })
            .setNegativeButton(getString(R.string.no), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    dialog.dismiss()
                }
            })
            .create()
            .show()
    }


    /**
     * Unlike accept, pick and deliver, this path does not store mSelectedOrder or clear
     * notifications; the order travels through to the callback as a parameter.
     */
    private fun failedButonAction(order: Order?) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.want_to_fail_order))
            .setPositiveButton(getString(R.string.yes), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    if (InternetUtil.isInternetOn()) {
                        val mAuth = SharedPrefsUtils.getStringPreference(
                            this@DeliveryHomeActivity,
                            Constants.TOKEN,
                            ""
                        )
                        orderFailedAPI(mAuth, order)
                    } else {
                        Toast.makeText(
                            this@DeliveryHomeActivity,
                            getString(R.string.internet_not_available),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    dialog.dismiss()
                }
            })
            .setNegativeButton(getString(R.string.no), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    dialog.dismiss()
                }
            }).create()
            .show()
    }


    /**
     * Same flow as the fail action, with the "rejected" status.
     */
    private fun rejectButonAction(order: Order?) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.want_to_reject_order))
            .setPositiveButton(getString(R.string.yes), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    if (InternetUtil.isInternetOn()) {
                        val mAuth = SharedPrefsUtils.getStringPreference(
                            this@DeliveryHomeActivity,
                            Constants.TOKEN,
                            ""
                        )
                        orderRejectAPI(mAuth, order)
                    } else {
                        Toast.makeText(
                            this@DeliveryHomeActivity,
                            getString(R.string.internet_not_available),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    dialog.dismiss()
                }
            })
            .setNegativeButton(getString(R.string.no), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    dialog.dismiss()
                }
            })
            .create()
            .show()
    }

    /**
     * Status strings are sent as given; on a 200 reply the order captured here is removed by id.
     */
    private fun orderRejectAPI(mAuth: String?, order: Order?) {
        showProgressLoader(this)
        val orderUpdateStatus = OrderUpdateStatus(order?.id, "rejected")
        val apiService = WebServiceClient.client.create(BackEndApi::class.java)
        val call = apiService.updateOrderStatus(mAuth!!, orderUpdateStatus)
        call.enqueue(object : retrofit2.Callback<OrderStatusUpdate> {
            override fun onFailure(call: Call<OrderStatusUpdate>?, t: Throwable?) {
                t!!.printStackTrace()
                hideProgressLoader()
            }

            override fun onResponse(
                call: Call<OrderStatusUpdate>?,
                response: Response<OrderStatusUpdate>?
            ) {
                if (response!!.code() == 200) {
                    showPopUpMessage(mContext!!, response.body()?.message!!)
                    removeItemFromList(order)
                }
                hideProgressLoader()
            }
        })
    }

    /**
     * On a 200 reply the order captured here is removed from the list by id, and the server
     * message pops up.
     */
    private fun orderFailedAPI(mAuth: String?, order: Order?) {
        showProgressLoader(this)
        val orderUpdateStatus = OrderUpdateStatus(order?.id, "failed")
        val apiService = WebServiceClient.client.create(BackEndApi::class.java)
        val call = apiService.updateOrderStatus(mAuth!!, orderUpdateStatus)
        call.enqueue(object : retrofit2.Callback<OrderStatusUpdate> {
            override fun onFailure(call: Call<OrderStatusUpdate>?, t: Throwable?) {
                t!!.printStackTrace()
                hideProgressLoader()
            }

            override fun onResponse(
                call: Call<OrderStatusUpdate>?,
                response: Response<OrderStatusUpdate>?
            ) {
                if (response!!.code() == 200) {
                    showPopUpMessage(mContext!!, response.body()?.message!!)
                    removeItemFromList(order)
                }
                hideProgressLoader()
            }
        })
    }

    /**
     * The success callback updates mSelectedOrder, which pickedClickAction sets to the same order
     * just before calling this.
     */
    private fun orderPickedUpAPI(mAuth: String?, order: Order?) {
        showProgressLoader(this)
        val orderUpdateStatus = OrderUpdateStatus(order?.id, "picked")
        val apiService = WebServiceClient.client.create(BackEndApi::class.java)
        val call = apiService.updateOrderStatus(mAuth!!, orderUpdateStatus)
        call.enqueue(object : retrofit2.Callback<OrderStatusUpdate> {
            override fun onFailure(call: Call<OrderStatusUpdate>?, t: Throwable?) {
                t!!.printStackTrace()
                hideProgressLoader()
            }

            override fun onResponse(
                call: Call<OrderStatusUpdate>?,
                response: Response<OrderStatusUpdate>?
            ) {
                if (response!!.code() == 200) {
                    showPopUpMessage(mContext!!, response.body()?.message!!)
                    updateOrderStatusPicked(mSelectedOrder)
                }
                hideProgressLoader()
            }
        })
    }

    /**
     * The order is looked up by its id, because the list may have been refetched since the tap. A
     * list that no longer holds it already came from the server after the change.
     */
    private fun updateOrderStatusPicked(order: Order?) {
        val index = mGetOrderListResponse.indexOfFirst { it.id == order?.id }
        if (index == -1) return
        mGetOrderListResponse.get(index).orderStatusHistory?.let {
            // timeInMillis counts milliseconds since the epoch whatever the Calendar's zone; the
            // history entry is added only when the order has a history list, while the status is
            // set either way.
            val currentTime = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
            it.add(OrderStatusHistory("picked", currentTime))
        }
        mGetOrderListResponse.get(index).orderStatus = "picked"
        mOrderListAdapter?.notifyDataSetChanged()
    }

    /**
     * On a 200 reply the order removed is mSelectedOrder, which deliveredClickAction sets just
     * before calling this.
     */
    private fun orderDeliveredAPI(mAuth: String?, order: Order?) {
        showProgressLoader(this)
        val orderUpdateStatus = OrderUpdateStatus(order?.id, "delivered")
        val apiService = WebServiceClient.client.create(BackEndApi::class.java)
        val call = apiService.updateOrderStatus(mAuth!!, orderUpdateStatus)
        call.enqueue(object : retrofit2.Callback<OrderStatusUpdate> {
            override fun onFailure(call: Call<OrderStatusUpdate>?, t: Throwable?) {
                t!!.printStackTrace()
                hideProgressLoader()
            }

            override fun onResponse(
                call: Call<OrderStatusUpdate>?,
                response: Response<OrderStatusUpdate>?
            ) {
                if (response!!.code() == 200) {
                    showPopUpMessage(mContext!!, response.body()?.message!!)
                    removeItemFromList(mSelectedOrder)
                }
                hideProgressLoader()
            }
        })
    }


    /**
     * Stores the order before the request so the success callback can remove it.
     */
    private fun deliveredClickAction(order: Order?) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.want_to_delivered_order))
            .setPositiveButton(getString(R.string.yes), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    if (InternetUtil.isInternetOn()) {
                        mSelectedOrder = order
                        val mAuth = SharedPrefsUtils.getStringPreference(
                            this@DeliveryHomeActivity,
                            Constants.TOKEN,
                            ""
                        )
                        orderDeliveredAPI(mAuth, order)
                    } else {
                        Toast.makeText(
                            this@DeliveryHomeActivity,
                            getString(R.string.internet_not_available),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    dialog.dismiss()
                }
            })
            .setNegativeButton(getString(R.string.no), object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, id: Int) {
                    dialog.dismiss()
                }
            })
            .create()
            .show()
    }

    /**
     * The loader shown here is hidden by the executive observer when the list arrives.
     */
    private fun creteAssigneeList() {
        showProgressLoader(mContext!!)
        callApiFetchASsigneList()
    }

    /**
     * The token is read with an empty default; the executives come back through the view model's
     * LiveData into observeData.
     */
    private fun callApiFetchASsigneList() {
        viewModel?.let {
            val mAuth = SharedPrefsUtils.getStringPreference(
                this,
                Constants.TOKEN,
                ""
            )
            it.getDeliveryExecutives(mAuth!!)
        }
    }

    /**
     * The payload is ignored; the current tab is simply refetched, and with mSelectedTab still 0
     * no tab is highlighted but a list is still requested.
     */
    override fun messageReceived(data: String?) {
        selectTab(mSelectedTab)
    }

    /**
     * Cancels every notification this app has posted; called on accept, on pick and when the
     * screen is destroyed.
     */
    fun clearAllNotification(){
        var notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager
        notificationManager.cancelAll()
    }
}

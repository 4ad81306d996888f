/*
 * Shows the signed-in user's cart and offers two actions: opening the cart's shop to add items,
 * and placing the cart as an order. onCreateView inflates the binding and gets a
 * BillFragmentViewModel scoped to this fragment. onActivityCreated then requests the cart,
 * observes the reply and wires both buttons. The observer fills storeId and mutableList, and the
 * click handlers read them, so a tap before a non-empty cart arrives works with an empty store id
 * or an empty list. The add-items path chains two Retrofit calls, parks their results in static
 * fields of other activities, then starts ShopProductDetailsTabActivity.
 */
package com.example.billboxit.view.ui.nearme

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.example.billboxit.R
import com.example.billboxit.databinding.ShoppingListFragmentBinding
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.CartList
import com.example.billboxit.repository.Img
import com.example.billboxit.repository.ResponseShopDeatails
import com.example.billboxit.repository.ShopCategoeryModel
import com.example.billboxit.repository.WebServiceClient
import com.example.billboxit.view.ui.profile.MyProfileActivity
import com.example.billboxit.view.ui.utils.Constants
import com.example.billboxit.view.ui.utils.InternetUtil
import com.example.billboxit.view.ui.utils.SharedPrefsUtils
import com.example.billboxit.view.ui.utils.Utils
import com.example.billboxit.view.ui.utils.nonNull
import com.example.billboxit.viewmodel.BillFragmentViewModel
import com.example.billboxit.viewmodel.model.ShopInnerCategoery
import com.example.billboxit.viewmodel.model.ShopInnerCategoeryDataCategory
import com.google.gson.GsonBuilder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CartFragment : Fragment(),
    ShopListAdapter.RemoveFromWishLst {
    /**
     * Set in onCreateView and read by onActivityCreated, which the fragment lifecycle always runs
     * afterwards.
     */
    private var binding: ShoppingListFragmentBinding? = null
    var mProgressDialog: ProgressDialog? = null
    private var viewModel: BillFragmentViewModel? = null
    /**
     * Starts as the empty list handed to the adapter, but the observer replaces it with a fresh
     * copy of each non-empty cart, so the field and the adapter's list are different objects after
     * the first load.
     */
    var mutableList: MutableList<CartList> = mutableListOf<CartList>()
    private var mNumber: String = ""
    var listString = ""
    /**
     * Empty until a non-empty cart arrives, and also when the first item carries no productDetails
     * or store id.
     */
    var storeId = ""
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ViewModelProviders.of(this)
        // One dialog is shared by the add-items flow and onDestroy, which hides it if it is still
        // showing.
        mProgressDialog = ProgressDialog(activity, R.style.AppCompatAlertDialogStyle)
        mProgressDialog?.isIndeterminate = false
        mProgressDialog?.setCancelable(false)
        binding?.noDataTextView?.text = "Empty cart"
        // Offline, only a toast is shown and no cart request is made, so this call gives the
        // observer nothing new and the progress panel set below stays visible.
        if (InternetUtil.isInternetOn()) {
            viewModel?.getUserCartOrder(
                SharedPrefsUtils.getStringPreference(
                    activity, Constants.TOKEN, ""
                )
            )
        } else {
            Toast.makeText(activity, getString(R.string.no_internet), Toast.LENGTH_SHORT).show()
        }
        // activity!! is non-null here because onActivityCreated runs while the fragment is
        // attached.
        val shopListAdapter =
            ShopListAdapter(
                activity!!, mutableList, this
            )
        binding?.shoppingListRecyclerView?.adapter = shopListAdapter
        // Starting state: only the progress panel shows until the observer picks either the data
        // or the empty panel.
        binding?.progressBarLinear?.visibility = View.VISIBLE
        binding?.dataLinear?.visibility = View.GONE
        binding?.noDataLinear?.visibility = View.GONE
        // Tied to viewLifecycleOwner, so updates stop once this fragment's view is destroyed.
        viewModel?.mUserOrderResponseLiveData?.nonNull()?.observe(viewLifecycleOwner,
            androidx.lifecycle.Observer<List<CartList>> {
                if (it.isNotEmpty()) {
                    shopListAdapter.add(it, isFomWishList = false, isFromCartList = true)
                    // The whole cart is treated as one shop, taken from item 0. For example, a
                    // three-item cart uses the first item's storeId even if the others name
                    // another store.
                    storeId = it[0].productDetails?.storeId ?: ""
                    // Kept as a copy for the order button, which sends exactly this list.
                    mutableList = it.toMutableList()
                    binding?.dataLinear?.visibility = View.VISIBLE
                    binding?.noDataLinear?.visibility = View.GONE
                    binding?.progressBarLinear?.visibility = View.GONE
                } else {
                    binding?.dataLinear?.visibility = View.GONE
                    binding?.noDataLinear?.visibility = View.VISIBLE
                    binding?.progressBarLinear?.visibility = View.GONE
                }
            })
        // Opens the shop of the cart's store. It first loads the shop's categories, then the shop
        // details, keeping the dialog up until the second reply or any failure.
        binding?.addMoreItemsTextView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Utils.showProgressDialog(
                    mProgressDialog,
                    "",
                    getString(R.string.please_wait)
                )
                // The request body carries only the shop id. If storeId is still empty, it sends
                // an empty id.
                val msg = ShopCategoeryModel()
                msg.apply {
                    this.shop_id = storeId

                }
                // getClient()!! throws if the client factory returns null, before any request is
                // made.
                val apiService = WebServiceClient.getClient()!!.create(BackEndApi::class.java)
                apiService.getShopCategoery(
                    SharedPrefsUtils.getStringPreference(
                        activity, Constants.TOKEN, ""
                    )!!,msg
                ).enqueue(object : Callback<ShopInnerCategoery> {
                    override fun onFailure(call: Call<ShopInnerCategoery>?, t: Throwable?) {
                        t!!.printStackTrace()
                        if (mProgressDialog != null && mProgressDialog!!.isShowing) Utils.hideProgressDialog(                        mProgressDialog
                        )
                    }

                    override fun onResponse(
                        call: Call<ShopInnerCategoery>?,
                        response: Response<ShopInnerCategoery>?
                    ) {
                        when {
                            // Any status other than 200 only hides the progress dialog.
                            response!!.code() == 200 -> {
                                // Stored statically for the category screen to read later. This
                                // becomes null when the body or its data is missing.
                                ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData =
                                    response.body()?.data?.categories as MutableList<ShopInnerCategoeryDataCategory>?
                                val apiService =
                                    WebServiceClient.getClient()!!.create(BackEndApi::class.java)
                                // Started only after the categories are stored, so the shop screen
                                // never opens before both static fields are filled by this chain.
                                apiService.callApiShopDetails(
                                    SharedPrefsUtils.getStringPreference(
                                        activity, Constants.TOKEN, ""
                                    )!!, storeId
                                )
                                    .enqueue(object : Callback<ResponseShopDeatails> {
                                        override fun onFailure(
                                            call: Call<ResponseShopDeatails>?,
                                            t: Throwable?
                                        ) {
                                            t!!.printStackTrace()
                                            Utils.hideProgressDialog(mProgressDialog)
                                        }

                                        override fun onResponse(
                                            call: Call<ResponseShopDeatails>?,
                                            response: Response<ResponseShopDeatails>?
                                        ) {
                                            // Both static fields are overwritten on every reply,
                                            // including with null when the reply has no shop
                                            // details, so stale values from an earlier shop do not
                                            // remain.
                                            ShopListActivity.mCategoryShopInnerImage =
                                                response?.body()?.data?.shopDetails?.shopImage as MutableList<Img>?
                                            ShopListActivity.mCategoryShopInner =
                                                response?.body()?.data?.shopDetails
                                            Utils.hideProgressDialog(mProgressDialog)
                                            // An error reply has no shop details to open the shop
                                            // screen with.
                                            if (ShopListActivity.mCategoryShopInner == null) return
                                            // The shop screen opens on its first tab, with the tab
                                            // index passed as the string "0" and no category name.
                                            val mIntent = Intent(
                                                activity,
                                                ShopProductDetailsTabActivity::class.java
                                            )
                                            mIntent.putExtra(
                                                "mShopId",
                                                storeId
                                            )
                                            mIntent.putExtra(
                                                "mShopName",
                                                response?.body()?.data?.shopDetails?.shopName
                                            )
                                            mIntent.putExtra(
                                                "mTabPos",
                                                "0"
                                            )
                                            mIntent.putExtra(
                                                "mCategoeryName",
                                                ""
                                            )
                                            startActivity(mIntent)
                                        }
                                    })
                            }
                            else -> Utils.hideProgressDialog(mProgressDialog)


                        }

                    }
                })
            }
        })
        // Placing an order needs a saved address. Without one, the profile screen opens instead
        // with request code 100.
        binding?.whatsappTextView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (SharedPrefsUtils.getStringPreference(
                        activity,
                        Constants.ADDRESS,
                        ""
                    ) != ""
                ) {
                    // Captured by both button listeners while still null, but assigned by create()
                    // before show(), so it is set by the time any button can be tapped.
                    var alertDialog: AlertDialog? = null
                    val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
                    builder.setMessage("Please note the order delivered from the shop itself, you need to contact the shop to cancel or update your order")
                    builder.setPositiveButton("Ok",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(
                                dialogInterface: DialogInterface?,
                                which: Int
                            ) {
                                alertDialog?.dismiss()
                                listString = ""
                                // With an empty cart nothing is sent and no toast appears. The
                                // dialog just closes.
                                if (mutableList!!.isNotEmpty()) {
                                    callApiCart(
                                       mutableList!!
                                    )
                                }
                            }


                        })

                    builder.setNegativeButton("Cancel",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                alertDialog?.dismiss()
                            }
                        })

                    alertDialog = builder.create()
                    alertDialog.show()


                } else {
                    val intent = Intent(activity, MyProfileActivity::class.java)
                    startActivityForResult(intent, 100)
                }
            }
        })




            }

    /**
     * Wraps the cart in OrderList.order and posts it with the stored token. The response body is
     * not read; a toast tells whether the order was placed.
     */
    fun callApiCart(data:MutableList<CartList>) {
        data.toString()
        val gson = GsonBuilder().setPrettyPrinting().create()
        // This JSON is only printed to the console. The request body is the OrderList built next.
        val jsonStringMap = gson.toJson(listOf("order",data))
        println(jsonStringMap)
        // The server receives the cart under OrderList.order, which is the list as the observer
        // last stored it.
        val msg = OrderList()
        msg.order=data
        // getClient()!! throws if no client is returned, so no callback and no toast follow.
        val apiService = WebServiceClient.getClient()!!.create(BackEndApi::class.java!!)

        apiService.callApiCartOrder(
            SharedPrefsUtils.getStringPreference(activity, Constants.TOKEN, ""
            )!!, msg

        ).enqueue(object : Callback<Any> {
            // The toasts check activity because the reply can arrive after the fragment is
            // detached, when there is no context to show them in.
            override fun onFailure(
                call: Call<Any>?, t: Throwable?
            ) {
                t!!.printStackTrace()
                if (activity != null) Toast.makeText(activity, "Order not placed, please try again", Toast.LENGTH_SHORT).show()
            }

            override fun onResponse(
                call: Call<Any>?,
                response: Response<Any>?
            ) {
                // Success depends only on a 2xx status. For example, a 200 with any body shows
                // "Order placed", while 400 or 500 shows the retry message.
                if (activity != null) Toast.makeText(activity, if (response?.isSuccessful == true) "Order placed" else "Order not placed, please try again", Toast.LENGTH_SHORT).show()
            }


        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.shopping_list_fragment, container, false)
        // Created here, before onActivityCreated reads it, so the cart request there does not hit
        // a null view model.
        viewModel = ViewModelProviders.of(this).get(BillFragmentViewModel::class.java)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides a dialog left showing by a pending add-items request so it does not outlive the
        // fragment.
        if (mProgressDialog != null && mProgressDialog?.isShowing()!!) Utils.hideProgressDialog(
            mProgressDialog
        )
    }
    override fun onRemoveToWishLst(id: String, mStatus: String) {

    }
}

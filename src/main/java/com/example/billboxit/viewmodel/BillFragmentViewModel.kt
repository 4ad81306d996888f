/*
 * Fetches bills, bill details, orders, cart items, wishlist items and referrals from the backend
 * with Retrofit, and exposes each result through its own LiveData for the UI to observe. Each
 * fetch method builds a BackEndApi from WebServiceClient.client, enqueues an asynchronous request
 * and, on HTTP 200, posts the nested list or object from the body to its matching field. The
 * methods share no state besides the LiveData they write, so they can be called in any order. A
 * repeated call overwrites the earlier value, and failed or non-200 responses leave the field
 * unchanged.
 */
package com.example.billboxit.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.CartList
import com.example.billboxit.repository.ReferralList
import com.example.billboxit.repository.ReferralResponseModel
import com.example.billboxit.repository.UserCartItems
import com.example.billboxit.repository.UserWishListItems
import com.example.billboxit.repository.WebServiceClient
import com.example.billboxit.repository.WishListId
import com.example.billboxit.viewmodel.model.Bill
import com.example.billboxit.viewmodel.model.BillDetails
import com.example.billboxit.viewmodel.model.BillDetailsResponseModel
import com.example.billboxit.viewmodel.model.BillResponseModel
import com.example.billboxit.viewmodel.model.OrderResponseModel
import com.example.billboxit.viewmodel.model.OrderResponseModelDataOrder

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Extends AndroidViewModel so the LiveData survives configuration changes and the application
 * context is available.
 */
class BillFragmentViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each field holds only the last successful result and stays unset until the first 200
     * response arrives, so observers get nothing before then.
     */
    val mBill: MutableLiveData<List<Bill>>? = MutableLiveData()
    val mbillDetails: MutableLiveData<BillDetails>? = MutableLiveData()
    val mOrderResponseLiveData: MutableLiveData<List<OrderResponseModelDataOrder>>? = MutableLiveData()
    val mUserOrderResponseLiveData: MutableLiveData<List<CartList>>? = MutableLiveData()
    val mUserWishListResponseLiveData: MutableLiveData<List<CartList>>? = MutableLiveData()
    val mReferralListLiveData: MutableLiveData<List<ReferralList>>? = MutableLiveData()

    private val context: Context = getApplication<Application>().applicationContext

    fun getBillList(mAuth: String) {
        // A new API proxy is made on every call. enqueue runs the request off the caller's thread
        // and returns at once.
        val api = WebServiceClient.client.create(BackEndApi::class.java)
        api.getBillList(mAuth).enqueue(object : Callback<BillResponseModel> {
            override fun onResponse(
                call: Call<BillResponseModel>?,
                response: Response<BillResponseModel>?
            ) {
                // Only exactly 200 counts as success, so 201 or 204 are dropped as well. A null
                // body or data posts null, so observers must accept a null list. postValue hands
                // the value to the main thread whichever thread the callback runs on.
                if (response!!.code() == 200) {
                    mBill?.postValue(response.body()?.data?.bills)
                }
            }

            // Network errors are ignored here, and the bill list keeps its previous value.
            override fun onFailure(call: Call<BillResponseModel>?, t: Throwable?) {

            }

        })
    }

    fun getBillDetails(mBillId: String, mAuth: String) {
        val api = WebServiceClient.client.create(BackEndApi::class.java)
        // The token goes first and the bill id second, the reverse of this method's own parameter
        // order.
        api.getBillDetails(mAuth, mBillId).enqueue(object : Callback<BillDetailsResponseModel> {
            override fun onResponse(
                call: Call<BillDetailsResponseModel>?,
                response: Response<BillDetailsResponseModel>?
            ) {
                if (response!!.code() == 200) {
                    mbillDetails?.postValue(response.body()?.data?.billDetails)
                }
            }

            override fun onFailure(call: Call<BillDetailsResponseModel>?, t: Throwable?) {
            }

        })
    }

    fun getCartOrder(mAuth: String?) {
        val api = WebServiceClient.client.create(BackEndApi::class.java)
        // A null token throws NullPointerException here, before any request is sent.
        api.getCartOrder(mAuth!!).enqueue(object : Callback<OrderResponseModel> {
            override fun onFailure(call: Call<OrderResponseModel>?, t: Throwable?) {
                t!!.printStackTrace()
            }

            override fun onResponse(
                call: Call<OrderResponseModel>?,
                response: Response<OrderResponseModel>?
            ) {
                if (response!!.code() == 200) {
                    // Only the orders list inside data is published. Any other fields of the
                    // response are not kept.
                    mOrderResponseLiveData?.postValue(response.body()?.data?.orders)
                }
            }

        })
    }

    fun getUserCartOrder(mAuth: String?) {
        val api = WebServiceClient.client.create(BackEndApi::class.java)
        api.getUserCartOrder(mAuth!!).enqueue(object : Callback<UserCartItems> {
            override fun onFailure(call: Call<UserCartItems>?, t: Throwable?) {
                t!!.printStackTrace()
            }

            override fun onResponse(
                call: Call<UserCartItems>?,
                response: Response<UserCartItems>?
            ) {
                if (response!!.code() == 200) {
                    // The cart arrives as a list of CartList entries under data.cartList.
                    mUserOrderResponseLiveData?.postValue(response.body()?.data?.cartList)
                }
            }

        })
    }

    fun getAllWishList(mAuth: String?) {
        val api = WebServiceClient.client.create(BackEndApi::class.java)
        api.getAllWishList(mAuth!!).enqueue(object : Callback<UserWishListItems> {
            override fun onFailure(call: Call<UserWishListItems>?, t: Throwable?) {
                t!!.printStackTrace()
            }

            override fun onResponse(
                call: Call<UserWishListItems>?,
                response: Response<UserWishListItems>?
            ) {
                if (response!!.code() == 200) {
                    // Wishlist entries use the same CartList type as the cart but go to a separate
                    // LiveData, so the two lists never overwrite each other.
                    mUserWishListResponseLiveData?.postValue(response.body()?.data?.wishlist)
                }
            }

        })
    }

    fun getReferrals(mAuth: String?) {
        val api = WebServiceClient.client.create(BackEndApi::class.java)
        api.getReferrals(mAuth!!).enqueue(object : Callback<ReferralResponseModel> {
            override fun onFailure(call: Call<ReferralResponseModel>?, t: Throwable?) {
                t!!.printStackTrace()
            }

            override fun onResponse(
                call: Call<ReferralResponseModel>?,
                response: Response<ReferralResponseModel>?
            ) {
                if (response!!.code() == 200) {
                    // Publishes the referral list found under data.referralList.
                    mReferralListLiveData?.postValue(response.body()?.data?.referralList)
                }
            }

        })
    }

    fun deleteFromWishList(mAuth: String?, id: String) {
        // The id is wrapped in WishListId so it is sent as the request body.
        val wishListId = WishListId(id)
        val api = WebServiceClient.client.create(BackEndApi::class.java)
        api.deleteFromWishList(mAuth!!, wishListId).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>?, t: Throwable?) {
                t!!.printStackTrace()
            }

            override fun onResponse(call: Call<Any>?, response: Response<Any>?) {
                // The result is not published, so the wishlist LiveData still shows the deleted
                // item until getAllWishList is called again.
                response!!.code()
            }

        })
    }
}

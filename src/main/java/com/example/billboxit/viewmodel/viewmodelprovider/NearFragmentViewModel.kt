/*
 * Fetches shop and notification data from the backend and sends user actions to it. Each method
 * builds a BackEndApi service from WebServiceClient and starts an async Retrofit call with
 * enqueue. Read calls (shop categories, nearby shops, a shop's inner categories, notifications)
 * publish their lists through the MutableLiveData fields using postValue, and only when the HTTP
 * code is 200. Write calls (FCM token, read status, deleting notifications, wishlist and cart
 * changes) send a small body object, and nothing in this class changes when the reply arrives.
 * Every call takes the caller's auth string, and the methods need no order between them.
 */
package com.example.billboxit.viewmodel.viewmodelprovider

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.ProductId
import com.example.billboxit.repository.ShopCategoeryModel
import com.example.billboxit.repository.WebServiceClient
import com.example.billboxit.repository.WishListId
import com.example.billboxit.view.ui.loginmodule.LoginActivity
import com.example.billboxit.viewmodel.model.Category
import com.example.billboxit.viewmodel.model.LocationModel
import com.example.billboxit.viewmodel.model.ShopCategoery
import com.example.billboxit.viewmodel.model.ShopInnerCategoery
import com.example.billboxit.viewmodel.model.ShopInnerCategoeryDataCategory
import com.example.billboxit.viewmodel.model.ShopList
import com.example.billboxit.viewmodel.model.ShopListCategoery
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NearFragmentViewModel(application: Application) :
        AndroidViewModel(application) {
    /**
     * These fields are typed nullable but are always initialised, so the null checks and ?. calls
     * below always go ahead. Observers should still expect null lists, because a 200 reply whose
     * body or data is missing posts null.
     */
    val mCategory: MutableLiveData<List<Category>>? = MutableLiveData()
    val mShopListCategoery: MutableLiveData<List<ShopList>>? = MutableLiveData()
    val mCategoryShopInnerCategoeryData: MutableLiveData<List<ShopInnerCategoeryDataCategory>>? =
            MutableLiveData()
    val mNotificationData: MutableLiveData<List<NotificationList>>? = MutableLiveData()
    val requestId: MutableLiveData<String>? = MutableLiveData()
    /**
     * This holds the application context and not an Activity, so starting an Activity from it
     * needs FLAG_ACTIVITY_NEW_TASK, as set below.
     */
    private val context: Context = getApplication<Application>().applicationContext

    fun getListShopCategories(mAuth: String) {
        val restClient = WebServiceClient.getClient()
        val apiService = restClient.create(BackEndApi::class.java)
        apiService.getListShopCategories(mAuth).enqueue(object : Callback<ShopCategoery> {
            // Network and parsing failures arrive here instead of in onResponse, so they neither
            // post categories nor open the login screen.
            override fun onFailure(call: Call<ShopCategoery>?, t: Throwable?) {
            }

            override fun onResponse(
                    call: Call<ShopCategoery>?,
                    response: Response<ShopCategoery>?
            ) {
                // Any non-200 answer sends the user back to the login screen
                if (response!!.code() != 200) {
                    val intent = Intent(context, LoginActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    if (mCategory != null)
                        // postValue can be called from any thread. If several values are posted
                        // before the main thread dispatches them, observers get only the last one.
                        mCategory.postValue(response.body()?.data?.categories)
                }
            }
        })
    }

    fun getNearMeShops(mAuth: String, mLocation: LocationModel?) {
        val restClient = WebServiceClient.getClient()
        val apiService = restClient.create(BackEndApi::class.java)
        // A null location throws NullPointerException right here, before any request is queued.
        apiService.getNearMeShops(mAuth, mLocation!!)
            .enqueue(object : Callback<ShopListCategoery> {
                override fun onFailure(call: Call<ShopListCategoery>?, t: Throwable?) {
                    // On failure only the stack trace is printed, and mShopListCategoery keeps its
                    // previous value.
                    t!!.printStackTrace()
                }

                override fun onResponse(
                    call: Call<ShopListCategoery>?,
                    response: Response<ShopListCategoery>?
                ) {
                    // Any code other than 200, for example 401, is dropped without a redirect.
                    // This differs from getListShopCategories.
                    if (response!!.code() == 200) {
                        mShopListCategoery?.postValue(response.body()?.data?.shopLists)
                    }
                }
            })
    }

    fun getShopCategoery(mAuth: String, mShopCategoeryModel: ShopCategoeryModel) {
        val restClient = WebServiceClient.getClient()
        val apiService = restClient.create(BackEndApi::class.java)
        apiService.getShopCategoery(mAuth, mShopCategoeryModel)
            .enqueue(object : Callback<ShopInnerCategoery> {
                override fun onFailure(call: Call<ShopInnerCategoery>?, t: Throwable?) {
                    t!!.printStackTrace()
                }

                override fun onResponse(
                    call: Call<ShopInnerCategoery>?, response: Response<ShopInnerCategoery>?
                ) {
                    if (response!!.code() == 200) {
                        // The result goes to mCategoryShopInnerCategoeryData, separate from
                        // mCategory, so observers of shop categories and of one shop's categories
                        // don't overwrite each other.
                        mCategoryShopInnerCategoeryData?.postValue(response.body()?.data?.categories)
                    }
                }

            })
    }

    fun registerFcm(token: String?, mAuth: String) {
        val fcmToken = FcmToken()
        // A null token throws here, before the client or the request is built.
        fcmToken.fcm_token = token!!
        val restClient = WebServiceClient.getClient()
        val apiService = restClient.create(BackEndApi::class.java)
        apiService.postFcmToken(mAuth, fcmToken).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>?, t: Throwable?) {
                t!!.printStackTrace()
            }

            override fun onResponse(call: Call<Any>?, response: Response<Any>?) {
                // The reply code is read but not stored, so the caller gets no signal that
                // registration succeeded.
                response!!.code()
            }
        })
    }

    fun getNotification(mAuth: String?) {
        val restClient = WebServiceClient.getClient()
        val apiService = restClient.create(BackEndApi::class.java)
        // A null mAuth throws NullPointerException before the request is sent. The same !! on
        // mAuth appears in every method below.
        apiService.getNotification(mAuth!!)
            .enqueue(object : Callback<NotificationResponseModel> {
                override fun onFailure(call: Call<NotificationResponseModel>?, t: Throwable?) {
                    t!!.printStackTrace()
                }

                override fun onResponse(
                    call: Call<NotificationResponseModel>?,
                    response: Response<NotificationResponseModel>?
                ) {
                    if (response!!.code() == 200) {
                        // This posts the list from the body's data.notificationList. It does not
                        // check NotificationResponseModel.code or status, only the HTTP code.
                        mNotificationData?.postValue(
                            response.body()?.data?.notificationList
                        )
                    }
                }
            })
    }

    fun updateReadStatus(mAuth: String?, id: String) {
        // This always sends is_read = true, so the method can mark a notification read but never
        // unread.
        val notificationStatus = NotificationStatus(id, true)
        val restClient = WebServiceClient.getClient()
        val apiService = restClient.create(BackEndApi::class.java)
        apiService.updateReadStatus(mAuth!!, notificationStatus)
            .enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>?, t: Throwable?) {
                    t!!.printStackTrace()
                }

                override fun onResponse(
                    call: Call<Any>?,
                    response: Response<Any>?
                ) {
                    response!!.code()

                }
            })
    }

    fun deleteNotification(mAuth: String?, id: String) {
        // Only the notification id goes in the body. mNotificationData is not refreshed here, so
        // callers must call getNotification again to see the deletion.
        val notificationDelete = NotificationDelete(id)
        val restClient = WebServiceClient.getClient()
        val apiService = restClient.create(BackEndApi::class.java)
        apiService.deleteNotification(mAuth!!, notificationDelete)
            .enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>?, t: Throwable?) {
                    t!!.printStackTrace()
                }

                override fun onResponse(
                    call: Call<Any>?,
                    response: Response<Any>?
                ) {
                    response!!.code()

                }
            })
    }

    fun getAllCartList(mAuth: String?) {
    }

    fun addToWishList(mAuth: String?, id: String) {
        // addToWishList, addToCart and deleteFromCart all wrap the id in ProductId.
        // deleteFromWishList is the one that uses WishListId.
        val productId = ProductId(id)
        val restClient = WebServiceClient.getClient()
        val apiService = restClient.create(BackEndApi::class.java)
        apiService.addToWishList(mAuth!!, productId)
            .enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>?, t: Throwable?) {
                    t!!.printStackTrace()
                }

                override fun onResponse(
                    call: Call<Any>?,
                    response: Response<Any>?
                ) {
                    response!!.code()

                }
            })
    }

    fun deleteFromWishList(mAuth: String?, id: String) {
        val wishListId = WishListId(id)
        val restClient = WebServiceClient.getClient()
        val apiService = restClient.create(BackEndApi::class.java)
        // The reply is not passed back. Wishlist state shown elsewhere only updates when the
        // caller reloads it.
        apiService.deleteFromWishList(mAuth!!, wishListId)
            .enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>?, t: Throwable?) {
                    t!!.printStackTrace()
                }

                override fun onResponse(
                    call: Call<Any>?,
                    response: Response<Any>?
                ) {
                    response!!.code()

                }
            })
    }

    fun addToCart(mAuth: String?, id: String) {
        val productId = ProductId(id)
        val restClient = WebServiceClient.getClient()
        val apiService = restClient.create(BackEndApi::class.java)
        // addToCart and deleteFromCart send the same ProductId body and differ only in which API
        // method they call.
        apiService.addToCart(mAuth!!, productId)
            .enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>?, t: Throwable?) {
                    t!!.printStackTrace()
                }

                override fun onResponse(
                    call: Call<Any>?,
                    response: Response<Any>?
                ) {
                    response!!.code()

                }
            })
    }

    fun deleteFromCart(mAuth: String?, id: String) {
        val productId = ProductId(id)
        val restClient = WebServiceClient.getClient()
        val apiService = restClient.create(BackEndApi::class.java)
        apiService.deleteFromCart(mAuth!!, productId)
            .enqueue(object : Callback<Any> {
                override fun onFailure(call: Call<Any>?, t: Throwable?) {
                    t!!.printStackTrace()
                }

                override fun onResponse(
                    call: Call<Any>?,
                    response: Response<Any>?
                ) {
                    response!!.code()

                }
            })
    }
}

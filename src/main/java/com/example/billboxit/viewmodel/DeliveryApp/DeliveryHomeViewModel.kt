/*
 * Fetches delivery orders and delivery executives from the backend through Retrofit and publishes
 * the results in LiveData for observers. Each fetch method builds a BackEndApi service from
 * WebServiceClient and enqueues an asynchronous call. On an HTTP 200 it posts the parsed list to
 * its LiveData field, or null when the body or its nested list is absent. Other status codes and
 * network failures post nothing, so observers keep whatever value they last received.
 */
package com.example.billboxit.viewmodel.DeliveryApp

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.example.billboxit.repository.BackEndApi
import com.example.billboxit.repository.WebServiceClient
import com.example.billboxit.responseModels.deliveryExecutives.DeliveryExecutive
import com.example.billboxit.responseModels.deliveryExecutives.DeliveryExecutives
import com.example.billboxit.responseModels.getOrderList.GetOrderListResponse
import com.example.billboxit.responseModels.getOrderList.Order

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeliveryHomeViewModel(appication: Application) : AndroidViewModel(appication) {


    /**
     * Holds the latest order list for the requested tab; a 200 response with no orders posts null,
     * so observers must handle null as well as an empty list.
     */
    val mGetOrderListResponse: MutableLiveData<List<Order>?>? =
        MutableLiveData<List<Order>?>()

    /**
     * Converts tabId to a status string and passes the fixed strings "0" and "200" as the last two
     * arguments, so every call sends the same values there.
     */
    fun getOrderList(tabId: Int, mAuth: String) {
        WebServiceClient.getClient().create(BackEndApi::class.java)
            .getOrderList(mAuth, getOrderStatusForType(tabId), "0", "200")
            .enqueue(object : Callback<GetOrderListResponse?> {
                override fun onResponse(
                    call: Call<GetOrderListResponse?>?,
                    response: Response<GetOrderListResponse?>
                ) {
                    // Only status 200 updates the LiveData; any other code, including other 2xx
                    // codes, is silently dropped.
                    if (response.code() == 200) {
                        if (mGetOrderListResponse != null) {
                            // postValue hands the value to the main thread, so observers may see
                            // it slightly later, and only the last of several quick posts is
                            // delivered.
                            mGetOrderListResponse.postValue(
                                if (response.body() != null && response.body()!!.data?.orders != null) response.body()!!.data?.orders else null
                            )
                        }
                    }

                }

                override fun onFailure(call: Call<GetOrderListResponse?>?, t: Throwable?) {
                }


            })
    }

    /**
     * Example: tabId 3 gives "delivered"; any id outside 1 to 4, such as 0 or 5, falls through to
     * "failed".
     */
    private fun getOrderStatusForType(tabId: Int): String {
        var orderProcessingStatus: String
        when (tabId) {
            1 -> orderProcessingStatus = "pending"
            2 -> orderProcessingStatus = "assigned"
            3 -> orderProcessingStatus = "delivered"
            4 -> orderProcessingStatus = "rejected"
            else -> orderProcessingStatus = "failed"
        }
        return orderProcessingStatus

    }

    /**
     * Holds the latest executives list; null is posted when a 200 response has no body or no data.
     */
    val mGetDeliveryExecutives: MutableLiveData<List<DeliveryExecutive>?>? = MutableLiveData<List<DeliveryExecutive>?>()

    fun getDeliveryExecutives(mAuth: String) {
        WebServiceClient.getClient().create(BackEndApi::class.java).getDeliveryExecutives(mAuth)
            .enqueue(object : Callback<DeliveryExecutives?> {
                // A failure only logs the stack trace and leaves mGetDeliveryExecutives unchanged.
                override fun onFailure(call: Call<DeliveryExecutives?>?, t: Throwable) {
                    t.printStackTrace()
                }

                override fun onResponse(
                    call: Call<DeliveryExecutives?>?,
                    response: Response<DeliveryExecutives?>
                ) {
                    if (response.code() == 200) {
                        if (mGetDeliveryExecutives != null) {
                            mGetDeliveryExecutives.postValue(
                                if (response.body() != null && response.body()?.data != null) {
                                        response.body()!!.data?.deliveryExecutives
                                } else {
                                    null
                                }
                            )
                        }
                    }
                }

            })
    }
}

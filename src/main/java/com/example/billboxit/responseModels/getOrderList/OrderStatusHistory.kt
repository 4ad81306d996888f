/*
 * Pairs an order status with a millisecond timestamp, and the constructor seeds both serialized
 * fields.
 */
package com.example.billboxit.responseModels.getOrderList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderStatusHistory(var s: String, timeInMillis: Long) {

    /**
     * Starts as a copy of s but is a separate field, so a later change to one leaves the other
     * unchanged.
     */
    @SerializedName("orderStatus")
    @Expose
    var orderStatus: String? = s

    @SerializedName("dateTime")
    @Expose
    var dateTime: Long? = timeInMillis

}

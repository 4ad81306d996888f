/*
 * Holds the "orders" array; it is null, not empty, when the key is absent.
 */
package com.example.billboxit.responseModels.getOrderList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("orders")
    @Expose
    var orders: List<Order>? = null
}

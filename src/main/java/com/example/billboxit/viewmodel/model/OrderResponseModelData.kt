/*
 * Wraps the orders list, which is null when the reply has no orders key.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderResponseModelData {

    @SerializedName("orders")
    @Expose
     val orders: List<OrderResponseModelDataOrder>? = null

}

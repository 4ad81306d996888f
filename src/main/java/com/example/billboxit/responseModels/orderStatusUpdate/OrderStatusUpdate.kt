package com.example.billboxit.responseModels.orderStatusUpdate

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Answer to an order's assignment or status change; the screen shows its message.
 */
class OrderStatusUpdate {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null
}

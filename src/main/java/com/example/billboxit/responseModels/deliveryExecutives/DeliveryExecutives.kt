/*
 * Top-level Gson shape of the delivery-executives reply; status, message and the nested data stay
 * null when their keys are missing.
 */
package com.example.billboxit.responseModels.deliveryExecutives

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeliveryExecutives {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: Data? = null
}

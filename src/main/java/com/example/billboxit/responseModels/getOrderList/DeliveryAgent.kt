/*
 * Gson shape of the delivery agent on an order; the property bound to "_id" is named Id, with a
 * capital letter.
 */
package com.example.billboxit.responseModels.getOrderList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeliveryAgent {
    @SerializedName("_id")
    @Expose
    var Id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("phoneNumber")
    @Expose
    var phoneNumber: String? = null
}

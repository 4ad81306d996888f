/*
 * Gson shape of the customer attached to an order: user id, name and mobile, all as nullable
 * strings.
 */
package com.example.billboxit.responseModels.getOrderList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomerDetails {
    @SerializedName("userUID")
    @Expose
    var userUID: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("mobile")
    @Expose
    var mobile: String? = null
}

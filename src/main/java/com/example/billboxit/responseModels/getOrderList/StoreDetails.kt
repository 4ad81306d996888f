/*
 * Holds the store's identity and contact details embedded in an order, each mapped by Gson from
 * the JSON key in its annotation and null when absent.
 */
package com.example.billboxit.responseModels.getOrderList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreDetails {

    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("shopName")
    @Expose
    var shopName: String? = null

    @SerializedName("shopAddress")
    @Expose
    var shopAddress: String? = null

    @SerializedName("shopMobile")
    @Expose
    var shopMobile: String? = null

    @SerializedName("shopWhatsappNumber")
    @Expose
    var shopWhatsappNumber: String? = null

}

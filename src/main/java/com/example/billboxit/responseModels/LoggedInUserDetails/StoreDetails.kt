/*
 * Gson model of a shop nested under UserDetails, holding contact, delivery and image data; every
 * field is nullable and defaults to null when its key is absent.
 */
package com.example.billboxit.responseModels.LoggedInUserDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreDetails {
    /**
     * The JSON key _id becomes id in Kotlin, and it is a separate value from shopId.
     */
    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("shopAddress")
    @Expose
    var shopAddress: String? = null

    @SerializedName("shopDescription")
    @Expose
    var shopDescription: String? = null

    @SerializedName("shopHomeDelivery")
    @Expose
    var shopHomeDelivery: Boolean? = null

    /**
     * Int? keeps a missing distance null rather than 0.
     */
    @SerializedName("shopHomeDeliveryDistance")
    @Expose
    var shopHomeDeliveryDistance: Int? = null

    @SerializedName("shopId")
    @Expose
    var shopId: String? = null

    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("shopImage")
    @Expose
    var shopImage: List<ShopImage>? = null

    @SerializedName("shopMobile")
    @Expose
    var shopMobile: String? = null

    @SerializedName("shopName")
    @Expose
    var shopName: String? = null

    @SerializedName("shopWhatsappNumber")
    @Expose
    var shopWhatsappNumber: String? = null
}

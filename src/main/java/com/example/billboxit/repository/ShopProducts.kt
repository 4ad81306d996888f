/*
 * Envelope for a product list reply: code, status and data, whose products array holds
 * ProductDetails records.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopProducts {

    @SerializedName("data")
    @Expose
    val data: ShopProductsData? = null

    @SerializedName("code")
    @Expose
    val code: Int? = null

    @SerializedName("status")
    @Expose
    val status: String? = null
}

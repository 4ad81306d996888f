/*
 * Envelope with code, status and a data object holding only the shop_details record, without
 * products.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopDeatails {
    @SerializedName("code")
    @Expose
    val code: Int? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

    @SerializedName("data")
    @Expose
    val data: ShopDeatailsData? = null
}

/*
 * Top-level wrapper for the shop list response: code and status stay raw strings, and the shops
 * sit under data.shopLists.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopListCategoery {

    @SerializedName("code")
    @Expose
    val code: String? = null

    @SerializedName("data")
    @Expose
    val data: ShopListCategoeryData? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

}

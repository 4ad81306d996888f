/*
 * Pairs the shop_details object, read as a ShopList, with the product array; either stays null
 * when its key is missing.
 */
package com.example.billboxit.repository

import com.example.billboxit.viewmodel.model.ShopList
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResponseShopDeatailsData {
    @SerializedName("shop_details")
    @Expose
    val shopDetails: ShopList? = null

    @SerializedName("product")
    @Expose
    val product: List<Product>? = null
}

/*
 * Maps only the shop_details key to a ShopList; Gson ignores any other keys in data.
 */
package com.example.billboxit.repository

import com.example.billboxit.viewmodel.model.ShopList
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopDeatailsData {
    @SerializedName("shop_details")
    @Expose
    val shopDetails: ShopList? = null
}

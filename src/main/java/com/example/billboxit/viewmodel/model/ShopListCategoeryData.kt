/*
 * Holds that response's data object, mapping key shop_lists to a list of ShopList, null when
 * absent.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopListCategoeryData {

    @SerializedName("shop_lists")
    @Expose
    val shopLists: List<ShopList>? = null

}

/*
 * Holds the categories list read from JSON; it is null when the key is absent.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopInnerCategoeryData {

    @SerializedName("categories")
    @Expose
    val categories: List<ShopInnerCategoeryDataCategory>? = null

}

/*
 * Holds one category entry as Gson maps it from JSON, with key _id read into id; each field stays
 * null when its key is absent.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopInnerCategoeryDataCategory {

    @SerializedName("_id")
    @Expose
    val id: String? = null

    @SerializedName("image")
    @Expose
    val image: String? = null

    @SerializedName("name")
    @Expose
    val name: String? = null

    /**
     * Int? rather than Int, so a missing count stays null and callers must choose their own
     * fallback.
     */
    @SerializedName("total_products")
    @Expose
    val totalProducts: Int? = null

}

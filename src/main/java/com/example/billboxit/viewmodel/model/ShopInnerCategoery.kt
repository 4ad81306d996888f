/*
 * Reply for inner shop categories: a status, an Int code, and data wrapping the
 * ShopInnerCategoeryDataCategory list.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopInnerCategoery {

    @SerializedName("status")
    @Expose
    val status: String? = null
    @SerializedName("code")
    @Expose
    val code: Int? = null
    @SerializedName("data")
    @Expose
    val data: ShopInnerCategoeryData? = null

}

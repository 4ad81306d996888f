/*
 * Shop category reply read by Gson; code is a String here rather than an Int, and data holds the
 * category list.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopCategoery {

    @SerializedName("status")
    @Expose
    internal var status: String? = null
    @SerializedName("code")
    @Expose
    internal var code: String? = null
    @SerializedName("data")
    @Expose
    var data: ShopCategoeryData? = null

}

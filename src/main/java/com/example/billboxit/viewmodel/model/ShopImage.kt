/*
 * Holds an image URL and a nullable isUploaded flag, both read by Gson from JSON.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopImage {

    @SerializedName("url")
    @Expose
     val url: String? = null
    @SerializedName("isUploaded")
    @Expose
     val isUploaded: Boolean? = null

}

/*
 * Gson model for one entry of a store's shopImage list, with each JSON key mapped to a nullable
 * field of the same name.
 */
package com.example.billboxit.responseModels.LoggedInUserDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopImage {
    @SerializedName("fileName")
    @Expose
    var fileName: String? = null

    /**
     * Typed Boolean? rather than Boolean, so a missing isUploaded reads as null, not false.
     */
    @SerializedName("isUploaded")
    @Expose
    var isUploaded: Boolean? = null

    @SerializedName("path")
    @Expose
    var path: String? = null

    @SerializedName("resizeUrl")
    @Expose
    var resizeUrl: String? = null

    @SerializedName("url")
    @Expose
    var url: String? = null
}

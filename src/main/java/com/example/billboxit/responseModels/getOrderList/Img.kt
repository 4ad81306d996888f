/*
 * Gson shape of one image record, with its location strings and an upload flag; every property is
 * null when its key is absent.
 */
package com.example.billboxit.responseModels.getOrderList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Img {
    @SerializedName("url")
    @Expose
    var url: String? = null

    @SerializedName("fileName")
    @Expose
    var fileName: String? = null

    @SerializedName("path")
    @Expose
    var path: String? = null

    @SerializedName("isUploaded")
    @Expose
    var isUploaded: Boolean? = null

    @SerializedName("resizeUrl")
    @Expose
    var resizeUrl: String? = null
}

/*
 * Gson-mapped image entry, as listed in Product.img: file name, storage path, full URL, resized
 * URL and an isUploaded flag. Every field is a nullable var, so it can be reassigned after
 * parsing.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Img {
    @Expose
    @SerializedName("fileName")
    var fileName: String? = null

    @Expose
    @SerializedName("path")
    var path: String? = null

    @Expose
    @SerializedName("url")
    var url: String? = null

    @Expose
    @SerializedName("resizeUrl")
    var resizeUrl: String? = null

    @Expose
    @SerializedName("isUploaded")
    var isUploaded: Boolean? = null


}

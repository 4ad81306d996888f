/*
 * Gson data block that carries the Android app version as a nullable string.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppVersionResponseModelData {

    @SerializedName("app_version_android")
    @Expose
    val appVersionAndroid: String? = null

}

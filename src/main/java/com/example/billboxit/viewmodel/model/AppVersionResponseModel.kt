/*
 * Gson model for the app version response: a numeric code, a status string and a data block with
 * the Android version.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppVersionResponseModel {

    @SerializedName("code")
    @Expose
    val code: Int? = null

    @SerializedName("data")
    @Expose
    val data: AppVersionResponseModelData? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

}

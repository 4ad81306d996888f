/*
 * Gson envelope for a bill list response, pairing a numeric code and a status string with the
 * block of bills.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BillResponseModel {

    @SerializedName("code")
    @Expose
    val code: Int? = null

    @SerializedName("data")
    @Expose
    val data: BillResponseModelData? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

}

/*
 * Gson-mapped reply decoded by both register calls in BackEndApi: a numeric code, status and
 * message strings, and a data object. @Expose only has an effect when Gson is built to require it,
 * and any absent key leaves its field null.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateUserResponseModel {
    @Expose
    @SerializedName("code")
    val code: Int? = null

    @Expose
    @SerializedName("status")
    val status: String? = null

    @Expose
    @SerializedName("message")
    val message: String? = null

    @Expose
    @SerializedName("data")
    val data: CreateUserResponseModelData? = null


}

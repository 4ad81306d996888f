/*
 * Top-level Gson model of the reply: code, status, message and nested data.
 */
package com.example.billboxit.responseModelsStay.createVolunteerResponse

import com.google.gson.annotations.SerializedName

/**
 * A missing data key leaves an empty Data.
 */
data class createVolunteerResponse(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var data: Data = Data(),
    @SerializedName("status")
    var status: String = "",
    @SerializedName("message")
    var message: String = ""
)

package com.example.billboxit.responseModelsStay.getLocalBodyResponse

import com.google.gson.annotations.SerializedName

/**
 * A district's local bodies, with their wards and pin codes.
 */
data class localBodyResponse(
    @SerializedName("data")
    var `data`: Data = Data(),
    @SerializedName("message")
    var message: String = "",
    @SerializedName("status")
    var status: String = ""
)

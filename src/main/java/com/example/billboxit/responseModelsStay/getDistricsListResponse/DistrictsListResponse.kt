/*
 * Top-level districts response: data wraps the district list, and message and status stay raw
 * strings that default to empty.
 */
package com.example.billboxit.responseModelsStay.getDistricsListResponse

import com.google.gson.annotations.SerializedName

data class DistrictsListResponse(
    @SerializedName("data") var data: Data = Data(),
    @SerializedName("message") var message: String = "",
    @SerializedName("status") var status: String = ""
)

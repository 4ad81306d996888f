/*
 * Wraps the local_body array of a local-body response, empty by default.
 */
package com.example.billboxit.responseModelsStay.getLocalBodyResponse

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("local_body") var localBody: List<LocalBody> = listOf()
)

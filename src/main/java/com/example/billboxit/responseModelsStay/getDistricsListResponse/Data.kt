/*
 * Wraps the districts array nested inside a districts-list response's data object.
 */
package com.example.billboxit.responseModelsStay.getDistricsListResponse

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("districts") var districts: List<District> = listOf()
)

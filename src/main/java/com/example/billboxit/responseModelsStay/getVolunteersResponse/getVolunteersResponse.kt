package com.example.billboxit.responseModelsStay.getVolunteersResponse

import com.google.gson.annotations.SerializedName

/**
 * A ward's volunteers; a missing data object falls back to an empty DataVolunteer.
 */
data class getVolunteersResponse(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var `data`: DataVolunteer = DataVolunteer(),
    @SerializedName("status")
    var status: String = ""
)

/*
 * Holds one note record that Gson fills from JSON, mapping each server key through SerializedName;
 * every property has a default, so a missing key keeps an empty string, false or 0.
 */
package com.example.billboxit.responseModelsStay.noteListForVolunteer

import com.google.gson.annotations.SerializedName

/**
 * loadmore has no SerializedName, so Gson reads it from a key of that exact name, and isLoadmore
 * returns that Int as it is, not as a Boolean.
 */
data class  VolunteerNote(
    @SerializedName("createdBy")
    var createdBy: String = "",
    @SerializedName("createdDate")
    var createdDate: String = "",
    @SerializedName("district")
    var district: String ="",
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("isDeleted")
    var isDeleted: Boolean = false,
    @SerializedName("note")
    var note: String ="",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("updatedDate")
    var updatedDate: String ="",
    @SerializedName("__v")
    var v: Int = 0,
    var loadmore :Int = 0

) { fun isLoadmore() = loadmore }

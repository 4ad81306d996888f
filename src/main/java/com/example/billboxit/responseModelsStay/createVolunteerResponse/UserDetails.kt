/*
 * Holds the volunteer record Gson reads from user_details, mapping each JSON key, including "_id"
 * to id, onto a mutable property.
 */
package com.example.billboxit.responseModelsStay.createVolunteerResponse

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON keep "", 0 or false; the flags
 * differ in type: isActive is text, isDeleted a number, isInTown a boolean.
 */
data class UserDetails(
    @SerializedName("accountType")
    var accountType: String = "",
    @SerializedName("createdBy")
    var createdBy: String = "",
    @SerializedName("createdDate")
    var createdDate: String = "",
    @SerializedName("district")
    var district: String = "",
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("isActive")
    var isActive: String = "",
    @SerializedName("isDeleted")
    var isDeleted: Int = 0,
    @SerializedName("isInTown")
    var isInTown: Boolean = false,
    @SerializedName("localBody")
    var localBody: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("phoneNumber")
    var phoneNumber: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("taskCategoryId")
    var taskCategoryId: String = "",
    @SerializedName("updatedDate")
    var updatedDate: String = "",
    @SerializedName("ward")
    var ward: Int = 0
)

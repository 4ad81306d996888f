/*
 * Holds one volunteer record read from a JSON response, with each property bound to its wire key
 * by @SerializedName, including the keys "_id" and "__v". The nested TaskCategoryDetails object is
 * parsed the same way.
 */
package com.example.billboxit.responseModelsStay.getVolunteersResponse

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * use, and any key missing from the JSON keeps its default; for example, a record without
 * "itemType" reads as "item" and one without "ward" reads as 0.
 */
data class Volunteer(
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
    @SerializedName("localBodyType")
    var localBodyType: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("phoneNumber")
    var phoneNumber: String = "",
    @SerializedName("status")
    var status: String = "",
    @SerializedName("taskCategoryDetails")
    var taskCategoryDetails: TaskCategoryDetails = TaskCategoryDetails(),
    @SerializedName("taskCategoryId")
    var taskCategoryId: String = "",
    @SerializedName("updatedDate")
    var updatedDate: String = "",
    @SerializedName("__v")
    var v: Int = 0,
    @SerializedName("ward")
    var ward: Int = 0,
    @SerializedName("itemType")
    var itemType: String = "item",
    @SerializedName("categoryName")
    var categoryName: String = ""

)

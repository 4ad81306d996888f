/*
 * Gson builds this task category record from JSON, pairing each property with the key in its
 * annotation, such as "_id" to id.
 */
package com.example.billboxit.responseModelsStay.getVolunteersResponse

import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep the empty-string or zero defaults.
 */
data class TaskCategoryDetails(
    @SerializedName("category_name")
    var categoryName: String = "",
    @SerializedName("category_name_ml")
    var categoryNameMl: String = "",
    @SerializedName("createdDate")
    var createdDate: String = "",
    @SerializedName("_id")
    var id: String = "",
    @SerializedName("isDeleted")
    var isDeleted: Int = 0,
    @SerializedName("updatedDate")
    var updatedDate: String = "",
    @SerializedName("__v")
    var v: Int = 0
)

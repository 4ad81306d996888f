/*
 * Describes one task category as Gson reads it from JSON, with each property bound to its JSON key
 * by @SerializedName.
 */
package com.example.billboxit.responseModelsStay.getTaskCategories

import com.google.gson.annotations.SerializedName

data class TaskCategory(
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
    var updatedDate: String = ""
)

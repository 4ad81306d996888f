/*
 * Top-level reply for task categories, carrying the numeric code and status string beside a nested
 * Data that holds the category list.
 */
package com.example.billboxit.responseModelsStay.getTaskCategories

import com.google.gson.annotations.SerializedName

data class taskCategoryResponse(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var `data`: Data = Data(),
    @SerializedName("status")
    var status: String = ""
)

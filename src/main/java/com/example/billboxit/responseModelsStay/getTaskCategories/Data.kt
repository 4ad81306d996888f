/*
 * Holds the list Gson maps from the "task_categories" JSON key, starting empty.
 */
package com.example.billboxit.responseModelsStay.getTaskCategories

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("task_categories")
    var taskCategories: List<TaskCategory> = listOf()
)

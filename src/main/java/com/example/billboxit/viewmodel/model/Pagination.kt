/*
 * Holds skip and limit counts that Gson reads as Ints; either stays null when absent.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Pagination {
    @SerializedName("skip")
    @Expose
    val skip: Int? = null
    @SerializedName("limit")
    @Expose
    val limit: Int? = null

}

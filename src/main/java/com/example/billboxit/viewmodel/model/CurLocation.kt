/*
 * Holds a location that Gson reads from JSON: a type, a list of Double coordinates and a date,
 * each staying null when its key is absent.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CurLocation {
    @SerializedName("type")
    @Expose
    val type: String? = null
    @SerializedName("coordinates")
    @Expose
    val coordinates: List<Double>? = null
    @SerializedName("date")
    @Expose
    val date: String? = null

}

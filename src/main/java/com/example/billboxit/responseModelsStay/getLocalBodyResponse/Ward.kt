/*
 * A ward's name and number, both read as strings and empty by default.
 */
package com.example.billboxit.responseModelsStay.getLocalBodyResponse

import com.google.gson.annotations.SerializedName

data class Ward(
    @SerializedName("ward_name") var wardName: String = "",
    @SerializedName("ward_number") var wardNumber: String = ""
)

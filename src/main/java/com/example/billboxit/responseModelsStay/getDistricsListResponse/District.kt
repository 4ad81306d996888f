/*
 * One district entry read from the keys distict_name and district_code; keys absent from the JSON
 * leave empty strings.
 */
package com.example.billboxit.responseModelsStay.getDistricsListResponse

import com.google.gson.annotations.SerializedName

data class District(
    @SerializedName("distict_name") var distictName: String = "",
    @SerializedName("district_code") var districtCode: String = ""
)

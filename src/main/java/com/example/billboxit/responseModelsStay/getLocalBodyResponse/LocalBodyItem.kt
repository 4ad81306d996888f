/*
 * One local body entry: its name, its type string and its wards, which stay an empty list when the
 * wards key is missing.
 */
package com.example.billboxit.responseModelsStay.getLocalBodyResponse

import com.google.gson.annotations.SerializedName

data class LocalBodyItem(
    @SerializedName("local_body_name") var localBodyName: String = "",
    @SerializedName("local_body_type") var localBodyType: String = "",
    @SerializedName("wards") var wards: List<Ward> = listOf()
)

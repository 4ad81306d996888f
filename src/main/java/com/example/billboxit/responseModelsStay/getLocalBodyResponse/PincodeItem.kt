/*
 * A post office paired with its pin_code, both strings, empty when a key is absent.
 */
package com.example.billboxit.responseModelsStay.getLocalBodyResponse

import com.google.gson.annotations.SerializedName

data class PincodeItem(
    @SerializedName("post_office") var postOffice: String = "",
    @SerializedName("pin_code") var pinCOde: String = ""
)

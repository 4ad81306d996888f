/*
 * Top-level Gson model whose data, message and status keys map to nullable fields, so any absent
 * key stays null.
 */
package com.example.billboxit.responseModels.LoggedInUserDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoggedInUserDetails {
    @SerializedName("data")
    @Expose
    var data: Data? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null
}

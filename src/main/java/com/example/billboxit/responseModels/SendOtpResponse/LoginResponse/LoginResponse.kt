/*
 * Top-level login reply holding nested data plus message and status strings. All three fields are
 * nullable and read-only outside the class, because Gson assigns the fields directly.
 */
package com.example.billboxit.responseModels.SendOtpResponse.LoginResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoginResponse {
    @SerializedName("data")
    @Expose
    var data: Data? = null
        private set

    @SerializedName("message")
    @Expose
    var message: String? = null
        private set

    @SerializedName("status")
    @Expose
    var status: String? = null
        private set
}

/*
 * Top-level Gson model for the OTP send reply, holding code, message and status strings and a Data
 * object that carries otp_request_id.
 */
package com.example.billboxit.responseModels.SendOtpResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SendOtpResponseDelApp {
    /**
     * The code key is a separate string from status, and each is null when absent.
     */
    @SerializedName("code")
    @Expose
    var code: String? = null
        private set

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

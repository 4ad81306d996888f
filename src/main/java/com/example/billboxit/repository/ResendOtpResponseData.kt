/*
 * Maps the OTP request id and the account flags.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResendOtpResponseData {
    @SerializedName("otp_request_id")
    @Expose
    val requestId: String? = null

    @SerializedName("isNumberVerifed")
    @Expose
    val isNumberVerifed: Boolean? = null

    @SerializedName("isAccountExists")
    @Expose
    val isAccountExists: Boolean? = null

    /**
     * isAccountActive is read as a string, unlike the two Boolean flags above, so compare its
     * text.
     */
    @SerializedName("isAccountActive")
    @Expose
    val isAccountActive: String? = null
}

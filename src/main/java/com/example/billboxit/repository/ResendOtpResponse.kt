/*
 * Envelope for the resend-OTP reply. Unlike the other envelopes, its code is read as a string, and
 * data holds the request id.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ResendOtpResponse {
    @SerializedName("code")
    @Expose
    val code: String? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

    @SerializedName("message")
    @Expose
    val message: String? = null

    @SerializedName("data")
    @Expose
    val data: ResendOtpResponseData? = null
}

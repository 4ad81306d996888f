/*
 * Payload of the OTP reply: the user's details, read from key user_details, and a token string.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtpResponseModelData {
    @SerializedName("user_details")
    @Expose
     val userDetails: UserDetails? = null
    @SerializedName("token")
    @Expose
     val token: String? = null

}

/*
 * Reply to an OTP request as Gson reads it: status, an Int code, a message, and data holding the
 * user details and token.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OtpResponseModel {

    @SerializedName("status")
    @Expose
     val status: String? = null
    @SerializedName("code")
    @Expose
     val code: Int? = null
    @SerializedName("data")
    @Expose
     val data: OtpResponseModelData? = null
    @SerializedName("message")
    @Expose
     val message: String? = null
}

/*
 * Gson fills otp_request_id by reflection, and the private setter blocks writes from other code.
 */
package com.example.billboxit.responseModels.SendOtpResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("otp_request_id")
    @Expose
    var otp_request_id: String? = null
        private set
}

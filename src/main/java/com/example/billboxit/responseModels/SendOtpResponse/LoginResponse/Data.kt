/*
 * Holds the user_details object and token string, with private setters so only Gson's reflective
 * field access assigns them.
 */
package com.example.billboxit.responseModels.SendOtpResponse.LoginResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("user_details")
    @Expose
    var user_details: UserDetails? = null
        private set

    @SerializedName("token")
    @Expose
    var token: String? = null
        private set
}

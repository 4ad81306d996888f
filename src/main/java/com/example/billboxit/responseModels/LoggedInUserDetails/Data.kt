/*
 * Gson maps the JSON key user_details to a nullable list of UserDetails.
 */
package com.example.billboxit.responseModels.LoggedInUserDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("user_details")
    @Expose
    var userDetails: List<UserDetails>? = null
}

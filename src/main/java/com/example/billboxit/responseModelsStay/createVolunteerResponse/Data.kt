/*
 * Wraps the user_details JSON object found under a response's data key.
 */
package com.example.billboxit.responseModelsStay.createVolunteerResponse

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("user_details")
    var userDetails: UserDetails = UserDetails()
)

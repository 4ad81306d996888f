/*
 * Payload inside CreateUserResponseModel.data: the "token" string and a UserDetails object read
 * from "user_details"; either is null when the key is missing.
 */
package com.example.billboxit.repository

import com.example.billboxit.viewmodel.model.UserDetails
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateUserResponseModelData {
    @Expose
    @SerializedName("token")
    val token: String? = null

    @Expose
    @SerializedName("user_details")
    val userDetails: UserDetails? = null


}

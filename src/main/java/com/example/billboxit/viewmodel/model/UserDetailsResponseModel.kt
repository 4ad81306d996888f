/*
 * Top-level wrapper for the user details response: code and status stay raw strings, and the user
 * sits under data.userDetails.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetailsResponseModel {

    @SerializedName("code")
    @Expose
    val code: String? = null

    @SerializedName("data")
    @Expose
    val data: UserDetailsResponseModelData? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

}

/*
 * Holds that response's data object, mapping key user_details to userDetails, null when absent.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetailsResponseModelData {

    @SerializedName("user_details")
    @Expose
    val userDetails: UserDetails? = null

}

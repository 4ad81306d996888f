/*
 * Holds a user's address and landmark, both defaulting to an empty string so a missing key leaves
 * "" rather than null.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetailsProfile {

    @SerializedName("address")
    @Expose
    val address: String = ""

    @SerializedName("landMark")
    @Expose
    val landMark: String = ""

}

/*
 * Gson shape of the "data" object, holding user details and one note; keys missing from the JSON
 * leave these null.
 */
package com.example.billboxit.responseModels.councillorDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("user_details")
    @Expose
    var userDetails: UserDetails? = null

    @SerializedName("note")
    @Expose
    var note: Note? = null
}

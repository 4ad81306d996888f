/*
 * Gson model that groups email and mobile contact entries, each parsed as a Mobile object and null
 * when absent.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Contact {

    @SerializedName("email")
    @Expose
    val email: Mobile? = null

    @SerializedName("mobile")
    @Expose
    val mobile: Mobile? = null

}

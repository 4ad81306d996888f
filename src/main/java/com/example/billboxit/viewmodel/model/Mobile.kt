/*
 * Phone record that Gson reads from JSON: the number from key "no" and a verified flag, null when
 * absent.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Mobile {
    @SerializedName("no")
    @Expose
     val no: String? = null
    @SerializedName("verified")
    @Expose
     val verified: Boolean? = null

}

/*
 * Groups one local_body entry into Corporation, Municipality and Panchayath lists of LocalBodyItem
 * plus a Pincode list; each stays null when its key is absent, so readers must null-check.
 */
package com.example.billboxit.responseModelsStay.getLocalBodyResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocalBody {
    @SerializedName("Corporation")
    @Expose
    var corporation: List<LocalBodyItem>? = null

    @SerializedName("Municipality")
    @Expose
    var municipality: List<LocalBodyItem>? = null

    @SerializedName("Panchayath")
    @Expose
    var panchayath: List<LocalBodyItem>? = null

    @SerializedName("Pincode")
    @Expose
    var pinCode: List<PincodeItem>? = null
}

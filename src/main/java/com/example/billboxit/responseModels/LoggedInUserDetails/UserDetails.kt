/*
 * Gson model for one user entry in Data.userDetails, with account fields and an optional nested
 * StoreDetails.
 */
package com.example.billboxit.responseModels.LoggedInUserDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetails {
    /**
     * The JSON key _id is exposed as id.
     */
    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("accountStatus")
    @Expose
    var accountStatus: String? = null

    @SerializedName("accountType")
    @Expose
    var accountType: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("phoneNumber")
    @Expose
    var phoneNumber: String? = null

    /**
     * Null when the reply has no storeDetails object, so check it before reading shop fields.
     */
    @SerializedName("storeDetails")
    @Expose
    var storeDetails: StoreDetails? = null
}

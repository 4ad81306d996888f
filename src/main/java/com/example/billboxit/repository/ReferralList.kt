/*
 * Describes one referred user as read from the referral_list array. Every field, including dates
 * and ids, is kept as a nullable string.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReferralList {
    @SerializedName("phoneNumber")
    @Expose
    val phoneNumber: String? = null

    @SerializedName("updatedDate")
    @Expose
    val updatedDate: String? = null

    @SerializedName("userId")
    @Expose
    val userId: String? = null

    @SerializedName("uuid")
    @Expose
    val uuid: String? = null

    @SerializedName("createdDate")
    @Expose
    val createdDate: String? = null

    @SerializedName("name")
    @Expose
    val name: String? = null
}

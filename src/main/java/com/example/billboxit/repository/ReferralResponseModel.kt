/*
 * Top-level referral response with a numeric code, status text, and a data object whose
 * referral_list holds ReferralList entries.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReferralResponseModel {
    @SerializedName("code")
    @Expose
    val code: Int? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

    @SerializedName("data")
    @Expose
    val data: ReferralResponseModelData? = null
}

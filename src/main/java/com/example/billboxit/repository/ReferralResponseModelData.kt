/*
 * Unwraps the referral_list array, which stays null when the key is absent.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReferralResponseModelData {

    @SerializedName("referral_list")
    @Expose
    val referralList: List<ReferralList>? = null
}

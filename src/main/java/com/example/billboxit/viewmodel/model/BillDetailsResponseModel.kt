/*
 * Gson envelope for a bill details response: a numeric code, a status string and a data block
 * wrapping one bill.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BillDetailsResponseModel {

    @SerializedName("code")
    @Expose
    val code: Int? = null

    @SerializedName("data")
    @Expose
    val data: BillDetailsResponseModelData? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

}

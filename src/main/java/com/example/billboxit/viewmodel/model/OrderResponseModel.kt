/*
 * Top-level order reply that Gson reads from JSON: a status string, an Int code, and data wrapping
 * the order list.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderResponseModel {
    @SerializedName("status")
    @Expose
     val status: String? = null
    @SerializedName("code")
    @Expose
     val code: Int? = null
    @SerializedName("data")
    @Expose
     val data: OrderResponseModelData? = null

}

/*
 * Top-level Gson shape of the councillor-details reply; status, code and the nested data each stay
 * null when their key is absent.
 */
package com.example.billboxit.responseModels.councillorDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetCouncillorRespoonse {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("data")
    @Expose
    var data: Data? = null

    @SerializedName("code")
    @Expose
    var code: Int? = null
}

/*
 * Shop location read by Gson; coordinates are strings here, unlike the Double list in CurLocation,
 * so callers must parse them.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopGeoLocation {

    @SerializedName("type")
    @Expose
     val type: String? = null
    @SerializedName("coordinates")
    @Expose
     val coordinates: List<String>? = null
    @SerializedName("date")
    @Expose
     val date: String? = null

}

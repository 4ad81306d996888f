/*
 * Gson shape of an order's delivery address: free-text parts plus a coordinate list, each null
 * when its key is absent.
 */
package com.example.billboxit.responseModels.getOrderList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeliveryAddress {
    @SerializedName("_id")
    @Expose
    var id: String? = null

    /**
     * The numbers stay in the order the JSON array lists them, and nothing here checks how many
     * there are.
     */
    @SerializedName("coordinates")
    @Expose
    var coordinates: List<Double>? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("addressLandmark")
    @Expose
    var addressLandmark: String? = null

    @SerializedName("addressType")
    @Expose
    var addressType: String? = null

    @SerializedName("building")
    @Expose
    var building: String? = null
}

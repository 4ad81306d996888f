/*
 * Wraps the "delivery_executives" JSON array; the list is null, not empty, when the key is
 * missing.
 */
package com.example.billboxit.responseModels.deliveryExecutives

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Data {
    @SerializedName("delivery_executives")
    @Expose
    var deliveryExecutives: List<DeliveryExecutive>? = null
}

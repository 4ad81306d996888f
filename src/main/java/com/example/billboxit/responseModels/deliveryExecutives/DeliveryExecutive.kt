/*
 * Gson shape of one delivery executive in the executives list, plus one local selection flag that
 * is not tied to a JSON key.
 */
package com.example.billboxit.responseModels.deliveryExecutives

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeliveryExecutive {
    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("phoneNumber")
    @Expose
    var phoneNumber: String? = null

    @SerializedName("accountType")
    @Expose
    var accountType: String? = null

    @SerializedName("accountStatus")
    @Expose
    var accountStatus: String? = null

    @SerializedName("storeId")
    @Expose
    var storeId: String? = null

    @SerializedName("isDeleted")
    @Expose
    var isDeleted: Int? = null

    @SerializedName("createdDate")
    @Expose
    var createdDate: String? = null

    @SerializedName("createdBy")
    @Expose
    var createdBy: String? = null

    @SerializedName("updatedDate")
    @Expose
    var updatedDate: String? = null

    @SerializedName("updatedBy")
    @Expose
    var updatedBy: String? = null

    var isSelected =false

}

/*
 * Gson shape of the user block in the councillor-details data. Every property starts null and is
 * set only when its JSON key appears, so callers must null-check each one. The JSON types are kept
 * as declared, which mixes text, whole numbers and a boolean.
 */
package com.example.billboxit.responseModels.councillorDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetails {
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

    @SerializedName("ward")
    @Expose
    var ward: Int? = null

    @SerializedName("localBody")
    @Expose
    var localBody: String? = null

    @SerializedName("localBodyType")
    @Expose
    var localBodyType: String? = null

    @SerializedName("district")
    @Expose
    var district: String? = null

    @SerializedName("isInTown")
    @Expose
    var isInTown: Boolean? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    /**
     * This flag is a number, while isActive below is text, so the two flags need different checks
     * when read.
     */
    @SerializedName("isDeleted")
    @Expose
    var isDeleted: Int? = null

    @SerializedName("isActive")
    @Expose
    var isActive: String? = null

    @SerializedName("updatedDate")
    @Expose
    var updatedDate: String? = null

    @SerializedName("createdDate")
    @Expose
    var createdDate: String? = null
}

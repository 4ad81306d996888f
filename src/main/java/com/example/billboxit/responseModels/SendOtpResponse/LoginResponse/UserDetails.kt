/*
 * Gson model of the user inside a login reply, covering identity, account state, audit fields and
 * ward or referral details. Every property is nullable and has a private setter, so values come
 * only from deserialization. Any key the JSON lacks leaves its property null, so readers must
 * null-check each one.
 */
package com.example.billboxit.responseModels.SendOtpResponse.LoginResponse

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetails {
    @SerializedName("_id")
    @Expose
    var _id: String? = null
        private set

    @SerializedName("accountStatus")
    @Expose
    var accountStatus: String? = null
        private set

    @SerializedName("accountType")
    @Expose
    var accountType: String? = null
        private set

    /**
     * Typed Int? to match a numeric flag, not a Boolean, so compare it with a number such as 0 or
     * 1 and never with true or false.
     */
    @SerializedName("isDeleted")
    @Expose
    var isDeleted: Int? = null
        private set

    @SerializedName("name")
    @Expose
    var name: String? = null
        private set

    @SerializedName("phoneNumber")
    @Expose
    var phoneNumber: String? = null
        private set

    @SerializedName("createdBy")
    @Expose
    var createdBy: String? = null
        private set

    /**
     * Both dates stay raw strings, and no date parsing happens in this class.
     */
    @SerializedName("createdDate")
    @Expose
    var createdDate: String? = null
        private set

    /**
     * A single store id string, whereas the other UserDetails model nests a full StoreDetails
     * object.
     */
    @SerializedName("storeId")
    @Expose
    var storeId: String? = null
        private set

    @SerializedName("updatedBy")
    @Expose
    var updatedBy: String? = null
        private set

    @SerializedName("updatedDate")
    @Expose
    var updatedDate: String? = null
        private set

    /**
     * A councillor's ward (district code, local body name, ward number) and a customer's UID, the
     * referral code; LoginActivity stores them for the screen it opens.
     */
    @SerializedName("district")
    @Expose
    var district: String? = null
        private set

    @SerializedName("localBody")
    @Expose
    var localBody: String? = null
        private set

    /**
     * The only Int among the ward fields, while district and localBody are strings.
     */
    @SerializedName("ward")
    @Expose
    var ward: Int? = null
        private set

    @SerializedName("userUID")
    @Expose
    var userUID: String? = null
        private set
}

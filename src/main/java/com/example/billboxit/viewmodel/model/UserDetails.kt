/*
 * Describes a user record as Gson maps it from the user_details object, reached through
 * UserDetailsResponseModel.data.userDetails. Account flags are booleans, dates stay raw strings,
 * and address text lives in the nested UserDetailsProfile. Every field starts as null and keeps
 * that value when its key is absent.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserDetails {

    @SerializedName("accountType")
    @Expose
    val accountType: String? = null

    @SerializedName("archived")
    @Expose
    val archived: Boolean? = null

    @SerializedName("contact")
    @Expose
    val contact: Contact? = null

    @SerializedName("createdDate")
    @Expose
    val createdDate: String? = null

    @SerializedName("curLocation")
    @Expose
    val curLocation: CurLocation? = null

    @SerializedName("district")
    @Expose
    val district: String? = null

    @SerializedName("_id")
    @Expose
    val id: String? = null

    @SerializedName("isActive")
    @Expose
    val isActive: Boolean? = null

    @SerializedName("isShop")
    @Expose
    val isShop: Boolean? = null

    @SerializedName("localBody")
    @Expose
    val localBody: String? = null

    /**
     * Elements are typed Any, so Gson picks their runtime types itself: JSON objects become maps
     * and numbers become Double.
     */
    @SerializedName("locationHisory")
    @Expose
    val locationHisory: List<Any>? = null

    @SerializedName("name")
    @Expose
    val name: String? = null

    @SerializedName("phoneNumber")
    @Expose
    val phoneNumber: String? = null

    @SerializedName("profile")
    @Expose
    val profile: UserDetailsProfile? = null

    @SerializedName("updatedDate")
    @Expose
    val updatedDate: String? = null

    @SerializedName("userRole")
    @Expose
    val userRole: String? = null

    @SerializedName("userUID")
    @Expose
    val userUID: String? = null

    /**
     * Typed Int?, so a ward sent with a fractional part makes Gson throw and the whole response
     * fails to parse.
     */
    @SerializedName("ward")
    @Expose
    val ward: Int? = null

}

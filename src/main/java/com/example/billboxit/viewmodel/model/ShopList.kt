/*
 * Describes one shop as Gson maps it from a JSON object found in ShopListCategoeryData.shopLists,
 * covering identity, contact, address, delivery and timing, with shopTiming split per weekday into
 * Sun entries. Every field except shopDescription starts as null and keeps that value when its key
 * is absent.
 */
package com.example.billboxit.viewmodel.model

import com.example.billboxit.repository.Img
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopList {

    @SerializedName("createdBy")
    @Expose
    val createdBy: String? = null

    @SerializedName("createdDate")
    @Expose
    val createdDate: String? = null

    @SerializedName("_id")
    @Expose
    val id: String? = null

    /**
     * Typed Int?, not Boolean, so the JSON must send a number here; a true or false value makes
     * Gson throw while parsing.
     */
    @SerializedName("isDeleted")
    @Expose
    val isDeleted: Int? = null

    @SerializedName("shopAddress")
    @Expose
    val shopAddress: String? = null

    @SerializedName("shopCategoryId")
    @Expose
    val shopCategoryId: String? = null

    @SerializedName("shopGeoLocation")
    @Expose
    val shopGeoLocation: ShopGeoLocation? = null

    /**
     * Delivery flag and distance both arrive as strings, and nothing here converts them to numbers
     * or booleans.
     */
    @SerializedName("shopHomeDelivery")
    @Expose
    val shopHomeDelivery: String? = null

    @SerializedName("shopHomeDeliveryDistance")
    @Expose
    val shopHomeDeliveryDistance: String? = null

    @SerializedName("shopId")
    @Expose
    val shopId: String? = null

    @SerializedName("shopImage")
    @Expose
    val shopImage: List<Img>? = null

    @SerializedName("shopMobile")
    @Expose
    val shopMobile: String? = null

    @SerializedName("shopName")
    @Expose
    val shopName: String? = null

    @SerializedName("shopTiming")
    @Expose
    val shopTiming: ShopTiming? = null

    @SerializedName("shopWhatsappNumber")
    @Expose
    val shopWhatsappNumber: String? = null

    @SerializedName("updatedDate")
    @Expose
    val updatedDate: String? = null


    /**
     * Defaults to an empty string, so a response without this key yields "" instead of null.
     */
    @SerializedName("shopDescription")
    @Expose
    val shopDescription: String? = ""

}

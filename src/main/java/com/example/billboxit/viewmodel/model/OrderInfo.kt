/*
 * Describes one ordered item as Gson reads it from JSON: product details, prices, quantity, shop
 * and audit fields. Each field is filled from the key named in its @SerializedName and stays null
 * when that key is absent.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderInfo {

    /**
     * Prices and quantity are held as strings, so any arithmetic needs the caller to parse them
     * and handle null or non-numeric text.
     */
    @SerializedName("mrp")
    @Expose
     val mrp: String? = null
    @SerializedName("name")
    @Expose
     val name: String? = null
    @SerializedName("productType")
    @Expose
     val productType: String? = null
    @SerializedName("storeId")
    @Expose
     val storeId: String? = null
    @SerializedName("unit")
    @Expose
     val unit: String? = null
    @SerializedName("img")
    @Expose
     val img: String? = null
    @SerializedName("quantity")
    @Expose
     val quantity: String? = null
    @SerializedName("freeze")
    @Expose
     val freeze: String? = null
    @SerializedName("category")
    @Expose
     val category: String? = null
    @SerializedName("price")
    @Expose
     val price: String? = null
    @SerializedName("mWhatsappNumber")
    @Expose
     val mWhatsappNumber: String? = null
    @SerializedName("createdBy")
    @Expose
     val createdBy: String? = null
    @SerializedName("createDate")
    @Expose
     val createDate: String? = null
    @SerializedName("mCount")
    @Expose
     val mCount: String? = null
    @SerializedName("km")
    @Expose
     val km: String? = null
    @SerializedName("updatedBy")
    @Expose
     val updatedBy: String? = null
    /**
     * isDeleted is a String here, unlike the Int for the same key in OrderResponseModelDataOrder.
     */
    @SerializedName("isDeleted")
    @Expose
     val isDeleted: String? = null
    @SerializedName("productId")
    @Expose
     val productId: String? = null
    /**
     * The JSON key "_id" fills this property named id.
     */
    @SerializedName("_id")
    @Expose
     val id: String? = null
    @SerializedName("mUserId")
    @Expose
     val mUserId: String? = null
    @SerializedName("categoryId")
    @Expose
     val categoryId: String? = null
    /**
     * Key "int" fills _int, the only Int in this class; a JSON value that is not a whole number
     * makes Gson fail.
     */
    @SerializedName("int")
    @Expose
     val _int: Int? = null
    @SerializedName("mShopName")
    @Expose
     val mShopName: String? = null
    @SerializedName("productDescription")
    @Expose
     val productDescription: String? = null

}

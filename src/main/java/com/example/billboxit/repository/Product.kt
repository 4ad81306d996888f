/*
 * Gson-mapped catalogue product: each field reads the JSON key named in its @SerializedName (id
 * comes from "_id") and stays null when the key is absent. The fields are val with no setters, yet
 * Gson fills them through reflection after the no-argument constructor runs.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Product {
    /**
     * Typed String, so a JSON boolean true is read as the text "true", and checks must compare
     * strings rather than test a Boolean; freeze below behaves the same way.
     */
    @Expose
    @SerializedName("isDeleted")
    val isDeleted: String? = null

    @Expose
    @SerializedName("freeze")
    val freeze: String? = null

    @Expose
    @SerializedName("createDate")
    val createDate: String? = null

    @Expose
    @SerializedName("_id")
    val id: String? = null

    @Expose
    @SerializedName("productId")
    val productId: String? = null

    @Expose
    @SerializedName("category")
    val category: String? = null

    @Expose
    @SerializedName("categoryId")
    val categoryId: String? = null

    @Expose
    @SerializedName("img")
    val img: List<Img>? = null

    @Expose
    @SerializedName("name")
    val name: String? = null

    @Expose
    @SerializedName("quantity")
    val quantity: String? = null

    @Expose
    @SerializedName("unit")
    val unit: String? = null

    @Expose
    @SerializedName("price")
    val price: String? = null

    /**
     * Like price and quantity, this is a String, while CartProduct holds mrp as Int?. Converting
     * with toIntOrNull turns "120" into 120 but "120.50" into null.
     */
    @Expose
    @SerializedName("mrp")
    val mrp: String? = null

    @Expose
    @SerializedName("productType")
    val productType: String? = null

    @Expose
    @SerializedName("productDescription")
    val productDescription: String? = null

    @Expose
    @SerializedName("createdBy")
    val createdBy: String? = null

    @Expose
    @SerializedName("updatedBy")
    val updatedBy: String? = null

    @Expose
    @SerializedName("storeId")
    val storeId: String? = null


}

/*
 * Describes a product as Gson parses it from the order-list JSON, with missing keys leaving fields
 * null.
 */
package com.example.billboxit.responseModels.getOrderList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductInfo {

    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("productId")
    @Expose
    var productId: String? = null

    @SerializedName("storeId")
    @Expose
    var storeId: String? = null

    @SerializedName("productType")
    @Expose
    var productType: String? = null

    @SerializedName("categoryId")
    @Expose
    var categoryId: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("productDescription")
    @Expose
    var productDescription: String? = null

    /**
     * Parsed as a number while price below is kept as text, so the two need converting before they
     * are compared.
     */
    @SerializedName("mrp")
    @Expose
    var mrp: Int? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("img")
    @Expose
    var img: List<Img>? = null

    /**
     * Typed as Any, so Gson fills it with generic values such as maps, strings and doubles rather
     * than with a model class.
     */
    @SerializedName("productInfo")
    @Expose
    var productInfo: List<Any>? = null
}

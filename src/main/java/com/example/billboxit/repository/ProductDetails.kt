/*
 * Holds one product record as Gson reads it from JSON; ShopProductsData carries a list of these.
 * Gson sets the fields by reflection, so the null defaults remain only for keys missing from the
 * response.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProductDetails {
        @SerializedName("category")
        @Expose
       val category: String? = null

        /**
         * Prices and quantity are stored as text. Gson's String adapter also accepts JSON numbers
         * and booleans, so callers must parse these values before doing arithmetic.
         */
        @SerializedName("mrp")
        @Expose
        val mrp: String? = null

        @SerializedName("price")
        @Expose
        val price: String? = null

        @SerializedName("quantity")
        @Expose
        val quantity: String? = null

        @SerializedName("unit")
        @Expose
        val unit: String? = null

        @SerializedName("updatedBy")
        @Expose
        val updatedBy: String? = null

        @SerializedName("__v")
        @Expose
        val v: String? = null

        @SerializedName("_id")
        @Expose
        val id: String? = null

        @SerializedName("categoryId")
        @Expose
        val categoryId: String? = null

        @SerializedName("createDate")
        @Expose
        val createDate: String? = null

        @SerializedName("createdBy")
        @Expose
        val createdBy: String? = null

        /**
         * Flag-like values such as freeze, isDeleted and isWhishList are kept as strings, so
         * compare their text rather than testing a Boolean.
         */
        @SerializedName("freeze")
        @Expose
        val freeze: String? = null

        @SerializedName("img")
        @Expose
        val img: List<Img>? = null

        @SerializedName("isDeleted")
        @Expose
        val isDeleted: String? = null

        @SerializedName("name")
        @Expose
        val name: String? = null

        @SerializedName("productId")
        @Expose
        val productId: String? = null

        @SerializedName("productType")
        @Expose
        val productType: String? = null

        @SerializedName("storeId")
        @Expose
        val storeId: String? = null

        @SerializedName("productDescription")
        @Expose
        val productDescription: String? = null

        @SerializedName("wishListId")
        @Expose
        val wishListId: String? = null

        @SerializedName("isWhishList")
        @Expose
        val isWhishList: String? = null

    }

/*
 * Gson-mapped cart entry: each field reads the JSON key named in its @SerializedName (id comes
 * from "_id") and stays null when that key is absent.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CartList {
    @Expose
    @SerializedName("userId")
    val userId: String? = null

    @Expose
    @SerializedName("userUID")
    val userUID: String? = null

    @Expose
    @SerializedName("product_details")
    val productDetails: ProductDetails? = null

    @Expose
    @SerializedName("_id")
    val id: String? = null


}

/*
 * Carries one line of order data as Gson maps it from JSON, with every field nullable and left
 * null when its key is missing.
 */
package com.example.billboxit.responseModels.getOrderList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderInfo {
    @SerializedName("total")
    @Expose
    var total: String? = null

    @SerializedName("mShopName")
    @Expose
    var mShopName: String? = null

    @SerializedName("quantity")
    @Expose
    var quantity: String? = null

    @SerializedName("mrp")
    @Expose
    var mrp: String? = null

    /**
     * The only numeric field here; the product and store identifiers are kept as strings.
     */
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("productId")
    @Expose
    var productId: String? = null

    /**
     * Read from the snake_case key store_id.
     */
    @SerializedName("store_id")
    @Expose
    var storeId: String? = null


}

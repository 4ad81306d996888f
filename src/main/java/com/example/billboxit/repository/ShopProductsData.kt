/*
 * Unwraps the products array into ProductDetails; it is null when the key is absent.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopProductsData {

    @SerializedName("products")
    @Expose
    val products: List<ProductDetails>? = null
}

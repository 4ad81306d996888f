/*
 * Envelope for the wishlist reply. Its data maps the wishlist array, reusing the same CartList
 * type as the cart.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserWishListItems {
    @SerializedName("code")
    @Expose
    val code: Int? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

    @SerializedName("data")
    @Expose
    val data: UserWishListItemsData? = null
}

/*
 * Reads the wishlist array into CartList entries, the same item type the cart uses.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserWishListItemsData {

    @SerializedName("wishlist")
    @Expose
    val wishlist: List<CartList>? = null
}

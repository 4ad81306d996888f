/*
 * Unwraps the cart_list array, which stays null when the key is missing.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserCartItemsData {

    @SerializedName("cart_list")
    @Expose
    val cartList: List<CartList>? = null
}

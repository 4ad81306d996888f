/*
 * Envelope for the user's cart reply, with code, status and data holding the cart_list array of
 * CartList entries.
 */
package com.example.billboxit.repository

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class UserCartItems {
    @SerializedName("code")
    @Expose
    val code: Int? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

    @SerializedName("data")
    @Expose
    val data: UserCartItemsData? = null
}

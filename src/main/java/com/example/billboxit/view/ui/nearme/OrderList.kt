/*
 * Gson model in which the "order" array becomes a CartList list, or null when it is absent.
 */
package com.example.billboxit.view.ui.nearme

import com.example.billboxit.repository.CartList
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

public class OrderList {



    @Expose
    @SerializedName("order")
    var order: List<CartList>? = null

}

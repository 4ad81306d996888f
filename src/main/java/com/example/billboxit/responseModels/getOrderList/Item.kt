/*
 * One order line, made of its cartInfo and productInfo objects; each is null when the JSON leaves
 * it out.
 */
package com.example.billboxit.responseModels.getOrderList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Item {
    @SerializedName("cartInfo")
    @Expose
    var cartInfo: CartInfo? = null

    @SerializedName("productInfo")
    @Expose
    var productInfo: ProductInfo? = null
}

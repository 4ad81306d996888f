package com.example.billboxit.responseModels.getOrderList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import unnamed.CartInfo

class Item {
    /**
     * CartInfo comes from the unnamed package, not this one.
     */
    @SerializedName("cartInfo")
    @Expose
    var cartInfo: CartInfo? = null

    @SerializedName("productInfo")
    @Expose
    var productInfo: ProductInfo? = null
}

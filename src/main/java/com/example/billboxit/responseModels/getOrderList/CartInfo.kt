/*
 * Gson fills these fields from the JSON keys mrp, quantity and total, leaving null any key that is
 * absent.
 */
package com.example.billboxit.responseModels.getOrderList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CartInfo {
    /**
     * Amounts stay as strings, so callers must parse them as numbers and handle null themselves.
     */
    @SerializedName("mrp")
    @Expose
    var mrp: String? = null
    @SerializedName("quantity")
    @Expose
    var quantity: String? = null
    @SerializedName("total")
    @Expose
    var total: String? = null

}

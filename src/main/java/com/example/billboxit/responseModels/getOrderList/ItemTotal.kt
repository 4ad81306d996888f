/*
 * Gson shape of an order's money breakdown. Every amount is kept as a nullable string, so callers
 * must convert it before doing arithmetic.
 */
package com.example.billboxit.responseModels.getOrderList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ItemTotal {
    @SerializedName("item_total")
    @Expose
    var item_total: String? = null

    @SerializedName("taxes")
    @Expose
    var taxes: String? = null

    @SerializedName("delivery_charges")
    @Expose
    var delivery_charges: String? = null

    @SerializedName("packing_charges")
    @Expose
    var packing_charges: String? = null

    @SerializedName("discounts")
    @Expose
    var discounts: String? = null

    /**
     * It is stored as given, and nothing here checks that it agrees with the other amounts.
     */
    @SerializedName("grand_total")
    @Expose
    var grand_total: String? = null
}

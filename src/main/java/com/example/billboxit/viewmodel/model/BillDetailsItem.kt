/*
 * Gson model for one bill line item. Every value, including quantity, rate and total, arrives as a
 * nullable string, so numeric use needs parsing and null handling.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BillDetailsItem {

    @SerializedName("item_name")
    @Expose
    val itemName: String? = null

    @SerializedName("mrp")
    @Expose
    val mrp: String? = null

    @SerializedName("quantity")
    @Expose
    val quantity: String? = null

    @SerializedName("rate")
    @Expose
    val rate: String? = null

    @SerializedName("total")
    @Expose
    val total: String? = null

}

/*
 * Gson model for one bill in a bill list response. It maps JSON keys to nullable read-only
 * properties, so any missing key stays null. Amount types are mixed: amount and tenderCash parse
 * as Int, while balance and billSaveAmount are strings that need conversion before arithmetic.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bill {

    @SerializedName("amount")
    @Expose
    val amount: Int? = null

    @SerializedName("balance")
    @Expose
    val balance: String? = null

    @SerializedName("billCreatedBy")
    @Expose
    val billCreatedBy: String? = null

    @SerializedName("billDate")
    @Expose
    val billDate: String? = null

    @SerializedName("billNumber")
    @Expose
    val billNumber: String? = null

    @SerializedName("billSaveAmount")
    @Expose
    val billSaveAmount: String? = null

    /**
     * Reads the JSON key "_id" into id.
     */
    @SerializedName("_id")
    @Expose
    val id: String? = null

    @SerializedName("items")
    @Expose
    val items: List<BillDetailsItem>? = null

    @SerializedName("shopAddress")
    @Expose
    val shopAddress: String? = null

    @SerializedName("shopName")
    @Expose
    val shopName: String? = null

    @SerializedName("storeId")
    @Expose
    val storeId: String? = null

    /**
     * Tax entries have no declared element type, so Gson fills them with its generic maps, lists,
     * strings or numbers.
     */
    @SerializedName("tax")
    @Expose
    val tax: List<Any>? = null

    @SerializedName("tenderCash")
    @Expose
    val tenderCash: Int? = null

    @SerializedName("userId")
    @Expose
    val userId: String? = null

}

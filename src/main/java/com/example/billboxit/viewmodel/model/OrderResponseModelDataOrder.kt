/*
 * One order record read by Gson: user ids, created and updated dates, a deleted flag, and the
 * OrderInfo items in the order.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderResponseModelDataOrder {

    @SerializedName("userId")
    @Expose
     val userId: String? = null
    @SerializedName("userUID")
    @Expose
     val userUID: String? = null
    @SerializedName("createdDate")
    @Expose
     val createdDate: String? = null
    /**
     * isDeleted is an Int here, so a non-integer JSON value makes Gson fail.
     */
    @SerializedName("isDeleted")
    @Expose
     val isDeleted: Int? = null
    @SerializedName("updatedDate")
    @Expose
     val updatedDate: String? = null
    /**
     * Key "_id" fills id.
     */
    @SerializedName("_id")
    @Expose
     val id: String? = null
    @SerializedName("orderInfo")
    @Expose
     val orderInfo: List<OrderInfo>? = null

}

/*
 * Gson data block holding a list of bills and a Pagination object, each null when its key is
 * absent.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BillResponseModelData {

    @SerializedName("bills")
    @Expose
    val bills: List<Bill>? = null

    @SerializedName("pagination")
    @Expose
    val pagination: Pagination? = null

}

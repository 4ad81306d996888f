/*
 * Gson data block whose bill_details key holds one BillDetails object, or null when the key is
 * absent.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BillDetailsResponseModelData {

    @SerializedName("bill_details")
    @Expose
    val billDetails: BillDetails? = null

}

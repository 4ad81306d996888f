/*
 * Holds one day's hours as integer open and close values plus an enable flag; ShopTiming reuses it
 * for every weekday.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Sun {

    @SerializedName("close")
    @Expose
    val close: Int? = null

    @SerializedName("enable")
    @Expose
    val enable: Boolean? = null

    @SerializedName("open")
    @Expose
    val open: Int? = null

}

/*
 * Gives a shop's weekly hours as seven entries, keys mon to sun, each parsed into the same Sun
 * type; a missing day stays null, which differs from a day whose enable is false.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ShopTiming {

    @SerializedName("fri")
    @Expose
    val fri: Sun? = null

    @SerializedName("mon")
    @Expose
    val mon: Sun? = null

    @SerializedName("sat")
    @Expose
    val sat: Sun? = null

    @SerializedName("sun")
    @Expose
    val sun: Sun? = null

    @SerializedName("thu")
    @Expose
    val thu: Sun? = null

    @SerializedName("tue")
    @Expose
    val tue: Sun? = null

    @SerializedName("wed")
    @Expose
    val wed: Sun? = null

}

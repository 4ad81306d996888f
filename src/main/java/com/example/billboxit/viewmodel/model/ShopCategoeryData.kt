/*
 * Holds the Category items from key categories; the list is mutable and nullable.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class ShopCategoeryData {


    @SerializedName("categories")
    @Expose
    var categories: List<Category>? = null


}

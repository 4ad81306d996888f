/*
 * Gson model for a category with id, name, slug, image and created and updated dates, all strings.
 * Unlike the bill models, its properties are var, so callers can change them after parsing.
 */
package com.example.billboxit.viewmodel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Category {

    @SerializedName("createdDate")
    @Expose
    var createdDate: String? = null

    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("image")
    @Expose
    var image: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("slug")
    @Expose
    var slug: String? = null

    @SerializedName("updatedDate")
    @Expose
    var updatedDate: String? = null

}

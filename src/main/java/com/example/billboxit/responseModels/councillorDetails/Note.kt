/*
 * Gson shape of one note in the councillor-details data; each field is a nullable string taken
 * from its JSON key.
 */
package com.example.billboxit.responseModels.councillorDetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Note {
    @SerializedName("_id")
    @Expose
    var id: String? = null

    @SerializedName("note")
    @Expose
    var note: String? = null

    @SerializedName("createdBy")
    @Expose
    var createdBy: String? = null

    /**
     * Both dates stay as the received text; nothing here parses them.
     */
    @SerializedName("updatedDate")
    @Expose
    var updatedDate: String? = null

    @SerializedName("createdDate")
    @Expose
    var createdDate: String? = null
}

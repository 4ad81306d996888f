package com.example.billboxit.responseModelsStay.addNoteResponse

import com.example.billboxit.responseModels.councillorDetails.Note
import com.google.gson.annotations.SerializedName

/**
 * Answer to adding or updating a ward note; data is the saved note.
 */
data class addNoteResponse(
    @SerializedName("code")
    var code: Int = 0,
    @SerializedName("data")
    var `data`: Note? = null,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("status")
    var status: String = ""
)

package com.example.billboxit.responseModelsStay.getNoteList

import com.example.billboxit.responseModels.councillorDetails.Note
import com.google.gson.annotations.SerializedName

/**
 * A ward's notes; an absent "data" gives an empty list.
 */
data class noteListResponse(
    @SerializedName("data")
    var `data`: Data = Data(),
    @SerializedName("status")
    var status: String = ""
) {
    data class Data(
        @SerializedName("notes") var noteList: List<Note> = listOf()
    )
}

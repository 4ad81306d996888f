package com.example.billboxit.responseModelsStay.noteListForVolunteer

import com.google.gson.annotations.SerializedName

/**
 * One page of published notes; an absent "data" gives an empty list.
 */
data class GetNoteListVolunteer(
    @SerializedName("data")
    var `data`: Data = Data(),
    @SerializedName("status")
    var status: String = ""
) {
    data class Data(
        @SerializedName("notes") var noteList: MutableList<VolunteerNote> = mutableListOf()
    )
}

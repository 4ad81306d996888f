/*
 * Gson fills this holder from the JSON "volunteers" array; an absent array leaves an empty list.
 */
package com.example.billboxit.responseModelsStay.getVolunteersResponse

import com.google.gson.annotations.SerializedName

data class DataVolunteer(
    @SerializedName("volunteers")
    var volunteers: List<Volunteer> = listOf()
)

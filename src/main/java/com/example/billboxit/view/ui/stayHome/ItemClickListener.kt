/*
 * Callback for a tap on a volunteer's button, tagged with a type string.
 */
package com.example.billboxit.view.ui.stayHome

import com.example.billboxit.responseModelsStay.getVolunteersResponse.Volunteer

interface ItemClickListener {
    fun buttonClick(type:String, volunteer: Volunteer)
}

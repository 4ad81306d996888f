/*
 * Groups three nullable strings: district, local_body and ward_number.
 */
package com.example.billboxit.requestModelStay

class getVolunteers(
    val district:String?,
    val local_body:String?,
    val ward_number:String?
)

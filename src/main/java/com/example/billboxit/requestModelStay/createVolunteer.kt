/*
 * Groups three nullable strings: name, phone_number and task_category_id.
 */
package com.example.billboxit.requestModelStay

class createVolunteer(
    val name:String?,
    val phone_number:String?,
    val task_category_id:String?
)

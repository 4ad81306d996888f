package com.example.billboxit.viewmodel.model

/**
 *  Holds the details for creating a volunteer.
 */
class CreateVolunteerModel (

    val district_code : String?,
    val name : String?,
    val user_type : String?,
    val mobile : String?,
    val otp_request_id : String?,
    val otp : String?,
    val ward_number : String?,
    val local_body : String?,
    val local_body_type : String?,
    val pincode : String?,
    val age : String?,
    val address : String?,
    val education : String?,
    val gender : String?,


    val ward_member_name : String?,
    val ward_member_phone : String?,
    val cds_chairperson_name : String?,
    val cds_chairperson_phone : String?,
    val anganwadi_worker_one_name : String?,
    val anganwadi_worker_one_phone : String?,
    val anganwadi_worker_two_name : String?,
    val anganwadi_worker_two_phone : String?,
    val anganwadi_worker_three_name : String?,
    val anganwadi_worker_three_phone : String?,
    val anganwadi_worker_four_name : String?,
    val anganwadi_worker_four_phone : String?,
    val anganwadi_worker_five_name : String?,
    val anganwadi_worker_five_phone : String?,
    val kudumbashree_type : String?
)

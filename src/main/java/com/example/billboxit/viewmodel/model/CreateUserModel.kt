/*
 * Request model for creating a user, carrying name, location, mobile, OTP fields, referral id, FCM
 * token and user type.
 */
package com.example.billboxit.viewmodel.model

class CreateUserModel(val name:String?,val location:List<Any>?, val mobile: String?, val otp_request_id:String?,val otp: String?,val referral_id: String?, val fcm_token: String?, val user_type: String?)

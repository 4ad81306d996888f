/*
 * Request model holding the OTP request id, OTP, mobile number and user type.
 */
package com.example.billboxit.viewmodel.model

class AuthModel(val otp_request_id:String?,val otp: String?,val mobile: String?, val user_type: String?)

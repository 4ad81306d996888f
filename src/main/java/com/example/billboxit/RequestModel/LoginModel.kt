/*
 * Holds three read-only nullable strings, otp_request_id, otp and phone_number, fixed at
 * construction.
 */
package com.example.billboxit.RequestModel

class LoginModel (
    val otp_request_id: String?,
    val otp: String?,
    val phone_number: String?
)

/*
 * Carries the arguments for resending an OTP; all four are mutable non-null strings.
 */
package com.example.billboxit.viewmodel.model

class ResendOtp(
      var mobile: String,
    var otp_type: String,
    var referral_id: String,
    var user_type: String
)

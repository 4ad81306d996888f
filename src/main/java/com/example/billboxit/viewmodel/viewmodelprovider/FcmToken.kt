/*
 * Request body that carries the device push token; registerFcm sends it.
 */
package com.example.billboxit.viewmodel.viewmodelprovider

class FcmToken {
    lateinit var fcm_token: String
}

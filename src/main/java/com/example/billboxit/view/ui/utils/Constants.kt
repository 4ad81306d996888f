package com.example.billboxit.view.ui.utils

/**
 * Preference keys and the REST server's base URLs. The server's root is a setting (system property
 * "backend.url"), this machine by default; both base URLs end in "/", as Retrofit requires.
 */
object Constants {
    private val backendRoot: String = System.getProperty("backend.url") ?: "http://127.0.0.1:8080/"
    var mBaseUrl = backendRoot + "api/"
    var mBaseUrlStayHome = backendRoot + "stayhome/"

    const val TOKEN = "token"
    const val USERNAME = "username"
    const val PH_NO = "phone_number"
    const val USERID = "user_id"
    const val UID = "uid"
    const val ACCOUNT_TYPE = "account_type"
    const val latitude = "latitude"
    const val longitude = "longitude"
    const val ADDRESS = "address"
    const val LANDMARK = "landmark"
    const val SHOP_NAME = "shop_name"
    const val SHOP_ADDRESS = "shop_address"
    const val DISTRICT = "district"
    const val LOCALBODY = "local_body"
    const val WARD = "ward"
    const val COUNCILLOR_RESPONSE = "councillor_response"
    const val VOLUNTEER_RESPONSE = "volunteer_response"
}

package com.example.billboxit.view.ui.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager

/** Tells whether the device has a network connection; it finds the application context by itself. */
object InternetUtil {
    private val application: Application
        get() = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Application

    fun isInternetOn(): Boolean {
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The same check read as a property (VolunteerRegistration). */
    val isInternetOn: Boolean
        @JvmName("isInternetOnProperty") get() = isInternetOn()
}

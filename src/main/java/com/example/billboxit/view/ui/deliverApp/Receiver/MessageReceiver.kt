package com.example.billboxit.view.ui.deliverApp.Receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.example.billboxit.view.ui.deliverApp.activities.DeliveryHomeActivity
import com.example.billboxit.view.ui.stayHome.Activities.VolunteerHomePage

/**
 * Forwards every broadcast it receives to VolunteerHomePage.mMessageReceived and
 * DeliveryHomeActivity.mMessageReceived, ignoring the intent contents.
 */
class MessageReceiver : BroadcastReceiver() {

    override fun onReceive(p0: Context?, p1: Intent?) {
        // The safe call makes this a no-op when no listener is registered.
        VolunteerHomePage.mMessageReceived?.messageReceived("")
        DeliveryHomeActivity.mMessageReceived?.messageReceived("")
    }
}

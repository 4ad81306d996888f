/*
 * Wraps the notification_list array. It stays null when the key is absent, and getNotification
 * then posts that null.
 */
package com.example.billboxit.viewmodel.viewmodelprovider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationResponseModelData {
    @SerializedName("notification_list")
    @Expose
    var notificationList: List<NotificationList>? = null
        private set

}

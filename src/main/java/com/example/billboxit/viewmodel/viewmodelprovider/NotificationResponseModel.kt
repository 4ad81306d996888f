/*
 * Top-level Gson envelope for the notification reply. getNotification reads only its data and
 * posts data.notificationList when the HTTP status is 200.
 */
package com.example.billboxit.viewmodel.viewmodelprovider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationResponseModel {
    @SerializedName("code")
    @Expose
    var code: Int? = null
        private set

    @SerializedName("status")
    @Expose
    var status: String? = null
        private set

    @SerializedName("data")
    @Expose
    var data: NotificationResponseModelData? = null
        private set

}

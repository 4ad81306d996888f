/*
 * One entry of notification_list as Gson parses it: the id from _id, a deletion flag as Int, a
 * read flag and the nested details. Only isRead has a public setter.
 */
package com.example.billboxit.viewmodel.viewmodelprovider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationList {
    @SerializedName("_id")
    @Expose
    var id: String? = null
        private set

    @SerializedName("isDeleted")
    @Expose
    var isDeleted: Int? = null
        private set

    @SerializedName("isRead")
    @Expose
    var isRead: Boolean? = null

    @SerializedName("notification_details")
    @Expose
    var notificationDetails: NotificationDetails? = null
        private set

}

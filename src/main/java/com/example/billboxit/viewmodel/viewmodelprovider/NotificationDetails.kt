/*
 * Gson model for the notification_details object inside each notification entry. @SerializedName
 * maps each snake_case JSON key to its camelCase property. All five values are nullable strings
 * with private setters, so other code can only read them, and Gson fills the fields by reflection.
 */
package com.example.billboxit.viewmodel.viewmodelprovider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationDetails {
    @SerializedName("notification_message")
    @Expose
    var notificationMessage: String? = null
        private set

    @SerializedName("notification_product_id")
    @Expose
    var notificationProductId: String? = null
        private set

    @SerializedName("notification_store")
    @Expose
    var notificationStore: String? = null
        private set

    @SerializedName("notification_title")
    @Expose
    var notificationTitle: String? = null
        private set

    @SerializedName("notification_type")
    @Expose
    var notificationType: String? = null
        private set

}

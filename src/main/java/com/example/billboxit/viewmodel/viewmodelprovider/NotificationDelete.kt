/*
 * Request body for deleteNotification that carries the id of the notification to delete.
 */
package com.example.billboxit.viewmodel.viewmodelprovider

class NotificationDelete(val notification_id: String)

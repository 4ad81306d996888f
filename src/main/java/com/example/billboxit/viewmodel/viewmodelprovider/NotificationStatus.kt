/*
 * Request body for updateReadStatus. That method always sends is_read as true.
 */
package com.example.billboxit.viewmodel.viewmodelprovider

class NotificationStatus(val notification_id: String, val is_read: Boolean)

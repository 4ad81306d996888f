/*
 * Holds two read-only nullable strings, order_id and order_status, fixed at construction.
 */
package com.example.billboxit.RequestModel

class OrderUpdateStatus(
    val order_id: String?,
    val order_status: String?
)

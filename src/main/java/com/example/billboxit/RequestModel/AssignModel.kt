/*
 * Holds two read-only nullable strings, order_id and order_assign, fixed at construction.
 */
package com.example.billboxit.RequestModel

class AssignModel(
    val order_id: String?,
    val order_assign: String?
)

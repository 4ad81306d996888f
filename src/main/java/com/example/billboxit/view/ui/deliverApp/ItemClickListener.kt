/*
 * Both adapters hand this listener to their row bindings as clickHandler. Its overloads take a
 * type string with either an order or a delivery executive.
 */
package com.example.billboxit.view.ui.deliverApp

import com.example.billboxit.responseModels.deliveryExecutives.DeliveryExecutive
import com.example.billboxit.responseModels.getOrderList.Order

interface ItemClickListener {
    fun buttonClick(type: String, order: Order?)
    fun buttonClick(
        type: String,
        deliveryExecutive: DeliveryExecutive?
    )
}

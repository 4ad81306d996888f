/*
 * Holds one order as Gson reads it from the order-list response. Each annotated field is filled
 * from the JSON key named in its @SerializedName and stays null when that key is absent, while
 * nested objects and lists map onto the sibling model classes.
 */
package com.example.billboxit.responseModels.getOrderList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Order {

@SerializedName("_id")
@Expose
var id: String? = null

@SerializedName("userId")
@Expose
var userId: String? = null

@SerializedName("storeId")
@Expose
var storeId: String? = null

@SerializedName("orderStatus")
@Expose
var orderStatus: String? = null

@SerializedName("items")
@Expose
var items: List<Item>? = null

@SerializedName("deliveryAddress")
@Expose
var deliveryAddress: DeliveryAddress? = null

@SerializedName("itemTotal")
@Expose
var itemTotal: ItemTotal? = null

@SerializedName("orderNumber")
@Expose
var orderNumber: String? = null

/**
 * Declared as a MutableList, so history entries can be added to it in place after parsing.
 */
@SerializedName("orderStatusHistory")
@Expose
var orderStatusHistory: MutableList<OrderStatusHistory>? = null

@SerializedName("createdDate")
@Expose
var createdDate: String? = null

@SerializedName("updatedDate")
@Expose
var updatedDate: String? = null

@SerializedName("userUID")
@Expose
var userUID: String? = null

@SerializedName("customer_details")
@Expose
var customerDetails: CustomerDetails? = null

@SerializedName("store_details")
@Expose
var storeDetails: StoreDetails? = null

@SerializedName("deliveryAgent")
@Expose
var deliveryAgent: DeliveryAgent? = null

    var totalAmount: Int=0

}

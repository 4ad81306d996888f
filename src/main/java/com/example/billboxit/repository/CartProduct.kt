/*
 * Cart line of product id, mrp, quantity and total, all nullable and private with no getters.
 */
package com.example.billboxit.repository

class CartProduct(
    private val productId:String?,
    private val mrp : Int?,
    private val quantity : Int?,
    private val total : Int?
)

/*
 * Mutable wrapper for a nullable list of CartProduct entries, null until assigned.
 */
package com.example.billboxit.repository

class CartAddProductModel {


   var products: List<CartProduct>? = null

}

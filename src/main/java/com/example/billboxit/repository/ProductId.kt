/*
 * Carries a single product id string in a product_id property.
 */
package com.example.billboxit.repository

class ProductId(val product_id: String)

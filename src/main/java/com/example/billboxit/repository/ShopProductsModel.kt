/*
 * Holds category and shop ids; both must be set before they are read.
 */
package com.example.billboxit.repository

class ShopProductsModel {
    lateinit var category_id: String
    lateinit var shop_id: String
}

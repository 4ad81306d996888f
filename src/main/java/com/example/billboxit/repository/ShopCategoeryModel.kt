/*
 * Holds a shop id; reading shop_id before assigning it throws.
 */
package com.example.billboxit.repository

class ShopCategoeryModel {
    lateinit var shop_id: String
}

/*
 * Wraps one wish list id string in the field wishlist_id.
 */
package com.example.billboxit.repository

class WishListId(val wishlist_id: String)

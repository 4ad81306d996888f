/*
 * Holds a shop category id and location strings; reading either lateinit field before it is set
 * throws.
 */
package com.example.billboxit.viewmodel.model

import java.util.ArrayList

class LocationModel{
    lateinit var shop_category_id: String
    lateinit  var user_location: ArrayList<String>
}

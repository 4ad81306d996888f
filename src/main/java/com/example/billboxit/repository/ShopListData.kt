/*
 * Room entity for rows of cart_data_table, with one row per productId because it is the primary
 * key. Every column is a non-null string, totals included.
 */
package com.example.billboxit.repository

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cart_data_table")
class ShopListData(
    @PrimaryKey
    @ColumnInfo(name = "productId")
    val productId: String,

    @ColumnInfo(name = "mrp")
    val mrp: String,

    @ColumnInfo(name = "quantity")
    val quantity: String,

    @ColumnInfo(name = "total")
    val total: String,

    @ColumnInfo(name = "storeId")
    val storeId: String,

    @ColumnInfo(name = "mShopName")
    val mShopName: String
)

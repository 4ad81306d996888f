package com.example.billboxit.repository.database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.example.billboxit.repository.ShopListData;

import java.util.List;

/** The local cart: one row per product, a later insert of the same product replaces it. */
@Dao
public interface CartDao {
    @Query("SELECT * FROM cart_data_table")
    LiveData<List<ShopListData>> getAllCartItems();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ShopListData item);
}

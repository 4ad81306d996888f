/*
 * The single Room database named "cart_database", holding ShopListData rows and exposed through
 * cartDao. getDatabase builds it lazily once, and every later call returns the same instance.
 */
package com.example.billboxit.repository.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.billboxit.repository.ShopListData;

/** The app's Room database holding the local cart. */
@Database(entities = {ShopListData.class}, version = 1, exportSchema = false)
public abstract class CartDatabase extends RoomDatabase {
    // Volatile, so a thread skipping the lock in getDatabase still sees a fully built instance.
    private static volatile CartDatabase instance;

    public abstract CartDao cartDao();

    public static CartDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (CartDatabase.class) {
                // Checked again inside the lock, so two threads that both saw null build only one
                // database.
                if (instance == null) {
                    // The application context keeps the database from holding an Activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), CartDatabase.class, "cart_database").build();
                }
            }
        }
        return instance;
    }
}

package com.example.billboxit.repository.database

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.example.billboxit.repository.ShopListData
import java.util.concurrent.Executors

/** The local cart (Room): every item as LiveData, and inserts run off the main thread. */
class CartViewModel(application: Application) : AndroidViewModel(application) {
    private val cartDao = CartDatabase.getDatabase(application).cartDao()
    val allCartItems: LiveData<List<ShopListData>> = cartDao.getAllCartItems()
    private val executor = Executors.newSingleThreadExecutor()

    fun insert(item: ShopListData) {
        executor.execute { cartDao.insert(item) }
    }
}

/*
 * Shows product images in a header pager with a page indicator. It reads static fields that
 * ShopCategoeryDetailsActivity and ShopListActivity must fill before this screen starts. The back
 * image closes it.
 */
package com.example.billboxit.view.ui.nearme

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.billboxit.R
import kotlinx.android.synthetic.main.product_details_activity.*

class ProductDetailsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.product_details_activity)

        // Throws if the category data is null; the pager stays empty when there is no data or no
        // images.
        if (ShopCategoeryDetailsActivity.mCategoryShopInnerCategoeryData!!.isNotEmpty()) {
            if (ShopListActivity.mCategoryShopInnerImage != null) {
                view_pager_header.adapter =
                    SlidingImage_Adapter(this, ShopListActivity.mCategoryShopInnerImage!!)

                indicator.setViewPager(view_pager_header)
            }
        }


        image_back.setOnClickListener {

            finish()
        }
    }

}

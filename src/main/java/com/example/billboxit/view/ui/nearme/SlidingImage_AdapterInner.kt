/*
 * Uses the same paging scheme as SlidingImage_Adapter, but for ShopImage records whose url is
 * loaded as is, with no size added. Each page is inflated from its own layout, attached to the
 * pager and returned as its key. destroyItem removes that same view.
 */
package com.example.billboxit.view.ui.nearme

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.billboxit.R
import com.example.billboxit.viewmodel.model.ShopImage

class SlidingImage_AdapterInner(private val context: Context, private val imageModelArrayList: List<ShopImage>) : PagerAdapter() {

    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {

        return imageModelArrayList.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {

        val imageLayout = inflater.inflate(R.layout.slidingimages_layout_inner, view, false)!!

        val imageView = imageLayout
                .findViewById(R.id.image) as ImageView

        // Glide.with(view) takes its lifecycle from the pager view's host, so this adapter needs
        // only a Context, not an Activity.
        Glide.with(view).load(imageModelArrayList[position].url).apply(RequestOptions
                .placeholderOf(0).error(0).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)).into(imageView)

        view.addView(imageLayout, 0)



        return imageLayout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The identity comparison works because instantiateItem returns the page view itself as
        // the key.
        return view == `object`
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    override fun saveState(): Parcelable? {
        return null
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        container.removeView(`object` as View)
    }

}

/*
 * A page adapter that shows one image per page from a list of Img records, loading each through
 * Glide from a size-specific URL. ViewPager calls instantiateItem to build and attach a page and
 * destroyItem to detach it. The page view itself is the key that isViewFromObject compares.
 */
package com.example.billboxit.view.ui.nearme

import android.app.Activity
import android.os.Parcelable
import android.util.DisplayMetrics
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
import com.example.billboxit.repository.Img

class SlidingImage_Adapter(private val context: Activity, private val imageModelArrayList: List<Img>) : PagerAdapter() {

    private val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getCount(): Int {

        return imageModelArrayList.size
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {

        val imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false)!!

        val imageView = imageLayout
                .findViewById(R.id.image) as ImageView

        val metrics = DisplayMetrics()
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics)
        // Screen width is used for both sides, giving a square request. With a 1080-pixel-wide
        // screen the URL becomes resizeUrl/path/1080x1080/fileName.
        val height = metrics.widthPixels
        Glide.with(context).load(imageModelArrayList.get(position).resizeUrl + "/" + imageModelArrayList.get(position).path + "/" + height + "x" + height + "/" + imageModelArrayList.get(position).fileName).apply(RequestOptions
                .placeholderOf(0).error(0).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)).into(imageView)

        view.addView(imageLayout, 0)



        return imageLayout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * saveState returns null and restoreState ignores its input, so this adapter keeps no state
     * across recreation.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    override fun saveState(): Parcelable? {
        return null
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        container.removeView(`object` as View)
    }

}

/*
 * Supplies three intro pages to a ViewPager, each inflated from the same layout, with one image
 * from mImages loaded by Glide. instantiateItem builds and attaches a page and returns the page
 * view itself as its key; isViewFromObject matches that key by identity and destroyItem detaches
 * it. Every page has two click targets, which open the login or the account-creation screen and
 * then finish the hosting activity.
 */
package com.example.billboxit.view.ui.loginmodule

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.example.billboxit.R

/**
 * Description: this class is for show Intro slider
 * @param mContext requried context for the activity binded with adapter
 * @param mImages the array of the images
 *
 * @property mContext context of the activity
 * @property mImages array of the image is accepted
 *
 */
class DotIndicatorPagerAdapter(
    val mContext: Activity?,
    val mImages: Array<Int>
) : PagerAdapter() {

    /**
     * Positions run 0 to 2 and index mImages directly, so mImages needs at least three entries.
     */
    override fun getCount() = 3

    /**
     * Identity comparison works because instantiateItem returns the inflated view as the page key.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(
            R.layout.intro_inner, container, false
        )
        val mImageView: ImageView = view.findViewById(R.id.ad_image_view)
        val cardView: CardView = view.findViewById(R.id.register_card_view)
        val llLogin: LinearLayout = view.findViewById(R.id.login_linear)
        val mTitleTextView: TextView = view.findViewById(com.billbag.wardlevel.R.id.title_text_view)
        val mContentTextView: TextView = view.findViewById(com.billbag.wardlevel.R.id.content_text_view)


        llLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(mContext, LoginActivity::class.java)
                mContext?.startActivity(intent)
                // Finishing removes the intro screen from the back stack, so Back does not return
                // to it.
                mContext?.finish()
            }
        })
        cardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(mContext, CreateAccountActivity::class.java)
                mContext?.startActivity(intent)
                mContext?.finish()
            }
        })

        // mContext must be non-null by this point: the !! throws, whereas the click handlers above
        // skip silently when it is null.
        Glide.with(mContext!!).load(mImages[position]).into(mImageView)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}

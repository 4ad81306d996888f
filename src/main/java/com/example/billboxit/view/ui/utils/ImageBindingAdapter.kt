package com.example.billboxit.view.ui.utils

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/** Loads an image URL into an ImageView from a layout binding (app:imageUrl). */
object ImageBindingAdapter {
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view.context).load(url).apply(RequestOptions().centerCrop()).into(view)
    }
}

/*
 * Shows a list of cart entries as product rows with an image or veg mark, a struck-through price,
 * a read-more description, a bookmark icon and quantity controls. The owning screen calls add()
 * with a new list and two flags that decide which controls the rows show. Binding reads the entry
 * mostly at the holder's current adapter position. Tapping the bookmark reports the entry through
 * RemoveFromWishLst and then removes it through removeItem, which relies on the mutable copy that
 * add() makes. Tapping the image opens a full-screen dialog with the unresized picture.
 */
package com.example.billboxit.view.ui.nearme

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Paint
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.devs.readmoreoption.ReadMoreOption
import com.example.billboxit.R
import com.example.billboxit.databinding.ShopListItemBinding
import com.example.billboxit.repository.CartList
import com.example.billboxit.view.ui.utils.TouchViewPagerIMageView
import de.hdodenhof.circleimageview.CircleImageView

class ShopListAdapter(
    private val mContext: Activity?,
    internal var mproduct: List<CartList>?,
    internal val onRemoveFromWishLst: RemoveFromWishLst
) : RecyclerView.Adapter<ShopListAdapter.ViewHolder>() {

    /**
     * Both flags start true, so until add() is first called every row hides the bookmark icon, the
     * number button and the add button.
     */
    private var isFomWishList: Boolean = true
    private var isFromCartList: Boolean = true
    private val readMoreOption: ReadMoreOption? = ReadMoreOption.Builder(mContext)
        .build()

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position and never carries one row's hidden views into another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Called with the entry's id and a status text when the bookmark icon is tapped; the adapter
     * then removes the row itself.
     */
    interface RemoveFromWishLst {
        fun onRemoveToWishLst(id: String, mStatus: String)
    }


    class ViewHolder(val binding: ShopListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ShopListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.shop_list_item, parent, false
        )
        return ViewHolder(binding)
    }

    @SuppressLint("IntentReset")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // executePendingBindings applies the bound product now, before the manual visibility and
        // image changes below.
        holder.binding.product = mproduct?.get(holder.adapterPosition)?.productDetails
        holder.binding.executePendingBindings()

        // When both flags are true the bookmark icon is hidden, so the bookmarked image set in the
        // next block is visible only when isFromCartList is false.
        if (isFromCartList) {
            holder.binding.addToWishListImageView.visibility = View.GONE
        }
        if (isFomWishList) {
            holder.binding.numberButton?.visibility = View.GONE
            holder.binding.addBtn?.visibility = View.GONE
            holder.binding.addToWishListImageView.setImageResource(R.drawable.ic_bookmarked)
        }

        holder.binding.addToWishListImageView.setOnClickListener {
            // Reports the row's id with the status "false", then drops that item a second later
            // from wherever it is then; a second tap meanwhile finds it gone and drops nothing.
            val item = mproduct?.get(holder.adapterPosition)
            onRemoveFromWishLst.onRemoveToWishLst(item?.id!!, false.toString())
            // Drop the row from the list after a short delay
            Handler().postDelayed({ removeItem(mproduct!!.indexOf(item)) }, 1000);
        }
        holder.binding.poductPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        // The struck-through price view is hidden when price equals mrp, for example both 50, so a
        // single figure shows.
        if (mproduct?.get(holder.adapterPosition)?.productDetails?.price == mproduct?.get(holder.adapterPosition)?.productDetails?.mrp) {
            holder.binding.poductPrice.visibility = View.GONE
        }
        // With no image, or a first image whose url contains "no-image", the picture is hidden and
        // vegNonVegWithTite is shown instead; only "veg" and "non-veg" set a mark on it.
        if (mproduct?.get(position)?.productDetails?.img.isNullOrEmpty() || mproduct?.get(position)?.productDetails?.img!![0].url?.contains("no-image")!!) {
            holder.binding.itemImage.visibility = View.GONE
            holder.binding.vegNonVegWithTite.visibility = View.VISIBLE
            if (mproduct?.get(holder.adapterPosition)?.productDetails?.productType != null && mproduct?.get(holder.adapterPosition)?.productDetails?.productType != "") {
                if (mproduct?.get(holder.adapterPosition)?.productDetails?.productType == "veg") {
                    holder.binding.vegNonVegWithTite.setImageResource(R.drawable.ic_indian_vegetarian_mark_green)
                } else if (mproduct?.get(holder.adapterPosition)?.productDetails?.productType == "non-veg") {
                    holder.binding.vegNonVegWithTite.setImageResource(R.drawable.ic_indian_vegetarian_mark)
                }
            }
        } else {
            val requestOptions = RequestOptions()
                .placeholder(0)
                .error(0).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
            // The thumbnail url is built from the first image as resizeUrl/path/150x150/fileName,
            // so resizeUrl R, path P and fileName F load "R/P/150x150/F"; DiskCacheStrategy.ALL
            // keeps both the source and the resized result on disk.
            Glide.with(mContext!!)
                .load("${mproduct?.get(position)?.productDetails?.img!![0].resizeUrl}/${mproduct!![position].productDetails?.img!![0].path}/150x150/${mproduct?.get(position)?.productDetails?.img!![0].fileName}")
                .apply(requestOptions)
                .into(holder.binding.categoeryImageView)

            if (mproduct?.get(holder.adapterPosition)?.productDetails?.productType != null && mproduct?.get(holder.adapterPosition)?.productDetails?.productType != "") {
                if (mproduct?.get(holder.adapterPosition)?.productDetails?.productType == "veg") {
                    holder.binding.vegNonVeg.setImageResource(R.drawable.ic_indian_vegetarian_mark_green)
                    holder.binding.vegNonVeg.visibility = View.VISIBLE
                } else if (mproduct?.get(holder.adapterPosition)?.productDetails?.productType == "non-veg") {
                    holder.binding.vegNonVeg.setImageResource(R.drawable.ic_indian_vegetarian_mark)
                    holder.binding.vegNonVeg.visibility = View.VISIBLE
                }

            }
        }
        // Quantity text is hidden only for "veg" and "non-veg"; any other non-empty type, or a
        // null or empty one, leaves it as it is.
        if (mproduct?.get(holder.adapterPosition)?.productDetails?.productType != null && mproduct?.get(holder.adapterPosition)?.productDetails?.productType != "") {
            if (mproduct?.get(holder.adapterPosition)?.productDetails?.productType != "veg") {
                if (mproduct?.get(holder.adapterPosition)?.productDetails?.productType == "non-veg") {
                    holder.binding.quantityTextView.visibility = View.GONE
                }
            } else {
                holder.binding.quantityTextView.visibility = View.GONE
            }
        }

        // The dialog loads the first image's full url, not the 150x150 version, into a
        // TouchViewPagerIMageView that fills the window.
        holder.binding.categoeryImageView.setOnClickListener {
            val dialog =
                Dialog(
                    mContext!!,
                    com.example.billboxit.R.style.You_Dialog
                )
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(com.example.billboxit.R.layout.detailedimage_new)
            val window: Window? = dialog.window
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val requestOptions = RequestOptions()
                .placeholder(0)
                .error(0).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)

            Glide.with(mContext)
                .load(mproduct?.get(position)?.productDetails?.img!![0].url)
                .apply(requestOptions).into(dialog.findViewById<TouchViewPagerIMageView>(R.id.bigimage)!!)
            // The close button is brought in front of the image so it stays tappable over it.
            dialog.findViewById<CircleImageView>(R.id.close_image_view_alert)?.bringToFront()
            dialog.findViewById<CircleImageView>(R.id.close_image_view_alert)
                ?.setOnClickListener { dialog.dismiss() }
            dialog.show()
        }

        // The single shared readMoreOption trims a non-empty description with a read-more link; a
        // null or empty description hides the view.
        if (mproduct?.get(position)?.productDetails?.productDescription != null && mproduct?.get(position)?.productDetails?.productDescription != "") {
            readMoreOption?.addReadMoreTo(
                holder.binding.categoeryDescription,
                mproduct!![position].productDetails?.productDescription
            )
        } else {
            holder.binding.categoeryDescription.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        // The count is the current list size, which removeItem shrinks.
        return mproduct!!.size
    }

    /**
     * The flags are stored on every call, but an empty list keeps the previous items and triggers
     * no refresh. Copying to a mutable list lets removeItem cast and edit it.
     */
    fun add(list: List<CartList>, isFomWishList: Boolean, isFromCartList: Boolean) {
        this.isFomWishList = isFomWishList
        this.isFromCartList = isFromCartList
        if (list.isNotEmpty()) {
            this.mproduct = list.toMutableList()
            notifyDataSetChanged()
        }
    }

    internal fun removeItem(mPos: Int) {
        // A negative index, which indexOf returns once the tapped item is already gone, removes
        // nothing; the full refresh then rebinds every row with its new position.
        if (mPos >= 0 && mproduct!!.size > 0 && mproduct != null) {
            (mproduct as MutableList<CartList>).removeAt(mPos)
            notifyDataSetChanged()
        }
    }
}

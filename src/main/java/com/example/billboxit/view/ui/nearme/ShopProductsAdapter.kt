/*
 * Binds a shop's product list into RecyclerView rows and turns each row's counter into
 * shopping-list inserts through CartViewModel. onBindViewHolder fills each row from its
 * ProductDetails: Glide thumbnails, veg or non-veg marks, a struck-through MRP, a read-more
 * description, wishlist toggling and greying when the shop is closed. The add button reports the
 * product id through AddToCartLst, hides itself and increments the counter. Counter changes go to
 * DefaultValueChangedListener, which reads the adapter's shop names and product total. Those
 * values are shared state that setShopName can replace at any time. If the cart already holds
 * another shop's items, the listener asks before inserting; otherwise it inserts, within limits of
 * 10 per item and 15 products.
 */
package com.example.billboxit.view.ui.nearme

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.devs.readmoreoption.ReadMoreOption
import com.example.billboxit.R
import com.example.billboxit.databinding.ShopProductListItemBinding
import com.example.billboxit.repository.ProductDetails
import com.example.billboxit.repository.ShopListData
import com.example.billboxit.repository.database.CartViewModel
import com.example.billboxit.view.ui.HomeActivity
import com.example.billboxit.view.ui.utils.TouchViewPagerIMageView
import com.example.billboxit.view.ui.utils.cartbutton.Enums.ActionEnum
import com.example.billboxit.view.ui.utils.cartbutton.Interface.ValueChangedListener

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Delivery and distance flags arrive as strings and count only when equal to "true". mShopName and
 * mShopNameAdded are var because setShopName replaces them after construction.
 */
class ShopProductsAdapter(
    private val mContext: Activity, private val mproduct: List<ProductDetails>?,
    private val mCategoeryName: String,
    private val cartClick: ViewCartClick?,
    private var mShopName: String,
    private var mShopNameAdded: String,
    private val mCurrentShopName: String,
    private val mShopHomeDelivery: String,
    private val mShopHomeDeliveryDistance: String,
    private val isInDeliverDistance: String,
    private val km: String,
    private val open: Boolean,  private val onaddToWishLst: ShopProductsAdapter.AddToWishLst,
    private val onaddToCartLst: ShopProductsAdapter.AddToCartLst,  private val mCartViewModel: CartViewModel
) : RecyclerView.Adapter<ShopProductsAdapter.ViewHolder>() {

    /**
     * Returning the position makes every row its own view type, so RecyclerView only hands a
     * holder back to the position it was created for. Views hidden while binding one product are
     * therefore never carried into another product's row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Total product count supplied by setShopName, 0 until then. The counter listener refuses new
     * inserts once it reaches 15.
     */
    private var mTotalProducts : Int = 0
    /**
     * Built once in init and shared by every row, so all descriptions get the same truncation
     * settings.
     */
    private val readMoreOption: ReadMoreOption
    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding: ShopProductListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ),
            R.layout.shop_product_list_item,
            parent,
            false
        )
        return ViewHolder(
            binding
        )
    }

    @SuppressLint("IntentReset")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // executePendingBindings applies the layout's binding expressions now, so the manual
        // visibility and colour changes below are not overwritten later by the binding pass.
        holder.binding.product = mproduct?.get(holder.adapterPosition)
        holder.binding.executePendingBindings()
        //hide the cart button when home delivery isn't available
        if (mShopHomeDelivery != "" && mShopHomeDelivery == "true") {
            if (isInDeliverDistance != "true") {
                holder.binding.numberButton.visibility = View.GONE
            }
        } else {
            holder.binding.numberButton.visibility = View.GONE
        }
        //strike through Txt
        holder.binding.poductMrp.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        //Hide price if mrp and price are same
        if (mproduct?.get(holder.adapterPosition)?.price == mproduct?.get(holder.adapterPosition)?.mrp) {
            holder.binding.poductPrice.visibility = View.GONE
        }
        //condition  for show hide quantity
        if (mproduct?.get(holder.adapterPosition)?.quantity != null && mproduct!![holder.adapterPosition].quantity != "" && mproduct[holder.adapterPosition].quantity != "0") {
            holder.binding.quantityTextView.visibility = View.VISIBLE
        } else {
            holder.binding.quantityTextView.visibility = View.GONE
        }
        // The thumbnail path runs only when the first image exists and its url does not contain
        // "no-image". Any other row falls to the else branch, which shows no image.
        if (mproduct?.get(position)?.img != null && !mproduct!![position].img.isNullOrEmpty() && !mproduct[position].img!![0].url!!.contains(
                "no-image"
            )
        )
        {
            // The resize URL joins resizeUrl, path, a fixed 150x150 size and fileName with
            // slashes. For example, "R", "P" and "F" give "R/P/150x150/F". A placeholder and error
            // of 0 mean no drawable is shown while loading or on failure.
            Glide.with(mContext)
                .load(mproduct[position].img!![0].resizeUrl + "/" + mproduct[position].img!![0].path + "/" + "150x150/" + mproduct[position].img!![0].fileName)
                .apply(
                    RequestOptions()
                        .placeholder(0)
                        .error(0)
                        .centerCrop()
                        .diskCacheStrategy(
                            DiskCacheStrategy.ALL
                        )
                        .priority(
                            Priority.HIGH
                        )
                )
                .into(holder.binding.categoeryImageView)

            //========== veg  non veg  check
            if (mproduct[holder.adapterPosition]?.productType != null && mproduct[holder.adapterPosition]?.productType != "") {
                if (mproduct[holder.adapterPosition]?.productType == "veg") {
                    holder.binding.vegNonVeg.setImageResource(R.drawable.ic_indian_vegetarian_mark_green)
                    holder.binding.vegNonVeg.visibility = View.VISIBLE
                } else if (mproduct[holder.adapterPosition]?.productType == "non-veg") {
                    holder.binding.vegNonVeg.setImageResource(R.drawable.ic_indian_vegetarian_mark)
                    holder.binding.vegNonVeg.visibility = View.VISIBLE
                }
            }


        } else {
            // Without an image, the image area is removed and the mark next to the title is shown
            // instead.
            holder.binding.itemImage.visibility = View.GONE
            holder.binding.vegNonVegWithTite.visibility = View.VISIBLE

            if (mproduct?.get(holder.adapterPosition)?.productType != null && mproduct[holder.adapterPosition]?.productType != "") {
                if (mproduct[holder.adapterPosition]?.productType == "veg") {
                    holder.binding.vegNonVegWithTite.setImageResource(R.drawable.ic_indian_vegetarian_mark_green)
                } else if (mproduct[holder.adapterPosition]?.productType == "non-veg") {
                    holder.binding.vegNonVegWithTite.setImageResource(R.drawable.ic_indian_vegetarian_mark)
                }

            }


        }

        //========== veg  non veg  check
        if (mproduct?.get(holder.adapterPosition)?.productType != null && mproduct[holder.adapterPosition]?.productType != "") {
            if (mproduct[holder.adapterPosition]?.productType == "veg") {
                holder.binding.quantityTextView.visibility = View.GONE
            } else if (mproduct[holder.adapterPosition]?.productType == "non-veg") {
                holder.binding.quantityTextView.visibility = View.GONE
            }
        }


        // Tapping the thumbnail opens a full-screen dialog with a larger, zoomable copy of the
        // first image.
        holder.binding.categoeryImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                //custom dialog
                val dialog = Dialog(mContext, R.style.You_Dialog)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.detailedimage_new)
                val window = dialog.window
                window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // The screen width is used for both sides of the requested square image. On a
                // screen 1080 pixels wide, the URL ends in "/1080x1080/" followed by the file
                // name.
                val displayMetrics = DisplayMetrics()
                mContext.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val height = displayMetrics.widthPixels
                if (mproduct?.get(position)?.img!!.size > 0) {
                    Glide.with(mContext)
                        .load(mproduct[position]?.img!![0].resizeUrl + "/" + mproduct[position]
                            ?.img!![0].path + "/" + height + "x" + height + "/" + mproduct[position]?.img!![0].fileName)
                        .apply(
                            RequestOptions()
                                .placeholder(0)
                                .error(0)
                                .centerCrop()
                                .diskCacheStrategy(
                                    DiskCacheStrategy.ALL
                                )
                                .priority(
                                    Priority.HIGH
                                )
                        )
                        .into((dialog.findViewById<View>(R.id.bigimage) as TouchViewPagerIMageView))
                }


                // closeImage and close look up the same view. Bringing it to the front keeps it
                // above the zoomable image so it gets taps.
                val closeImage = dialog.findViewById(R.id.close_image_view_alert) as CircleImageView?
                closeImage?.bringToFront()
                val close =
                    dialog.findViewById(R.id.close_image_view_alert) as CircleImageView?
                close?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        dialog.dismiss()

                    }
                })
                // The dialog is created afresh on every tap and lives only until the close button
                // dismisses it.
                dialog.show()
            }
        })


        //read more
        if (mproduct?.get(position)?.productDescription != null && mproduct!![position].productDescription != "") {


            if (readMoreOption != null) {
                // addReadMoreTo sets the text itself, truncated with the library's expand option,
                // so the binding's description text is replaced here.
                readMoreOption!!.addReadMoreTo(
                    holder.binding.categoeryDescription,
                    mproduct!![position].productDescription
                )
            }

        } else {
            holder.binding.categoeryDescription.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            if (mCategoeryName == "Eatery") {
            }

        }
        // The callback receives the product id before the counter changes. increment then moves
        // the counter to its next value.
        holder.binding.addBtn.setOnClickListener {
            onaddToCartLst.onAddTooCartLst(
                mproduct?.get(holder.adapterPosition)?.id!!
            )
            holder.binding.addBtn.visibility = View.GONE
            holder.binding.numberButton.increment()
        }
        // A new listener is attached on every bind. It captures the adapter position at bind time
        // and this row's add button, which it shows or hides as the count changes.
        holder.binding.numberButton.setValueChangedListener(
            DefaultValueChangedListener(
                holder.adapterPosition,
                holder.binding.addBtn
            )
        )
        //Whish list check
        if (mproduct?.get(holder.adapterPosition)?.isWhishList == "true") {
            holder.binding.addToWishListImageView.setImageResource(R.drawable.ic_bookmarked)
        } else {
            holder.binding.addToWishListImageView.setImageResource(R.drawable.ic_bookmark_border)

        }


        //Whish list
        holder.binding.addToWishListImageView.setOnClickListener {


            if (mproduct?.get(holder.adapterPosition)?.isWhishList == "false") {
                holder.binding.addToWishListImageView.setImageResource(R.drawable.ic_bookmarked)
                onaddToWishLst.onAddToWishLst(
                    mproduct?.get(holder.adapterPosition)?.id!!,
                    "true"
                )

            } else {
                holder.binding.addToWishListImageView.setImageResource(R.drawable.ic_bookmark_border)
                onaddToWishLst.onAddToWishLst(
                    mproduct?.get(holder.adapterPosition)?.wishListId!!,
                    "false"
                )

            }

        }

        // A closed shop greys every text field, hides the counter and lays a dim overlay over the
        // row.
        if (!open) {
            holder.binding.dimImageView.setVisibility(View.VISIBLE)
            holder.binding.dimImageView.bringToFront()
            holder.binding.categoeryNameTextView.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.shadowlight
                )
            )
            holder.binding.categoeryDescription.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.shadowlight
                )
            )
            holder.binding.quantityTextView.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.shadowlight
                )
            )
            holder.binding.rupeeTextView.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.shadowlight
                )
            )
            holder.binding.poductMrp.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.shadowlight
                )
            )
            holder.binding.poductPrice.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.shadowlight
                )
            )
            holder.binding.numberButton.visibility = View.GONE
            holder.binding.numberButton.visibility = View.GONE

            // Alpha 155 of 255 grey drawn SRC_ATOP tints only the mark's opaque pixels, keeping
            // its shape.
            var color = Color.argb(155, 185, 185, 185)
            holder.binding.vegNonVeg.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
            // For veg or non-veg products the overlay is removed again. Those rows stay readable,
            // with only grey text and a tinted mark.
            if (mproduct?.get(holder.adapterPosition)?.productType != null && mproduct?.get(
                    holder.adapterPosition
                )?.productType != "" && (mproduct?.get(holder.adapterPosition)?.productType == "veg" || mproduct?.get(
                    holder.adapterPosition
                )?.productType == "non-veg")
            ) {
                holder.binding.dimImageView.visibility = View.GONE
            }

        }
    }

    /**
     * Called from the add button with the product id, before the counter value changes.
     */
    interface AddToCartLst {
        fun onAddTooCartLst(id: String)
    }

    /**
     * id is the product id with "true" when adding, and the wishlist entry id with "false" when
     * removing.
     */
    interface AddToWishLst {
        fun onAddToWishLst(id: String, mStatus: String)
    }

    /**
     * Expects a non-null list; if the list is null, the !! throws a NullPointerException.
     */
    override fun getItemCount(): Int {
        return mproduct?.size!!
    }

    /**
     * Holds the data binding so onBindViewHolder reaches views through generated fields instead of
     * findViewById.
     */
    class ViewHolder(val binding: ShopProductListItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {

    }

    //click listner
    interface ViewCartClick {
        /**
         * Called with an empty string after each successful insert into the cart.
         */
        fun onItemClick(item: String)

    }

    //set shop name
    fun setShopName(mShopNameAddednew: String, mShopNameNew: String,mTotalProductsNew : Int) {
        this.mShopNameAdded = mShopNameAddednew
        this.mShopName = mShopNameNew
        this.mTotalProducts = mTotalProductsNew
    }

    init {

        // Default builder settings with the activity as context. The same instance serves all
        // rows.
        readMoreOption = ReadMoreOption.Builder(
            mContext
        )
            .build()

    }

    //Count selection
    inner class DefaultValueChangedListener(
        position: Int,
        addBtn: TextView
    ): ValueChangedListener {
        val position: Int

        private var addBtn: TextView

        /**
         * value is the counter's new count. The add button shows only at 0, so it and the counter
         * take turns in the row.
         */
        override fun valueChanged(value: Int, action: ActionEnum) {
            if (value == 0) {
                addBtn.visibility = View.VISIBLE
            } else {
                addBtn.visibility = View.GONE
            }
            // Another shop's items in the cart trigger a confirmation. For example, added "A" and
            // current "B" open the dialog; added "" or "B" skips it.
            if (mShopNameAdded != "" && mShopNameAdded != mCurrentShopName) {
                if (mShopNameAdded != mCurrentShopName) {
                    val builder =
                        AlertDialog.Builder(mContext)
                    // Not cancelable, so the user must pick Yes or No; the counter keeps its new
                    // value either way.
                    builder.setCancelable(false)
                    builder.setMessage("Do you need check out product ?")
                    builder.setPositiveButton(
                        "Yes",
                        object : DialogInterface.OnClickListener {
                            override fun onClick(
                                di: DialogInterface,
                                i: Int
                            ) {

                                val intent =
                                    Intent(
                                        mContext,
                                        HomeActivity::class.java
                                    )
                                // The extra tells HomeActivity to open with the shop list
                                // selected.
                                intent.putExtra("select_shop_list", "true")

                                mContext.startActivity(intent)
                                // finishAffinity runs after startActivity and closes this activity
                                // and those below it in the task with the same affinity, leaving
                                // HomeActivity.
                                mContext.finishAffinity()
                            }
                        })

                    builder.setNegativeButton("No", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {

                            var imgUrl: String? = null
                            if (mproduct?.get(position)?.img?.isNotEmpty() == true) {

                                imgUrl =
                                    mproduct[position].img!![0].resizeUrl + "/" + mproduct[position].img!![0].path + "/" + "150" + "x" + "150" + "/" + mproduct[position].img!![0].fileName
                            }
                            val price = (mproduct?.get(position)?.price ?: "")
                            val priceSpecial = (mproduct?.get(position)?.mrp ?: "")

                            val quantity = (mproduct?.get(position)?.quantity ?: "")
                            val unit = (mproduct?.get(position)?.unit ?: "")
                            val freeze = (mproduct?.get(position)?.freeze ?: "")
                            val category = (mproduct?.get(position)?.category ?: "")
                            val isDeleted = (mproduct?.get(position)?.isDeleted ?: "")
                            val wishListId = (mproduct?.get(position)?.id ?: "")
                            val name = (mproduct?.get(position)?.name ?: "")
                            val productId = (mproduct?.get(position)?.productId ?: "")
                            val shopId = (mproduct?.get(position)?.storeId ?: "")
                            val createDate = (mproduct?.get(position)?.createDate ?: "")
                            val createdBy = (mproduct?.get(position)?.createdBy ?: "")
                            val updatedBy = (mproduct?.get(position)?.updatedBy ?: "")
                            val categoryId = (mproduct?.get(position)?.categoryId ?: "")
                            val productDescription =
                                (mproduct?.get(position)?.productDescription ?: "")
                            val productType = (mproduct?.get(position)?.productType ?: "")


                            // The record holds the product id, the MRP in both price slots, two
                            // empty strings and the current shop name.
                            var itemList: ShopListData
                            itemList = ShopListData(
                                productId,

                                priceSpecial,
                                priceSpecial,

                                "",
                                "",

                                mCurrentShopName,

                            )


                            try {


                                // Counts 1 through 9 insert; a count of 10 or more only shows a
                                // toast. This branch does not check the 15-product total.
                                if (value < 10) {

                                    mCartViewModel?.insert(
                                        itemList
                                    )
                                    if (cartClick != null) {
                                        cartClick!!.onItemClick("")
                                    }
                                    Toast.makeText(
                                        mContext,
                                        "Product added to shopping list",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Toast.makeText(
                                        mContext,
                                        "You can only 10 item",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                            } catch (e: Exception) {
                                // Any exception from the insert or the callback is printed and
                                // dropped, and the counter keeps its new value.
                                e.printStackTrace()
                            }
                        }
                    })
                    val dialog = builder.create()
                    dialog.show()
                }

            } else {
                var imgUrl: String? = null
                if (mproduct?.get(position)?.img?.isNotEmpty() == true) {

                    imgUrl =
                        mproduct[position].img!![0].resizeUrl + "/" + mproduct[position].img!![0].path + "/" + "150" + "x" + "150" + "/" + mproduct[position].img!![0].fileName
                }
                val price = (mproduct?.get(position)?.price ?: "")
                val priceSpecial = (mproduct?.get(position)?.mrp ?: "")

                val quantity = (mproduct?.get(position)?.quantity ?: "")
                val unit = (mproduct?.get(position)?.unit ?: "")
                val freeze = (mproduct?.get(position)?.freeze ?: "")
                val category = (mproduct?.get(position)?.category ?: "")
                val isDeleted = (mproduct?.get(position)?.isDeleted ?: "")
                val wishListId = (mproduct?.get(position)?.id ?: "")
                val name = (mproduct?.get(position)?.name ?: "")
                val productId = (mproduct?.get(position)?.productId ?: "")
                val shopId = (mproduct?.get(position)?.storeId ?: "")
                val createDate = (mproduct?.get(position)?.createDate ?: "")
                val createdBy = (mproduct?.get(position)?.createdBy ?: "")
                val updatedBy = (mproduct?.get(position)?.updatedBy ?: "")
                val categoryId = (mproduct?.get(position)?.categoryId ?: "")
                val productDescription =
                    (mproduct?.get(position)?.productDescription ?: "")
                val productType = (mproduct?.get(position)?.productType ?: "")

                var itemList: ShopListData
                // Same record shape as in the dialog's No branch.
                itemList = ShopListData(
                    productId,
                    priceSpecial,
                    priceSpecial,
                    "",
                    "",
                    mCurrentShopName
                )


                try {


                    // A count of 0 only shows a toast; nothing is removed from the cart here.
                    if (value == 0) {

                        Toast.makeText(
                            mContext,
                            "Order updated",
                            Toast.LENGTH_SHORT
                        ).show()

                    } else if (value < 10) {

                        // mTotalProducts changes only through setShopName. For example, if it was
                        // set to 15, every insert is refused until it is set lower.
                        if (mTotalProducts < 15) {
                            mCartViewModel?.insert(
                                itemList
                            )

                            if (cartClick != null) {
                                cartClick!!.onItemClick("")
                            }



                            Toast.makeText(
                                mContext,
                                "Product added to shopping list",
                                Toast.LENGTH_SHORT
                            ).show()
                        }else{
                            Toast.makeText(
                                mContext,
                                "You can only add 15 product",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        } else {
                            // Reached for a count of 10 or more.
                            Toast.makeText(
                                mContext,
                                "You can only add 10 item",
                                Toast.LENGTH_SHORT
                            ).show()
                        }







                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * position is fixed when the listener is built at bind time.
         */
        init {
            this.position = position
            this.addBtn = addBtn
        }
    }
}

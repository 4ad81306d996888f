/*
 * Defines the typed access point for the shop_product_list_item layout, exposing sixteen views as
 * public final fields and holding the bindable ProductDetails. A concrete subclass finds the
 * views, hands them to the constructor and implements setProduct. The static inflate and bind
 * helpers build an instance either from the layout resource or from a view that is already
 * inflated, and the overloads without a component use DataBindingUtil's default component.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.example.billboxit.repository.ProductDetails;
import com.example.billboxit.view.ui.utils.RoundRectCornerImageView;
import com.example.billboxit.view.ui.utils.cartbutton.NumberPicker;

public abstract class ShopProductListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBtn;

  @NonNull
  public final ImageView addToShoppingListImageView;

  @NonNull
  public final ImageView addToWishListImageView;

  @NonNull
  public final TextView categoeryDescription;

  @NonNull
  public final RoundRectCornerImageView categoeryImageView;

  @NonNull
  public final TextView categoeryNameTextView;

  @NonNull
  public final RoundRectCornerImageView dimImageView;

  @NonNull
  public final RelativeLayout itemImage;

  @NonNull
  public final NumberPicker numberButton;

  @NonNull
  public final TextView poductMrp;

  @NonNull
  public final TextView poductPrice;

  @NonNull
  public final TextView quantityTextView;

  @NonNull
  public final TextView rupeeTextView;

  @NonNull
  public final ImageView vegNonVeg;

  @NonNull
  public final ImageView vegNonVegWithTite;

  @NonNull
  public final ImageView whatsappImageView;

  /**
   * Set through the subclass's setProduct and read back by getProduct; it is null until a product
   * is supplied.
   */
  @Bindable
  protected ProductDetails mProduct;

  /**
   * Each field is assigned once from its argument, so a subclass must pass every view in the
   * matching position; nothing checks the views beyond the declared parameter types.
   */
  protected ShopProductListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addBtn, ImageView addToShoppingListImageView, ImageView addToWishListImageView,
      TextView categoeryDescription, RoundRectCornerImageView categoeryImageView,
      TextView categoeryNameTextView, RoundRectCornerImageView dimImageView,
      RelativeLayout itemImage, NumberPicker numberButton, TextView poductMrp, TextView poductPrice,
      TextView quantityTextView, TextView rupeeTextView, ImageView vegNonVeg,
      ImageView vegNonVegWithTite, ImageView whatsappImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.addToShoppingListImageView = addToShoppingListImageView;
    this.addToWishListImageView = addToWishListImageView;
    this.categoeryDescription = categoeryDescription;
    this.categoeryImageView = categoeryImageView;
    this.categoeryNameTextView = categoeryNameTextView;
    this.dimImageView = dimImageView;
    this.itemImage = itemImage;
    this.numberButton = numberButton;
    this.poductMrp = poductMrp;
    this.poductPrice = poductPrice;
    this.quantityTextView = quantityTextView;
    this.rupeeTextView = rupeeTextView;
    this.vegNonVeg = vegNonVeg;
    this.vegNonVegWithTite = vegNonVegWithTite;
    this.whatsappImageView = whatsappImageView;
  }

  /**
   * Null is allowed, as the annotation states; the implementing class decides how the product
   * reaches the views.
   */
  public abstract void setProduct(@Nullable ProductDetails product);

  @Nullable
  public ProductDetails getProduct() {
    return mProduct;
  }

  @NonNull
  public static ShopProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the overload that takes a component, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view tree for shop_product_list_item; attachToRoot true adds it to root, while
    // false only uses root for layout parameters.
    return ViewDataBinding.<ShopProductListItemBinding>inflateInternal(inflater, R.layout.shop_product_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the resulting view has no parent.
    return ViewDataBinding.<ShopProductListItemBinding>inflateInternal(inflater, R.layout.shop_product_list_item, null, false, component);
  }

  public static ShopProductListItemBinding bind(@NonNull View view) {
    // Attaches a binding to a view that already exists instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopProductListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the lookup; the cast assumes the view was
    // inflated from shop_product_list_item.
    return (ShopProductListItemBinding)bind(component, view, R.layout.shop_product_list_item);
  }
}

/*
 * Declares the typed handle for the shop_list_item layout: one public final field per view the
 * layout gives an id, plus the bindable ProductDetails that a subclass pushes into those views. A
 * subclass hands over the resolved views through the constructor and implements setProduct. The
 * static inflate and bind methods create or attach an instance for the layout resource, and the
 * overloads without a component argument fall back to DataBindingUtil's default component.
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

/**
 * Callers hold this abstract type; setProduct is the only behavior a subclass must add.
 */
public abstract class ShopListItemBinding extends ViewDataBinding {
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
   * Written only through setProduct; getProduct returns it unchanged and gives null before any
   * product is set.
   */
  @Bindable
  protected ProductDetails mProduct;

  /**
   * The view arguments are stored exactly as given, with no checks, so a caller must pass each
   * view in the position of its matching field.
   */
  protected ShopListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
   * Declared without a body here; null is accepted, as the annotation states.
   */
  public abstract void setProduct(@Nullable ProductDetails product);

  @Nullable
  public ProductDetails getProduct() {
    return mProduct;
  }

  @NonNull
  public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so all inflation goes
    // through inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ShopListItemBinding>inflateInternal(inflater, R.layout.shop_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent by way of the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a view that is attached to nothing and has no
    // parent to resolve layout parameters against.
    return ViewDataBinding.<ShopListItemBinding>inflateInternal(inflater, R.layout.shop_list_item, null, false, component);
  }

  public static ShopListItemBinding bind(@NonNull View view) {
    // Binds a view that is already inflated rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build; the cast expects the view to
    // come from shop_list_item.
    return (ShopListItemBinding)bind(component, view, R.layout.shop_list_item);
  }
}

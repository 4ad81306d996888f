/*
 * Abstract base for the shop row binding: it exposes seven views as public final fields and keeps
 * the bound ShopList in mCategoeryViewModel for the concrete subclass to set. The subclass locates
 * the views and passes them to the protected constructor, which stores each one once. The static
 * inflate and bind overloads either create R.layout.sub_categoery_list_item or wrap an existing
 * view. The overloads without a component pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.example.billboxit.viewmodel.model.ShopList;

/**
 * Holder for the sub_categoery_list_item layout: one shop row.
 */
public abstract class SubCategoeryListItemBinding extends ViewDataBinding {
  @NonNull
  public final com.example.billboxit.view.ui.utils.RoundRectCornerImageView categoeryImageView;

  @NonNull
  public final android.widget.TextView isClose;

  @NonNull
  public final android.widget.TextView isOpen;

  @NonNull
  public final android.widget.TextView kmTextView;

  @NonNull
  public final android.widget.TextView shopAddressTextView;

  @NonNull
  public final android.widget.TextView shopNameTextView;

  @NonNull
  public final android.widget.TextView tillTime;

  /**
   * Null until setCategoeryViewModel runs; getCategoeryViewModel returns it as is, and the
   * subclass reads it when rebinding.
   */
  @Bindable
  protected ShopList mCategoeryViewModel;

  /**
   * Views come in alphabetical field order; six are TextViews, so a swapped argument in the
   * subclass would still compile and put the wrong view in a field.
   */
  protected SubCategoeryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.example.billboxit.view.ui.utils.RoundRectCornerImageView categoeryImageView,
      android.widget.TextView isClose,
      android.widget.TextView isOpen,
      android.widget.TextView kmTextView,
      android.widget.TextView shopAddressTextView,
      android.widget.TextView shopNameTextView,
      android.widget.TextView tillTime) {
    // The base constructor runs first, so none of these fields is set while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoeryImageView = categoeryImageView;
    this.isClose = isClose;
    this.isOpen = isOpen;
    this.kmTextView = kmTextView;
    this.shopAddressTextView = shopAddressTextView;
    this.shopNameTextView = shopNameTextView;
    this.tillTime = tillTime;
  }

  public abstract void setCategoeryViewModel(@Nullable ShopList categoeryViewModel);

  @Nullable
  public ShopList getCategoeryViewModel() {
    return mCategoeryViewModel;
  }

  @NonNull
  public static SubCategoeryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubCategoeryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates sub_categoery_list_item and returns it already typed as this binding.
    return ViewDataBinding.<SubCategoeryListItemBinding>inflateInternal(inflater, R.layout.sub_categoery_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SubCategoeryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SubCategoeryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root gets no layout parameters from a container.
    return ViewDataBinding.<SubCategoeryListItemBinding>inflateInternal(inflater, R.layout.sub_categoery_list_item, null, false, component);
  }

  public static SubCategoeryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubCategoeryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from sub_categoery_list_item instead of creating a new one.
    return (SubCategoeryListItemBinding)bind(component, view, R.layout.sub_categoery_list_item);
  }
}

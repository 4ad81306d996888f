/*
 * Abstract base for the sub-category row binding: it exposes the row's image view and two
 * TextViews as public final fields and keeps the bound ShopInnerCategoeryDataCategory for a
 * subclass to set. The protected constructor receives views already located by the concrete
 * subclass and stores each one once. The static inflate and bind overloads either create the
 * layout from R.layout.shop_inner_categoery_list_item or wrap an existing view. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated twins.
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
import com.example.billboxit.viewmodel.model.ShopInnerCategoeryDataCategory;

/**
 * Holder for the shop_inner_categoery_list_item layout: a sub-category row with image, name and product count.
 */
public abstract class ShopInnerCategoeryListItemBinding extends ViewDataBinding {
  @NonNull
  public final com.example.billboxit.view.ui.utils.RoundRectCornerImageView categoeryImageView;

  @NonNull
  public final android.widget.TextView categoeryNameTextView;

  @NonNull
  public final android.widget.TextView offerTextView;

  /**
   * Stays null until setCategoeryViewModel is called on the concrete binding;
   * getCategoeryViewModel returns it as is.
   */
  @Bindable
  protected ShopInnerCategoeryDataCategory mCategoeryViewModel;

  /**
   * Views arrive in this parameter order; two are TextViews, so passing them swapped would compile
   * and silently mix up the fields.
   */
  protected ShopInnerCategoeryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.example.billboxit.view.ui.utils.RoundRectCornerImageView categoeryImageView,
      android.widget.TextView categoeryNameTextView,
      android.widget.TextView offerTextView) {
    // The base constructor runs first, so the view fields are still unset while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoeryImageView = categoeryImageView;
    this.categoeryNameTextView = categoeryNameTextView;
    this.offerTextView = offerTextView;
  }

  public abstract void setCategoeryViewModel(@Nullable ShopInnerCategoeryDataCategory categoeryViewModel);

  @Nullable
  public ShopInnerCategoeryDataCategory getCategoeryViewModel() {
    return mCategoeryViewModel;
  }

  @NonNull
  public static ShopInnerCategoeryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopInnerCategoeryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates shop_inner_categoery_list_item and returns it already typed as this binding.
    return ViewDataBinding.<ShopInnerCategoeryListItemBinding>inflateInternal(inflater, R.layout.shop_inner_categoery_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ShopInnerCategoeryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopInnerCategoeryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root gets no layout parameters from a container.
    return ViewDataBinding.<ShopInnerCategoeryListItemBinding>inflateInternal(inflater, R.layout.shop_inner_categoery_list_item, null, false, component);
  }

  public static ShopInnerCategoeryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShopInnerCategoeryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of creating a new one.
    return (ShopInnerCategoeryListItemBinding)bind(component, view, R.layout.shop_inner_categoery_list_item);
  }
}

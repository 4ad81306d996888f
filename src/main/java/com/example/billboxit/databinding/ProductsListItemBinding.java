/*
 * Holds the BillDetailsItem variable of the products_list_item layout and the static helpers that
 * inflate or bind that layout. The item is kept in mItemViewModel, written by
 * ProductsListItemBindingImpl.setItemViewModel and read back by getItemViewModel. No views are
 * exposed as fields; the subclass keeps its five text views private. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, with DataBindingUtil's
 * default component when none is passed.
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
import com.example.billboxit.viewmodel.model.BillDetailsItem;

/**
 * Binding for products_list_item: name, MRP, quantity, rate and total of one bill line.
 */
public abstract class ProductsListItemBinding extends ViewDataBinding {
  /**
   * Bound as property id 12, the id the subclass uses in setVariable and notifyPropertyChanged.
   */
  @Bindable
  protected BillDetailsItem mItemViewModel;

  /**
   * Takes no view parameters, since the layout exposes no views as fields.
   */
  protected ProductsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted and leaves all five text views with null text.
   */
  public abstract void setItemViewModel(@Nullable BillDetailsItem itemViewModel);

  @Nullable
  public BillDetailsItem getItemViewModel() {
    return mItemViewModel;
  }

  @NonNull
  public static ProductsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductsListItemBinding>inflateInternal(inflater, R.layout.products_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductsListItemBinding>inflateInternal(inflater, R.layout.products_list_item, null, false, component);
  }

  public static ProductsListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductsListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a products_list_item layout.
    return (ProductsListItemBinding)bind(component, view, R.layout.products_list_item);
  }
}

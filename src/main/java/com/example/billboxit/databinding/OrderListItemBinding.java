/*
 * Declares the listItem text view and the OrderInfo variable of the order_list_item layout, with
 * static inflate and bind helpers for that layout. The order is held in mOrders;
 * OrderListItemBindingImpl sets it through setOrders, and getOrders returns it. Inflate overloads
 * go through ViewDataBinding.inflateInternal and bind overloads through ViewDataBinding.bind,
 * using DataBindingUtil's default component when none is passed.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.example.billboxit.viewmodel.model.OrderInfo;

/**
 * Binding for order_list_item: the shop and price of an order's first item; list_item holds all item names.
 */
public abstract class OrderListItemBinding extends ViewDataBinding {
  /**
   * The only view exposed as a field; the shop and price views are held as private fields in the
   * subclass.
   */
  @NonNull
  public final TextView listItem;

  @Bindable
  protected OrderInfo mOrders;

  protected OrderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView listItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listItem = listItem;
  }

  /**
   * The implementation accepts null, which leaves the shop and price texts null.
   */
  public abstract void setOrders(@Nullable OrderInfo orders);

  @Nullable
  public OrderInfo getOrders() {
    return mOrders;
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderListItemBinding>inflateInternal(inflater, R.layout.order_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent and is not attached.
    return ViewDataBinding.<OrderListItemBinding>inflateInternal(inflater, R.layout.order_list_item, null, false, component);
  }

  public static OrderListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an order_list_item layout.
    return (OrderListItemBinding)bind(component, view, R.layout.order_list_item);
  }
}

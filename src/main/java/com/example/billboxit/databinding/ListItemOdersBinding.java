/*
 * Wraps one inflated list_item_oders row. It exposes four LinearLayouts and seventeen TextViews as
 * public final fields and holds three bound variables: an Order, a User and an ItemClickListener.
 * Each variable has a plain getter and an abstract setter, so a concrete subclass decides which
 * views each value drives. The static inflate and bind overloads all end in ViewDataBinding with
 * this layout id; the shorter overloads only add DataBindingUtil's default component.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.example.billboxit.model.User;
import com.example.billboxit.responseModels.getOrderList.Order;
import com.example.billboxit.view.ui.deliverApp.ItemClickListener;

public abstract class ListItemOdersBinding extends ViewDataBinding {
  /**
   * Every view field is public and final and is set once in the constructor, so callers reach the
   * row's views directly without any lookup.
   */
  @NonNull
  public final LinearLayout llActionButtons;

  @NonNull
  public final LinearLayout llDelivered;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final LinearLayout llPickedUp;

  @NonNull
  public final TextView tvCallStore;

  @NonNull
  public final TextView tvCustName;

  @NonNull
  public final TextView tvCustPhone;

  @NonNull
  public final TextView tvDaLable;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabelAssigned;

  @NonNull
  public final TextView tvLabelDelivered;

  @NonNull
  public final TextView tvLabelPickedup;

  @NonNull
  public final TextView tvLabelPlaced;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvStoreDetails;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvValueAssigned;

  @NonNull
  public final TextView tvValueDelivered;

  @NonNull
  public final TextView tvValuePickedup;

  @NonNull
  public final TextView tvValuePlaced;

  /**
   * The three bound variables are protected so that subclass setters can assign them; each getter
   * returns the field as last set, or null before any set.
   */
  @Bindable
  protected Order mOrder;

  @Bindable
  protected User mUser;

  @Bindable
  protected ItemClickListener mClickHandler;

  /**
   * The view arguments follow the fields sorted by name. A subclass must pass them in exactly this
   * order, because neighbouring parameters share types and a swap would still compile.
   */
  protected ListItemOdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llActionButtons, LinearLayout llDelivered, LinearLayout llItems,
      LinearLayout llPickedUp, TextView tvCallStore, TextView tvCustName, TextView tvCustPhone,
      TextView tvDaLable, TextView tvDate, TextView tvLabelAssigned, TextView tvLabelDelivered,
      TextView tvLabelPickedup, TextView tvLabelPlaced, TextView tvMap, TextView tvOrderNo,
      TextView tvStoreDetails, TextView tvTotalAmount, TextView tvValueAssigned,
      TextView tvValueDelivered, TextView tvValuePickedup, TextView tvValuePlaced) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llActionButtons = llActionButtons;
    this.llDelivered = llDelivered;
    this.llItems = llItems;
    this.llPickedUp = llPickedUp;
    this.tvCallStore = tvCallStore;
    this.tvCustName = tvCustName;
    this.tvCustPhone = tvCustPhone;
    this.tvDaLable = tvDaLable;
    this.tvDate = tvDate;
    this.tvLabelAssigned = tvLabelAssigned;
    this.tvLabelDelivered = tvLabelDelivered;
    this.tvLabelPickedup = tvLabelPickedup;
    this.tvLabelPlaced = tvLabelPlaced;
    this.tvMap = tvMap;
    this.tvOrderNo = tvOrderNo;
    this.tvStoreDetails = tvStoreDetails;
    this.tvTotalAmount = tvTotalAmount;
    this.tvValueAssigned = tvValueAssigned;
    this.tvValueDelivered = tvValueDelivered;
    this.tvValuePickedup = tvValuePickedup;
    this.tvValuePlaced = tvValuePlaced;
  }

  /**
   * This is abstract so the subclass can mark what needs rebinding when the order changes.
   */
  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * This has the same contract as setOrder, applied to the click handler.
   */
  public abstract void setClickHandler(@Nullable ItemClickListener clickHandler);

  @Nullable
  public ItemClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ListItemOdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemOdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the root
    // itself.
    return ViewDataBinding.<ListItemOdersBinding>inflateInternal(inflater, R.layout.list_item_oders, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemOdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<ListItemOdersBinding>inflateInternal(inflater, R.layout.list_item_oders, null, false, component);
  }

  public static ListItemOdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding type that is created for an existing view, and that is why
    // the cast matches.
    return (ListItemOdersBinding)bind(component, view, R.layout.list_item_oders);
  }
}

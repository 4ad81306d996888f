/*
 * Wraps one inflated list_item_delivery_executives row: it exposes the call icon, the circle
 * container and the middle layout, and it holds the bound DeliveryExecutive and ItemClickListener.
 * The setters are abstract, so a subclass decides how a new value reaches the views. All static
 * inflate and bind methods end in ViewDataBinding, which either inflates the layout resource or
 * wraps a view that already exists. The shorter overloads only add DataBindingUtil's default
 * component.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.example.billboxit.responseModels.deliveryExecutives.DeliveryExecutive;
import com.example.billboxit.view.ui.deliverApp.ItemClickListener;

public abstract class ListItemDeliveryExecutivesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final RelativeLayout rlMiddle;

  /**
   * This field is assigned by the subclass's setDeliveryExecutive, which also schedules a view
   * refresh; the getter returns the same reference, or null if nothing has been set.
   */
  @Bindable
  protected DeliveryExecutive mDeliveryExecutive;

  @Bindable
  protected ItemClickListener mClickHandler;

  /**
   * The subclass finds these views and passes them in, and they are stored once as final fields;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ListItemDeliveryExecutivesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCall, LinearLayout llCircle, RelativeLayout rlMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCall = ivCall;
    this.llCircle = llCircle;
    this.rlMiddle = rlMiddle;
  }

  public abstract void setDeliveryExecutive(@Nullable DeliveryExecutive deliveryExecutive);

  @Nullable
  public DeliveryExecutive getDeliveryExecutive() {
    return mDeliveryExecutive;
  }

  public abstract void setClickHandler(@Nullable ItemClickListener clickHandler);

  @Nullable
  public ItemClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ListItemDeliveryExecutivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both paths inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDeliveryExecutivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the caller must add the
    // returned root itself.
    return ViewDataBinding.<ListItemDeliveryExecutivesBinding>inflateInternal(inflater, R.layout.list_item_delivery_executives, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDeliveryExecutivesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDeliveryExecutivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no parent layout params until it is added to a
    // container.
    return ViewDataBinding.<ListItemDeliveryExecutivesBinding>inflateInternal(inflater, R.layout.list_item_delivery_executives, null, false, component);
  }

  public static ListItemDeliveryExecutivesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemDeliveryExecutivesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding type to build for an existing view, and
    // that is why the cast matches.
    return (ListItemDeliveryExecutivesBinding)bind(component, view, R.layout.list_item_delivery_executives);
  }
}

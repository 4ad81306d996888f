/*
 * Declares the typed view fields of the notification_activty layout and the static entry points
 * that create a binding for it. The inflate overloads route into ViewDataBinding.inflateInternal
 * with R.layout.notification_activty. The bind overloads wrap a view that is already inflated.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(), and
 * NotificationActivtyBindingImpl supplies the concrete views through the protected constructor.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;

/**
 * Holder for the notification_activty layout, one field per view with an id.
 */
public abstract class NotificationActivtyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backImageView;

  @NonNull
  public final android.widget.LinearLayout noDataLinear;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView notificationListRecyclerView;

  @NonNull
  public final android.widget.LinearLayout progressLinear;

  /**
   * The four views arrive already resolved and cast by the subclass. _localFieldCount, the number
   * of observable fields the subclass watches, is passed straight to ViewDataBinding.
   */
  protected NotificationActivtyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backImageView,
      android.widget.LinearLayout noDataLinear,
      androidx.recyclerview.widget.RecyclerView notificationListRecyclerView,
      android.widget.LinearLayout progressLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.noDataLinear = noDataLinear;
    this.notificationListRecyclerView = notificationListRecyclerView;
    this.progressLinear = progressLinear;
  }

  @NonNull
  public static NotificationActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationActivtyBinding>inflateInternal(inflater, R.layout.notification_activty, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated layout has no parent and is not attached, since the form below passes a null
    // root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationActivtyBinding>inflateInternal(inflater, R.layout.notification_activty, null, false, component);
  }

  public static NotificationActivtyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationActivtyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a notification_activty layout, because the cast assumes
    // ViewDataBinding.bind returns this binding type for that layout id.
    return (NotificationActivtyBinding)bind(component, view, R.layout.notification_activty);
  }
}

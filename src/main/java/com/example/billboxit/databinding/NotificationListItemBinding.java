/*
 * Declares the typed views of one notification row and the NotificationList variable the row
 * displays, plus static inflate and bind helpers for R.layout.notification_list_item. The variable
 * is held in mNotification. NotificationListItemBindingImpl sets it through setNotification and
 * reads it when binding, while getNotification returns whatever was last set. Inflate overloads
 * route through ViewDataBinding.inflateInternal and bind overloads through ViewDataBinding.bind,
 * using DataBindingUtil's default component when none is given.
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
import com.example.billboxit.viewmodel.viewmodelprovider.NotificationList;

/**
 * Holder for the notification_list_item layout: one notification row with its title and message.
 */
public abstract class NotificationListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.ImageView more;

  @NonNull
  public final android.widget.ImageView notificationDotImageView;

  @NonNull
  public final android.widget.TextView notificationMessageTextView;

  @NonNull
  public final android.widget.TextView notificationTitleTextView;

  @Bindable
  protected NotificationList mNotification;

  /**
   * Receives the five views already cast by the subclass, which passes them in this order: card
   * view, more, dot, message, title.
   */
  protected NotificationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView,
      android.widget.ImageView more,
      android.widget.ImageView notificationDotImageView,
      android.widget.TextView notificationMessageTextView,
      android.widget.TextView notificationTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.more = more;
    this.notificationDotImageView = notificationDotImageView;
    this.notificationMessageTextView = notificationMessageTextView;
    this.notificationTitleTextView = notificationTitleTextView;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind. Null is accepted
   * and results in null text for both the title and the message.
   */
  public abstract void setNotification(@Nullable NotificationList notification);

  @Nullable
  public NotificationList getNotification() {
    return mNotification;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationListItemBinding>inflateInternal(inflater, R.layout.notification_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated with no parent and is not attached.
    return ViewDataBinding.<NotificationListItemBinding>inflateInternal(inflater, R.layout.notification_list_item, null, false, component);
  }

  public static NotificationListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a notification_list_item layout.
    return (NotificationListItemBinding)bind(component, view, R.layout.notification_list_item);
  }
}

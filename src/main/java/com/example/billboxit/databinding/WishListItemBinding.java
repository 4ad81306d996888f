/*
 * The abstract binding type for the wish_list_item layout, with static factories that either
 * inflate that layout or wrap a view already inflated from it. Each overload without a component
 * passes DataBindingUtil's default component on to the overload that takes one. Those overloads
 * call ViewDataBinding's inflateInternal or bind with R.layout.wish_list_item to get the binding
 * instance.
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
 * Binding for wish_list_item, which has no bound views.
 */
public abstract class WishListItemBinding extends ViewDataBinding {
  protected WishListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WishListItemBinding>inflateInternal(inflater, R.layout.wish_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static WishListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<WishListItemBinding>inflateInternal(inflater, R.layout.wish_list_item, null, false, component);
  }

  public static WishListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WishListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from wish_list_item.
    return (WishListItemBinding)bind(component, view, R.layout.wish_list_item);
  }
}

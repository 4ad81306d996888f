/*
 * Abstract base for the refer_list_item row binding: it holds the bound ReferralList and offers
 * static factories that either inflate the layout or wrap an already inflated view. Each short
 * overload fills in DataBindingUtil.getDefaultComponent() and forwards to its component-taking
 * twin, which calls the ViewDataBinding helpers with R.layout.refer_list_item. The concrete
 * subclass supplies setRefers and the code that pushes the value into views.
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
import com.example.billboxit.repository.ReferralList;

/**
 * Binding for refer_list_item: name, phone number and sign-up date of a referral.
 */
public abstract class ReferListItemBinding extends ViewDataBinding {
  /**
   * Set by the subclass in setRefers and read by getRefers; null until a value is set.
   */
  @Bindable
  protected ReferralList mRefers;

  protected ReferListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRefers(@Nullable ReferralList refers);

  @Nullable
  public ReferralList getRefers() {
    return mRefers;
  }

  @NonNull
  public static ReferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; the result is returned already typed as this
    // binding.
    return ViewDataBinding.<ReferListItemBinding>inflateInternal(inflater, R.layout.refer_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReferListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root gets no layout parameters from a container.
    return ViewDataBinding.<ReferListItemBinding>inflateInternal(inflater, R.layout.refer_list_item, null, false, component);
  }

  public static ReferListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReferListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from refer_list_item instead of inflating a new one.
    return (ReferListItemBinding)bind(component, view, R.layout.refer_list_item);
  }
}

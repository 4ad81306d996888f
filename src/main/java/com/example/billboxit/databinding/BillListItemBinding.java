/*
 * Declares the binding for one bill_list_item row. It holds a Bill in the bindable mBillViewModel
 * and exposes no view fields. The setter is abstract so that the concrete class can flag the
 * change and request a rebind; the getter just returns the field. Static inflate and bind
 * overloads go through DataBindingUtil's default component to inflateInternal or bind with
 * R.layout.bill_list_item.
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
import com.example.billboxit.viewmodel.model.Bill;

/**
 * Binding for bill_list_item: shop name, bill number, date and amount of a Bill.
 */
public abstract class BillListItemBinding extends ViewDataBinding {
  @Bindable
  protected Bill mBillViewModel;

  protected BillListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBillViewModel(@Nullable Bill billViewModel);

  @Nullable
  public Bill getBillViewModel() {
    // Returns null until setBillViewModel has stored a Bill.
    return mBillViewModel;
  }

  @NonNull
  public static BillListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<BillListItemBinding>inflateInternal(inflater, R.layout.bill_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BillListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BillListItemBinding>inflateInternal(inflater, R.layout.bill_list_item, null, false, component);
  }

  public static BillListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library builds for the view.
    return (BillListItemBinding)bind(component, view, R.layout.bill_list_item);
  }
}

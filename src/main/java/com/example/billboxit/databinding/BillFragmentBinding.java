/*
 * Declares the bill_fragment binding: four public view fields, set once by the constructor, plus
 * static factories that either inflate the layout or wrap a view that is already inflated. The
 * inflate overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which call inflateInternal with R.layout.bill_fragment. The bind pair does the same
 * through ViewDataBinding.bind. The concrete object is created by the data-binding library, not by
 * this abstract class.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.billboxit.R;

/**
 * Binding for bill_fragment: the bill list and its no-internet, no-data and progress panels.
 */
public abstract class BillFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView billListRecyclerView;

  @NonNull
  public final LinearLayout noDataLinear;

  @NonNull
  public final LinearLayout noInternetLinear;

  @NonNull
  public final LinearLayout progressBarLinear;

  protected BillFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView billListRecyclerView, LinearLayout noDataLinear, LinearLayout noInternetLinear, LinearLayout progressBarLinear) {
    // _localFieldCount sizes the superclass's table of observed fields; the concrete class passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.billListRecyclerView = billListRecyclerView;
    this.noDataLinear = noDataLinear;
    this.noInternetLinear = noInternetLinear;
    this.progressBarLinear = progressBarLinear;
  }

  @NonNull
  public static BillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<BillFragmentBinding>inflateInternal(inflater, R.layout.bill_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BillFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<BillFragmentBinding>inflateInternal(inflater, R.layout.bill_fragment, null, false, component);
  }

  public static BillFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view.
    return (BillFragmentBinding)bind(component, view, R.layout.bill_fragment);
  }
}

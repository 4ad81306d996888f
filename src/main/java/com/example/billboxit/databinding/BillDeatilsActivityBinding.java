/*
 * Typed view references and a bindable BillDetails variable for the bill details layout. The
 * inflate and bind overloads load or attach R.layout.bill_deatils_activity through the Data
 * Binding library, which supplies the concrete subclass. That subclass implements
 * setBillViewModel, and getBillViewModel returns whatever mBillViewModel currently holds.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.billboxit.R;
import com.example.billboxit.viewmodel.model.BillDetails;

public abstract class BillDeatilsActivityBinding extends ViewDataBinding {
  /**
   * Besides the RecyclerView, the layout exposes three LinearLayout fields, noDataLinear,
   * noInternetLinear and progressBarLinear, kept separate from the ProgressBar field itself.
   */
  @NonNull
  public final RecyclerView billDetailsRecyclerView;

  @NonNull
  public final LinearLayout detailsInear;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView headerTitleDelete;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final LinearLayout noDataLinear;

  @NonNull
  public final LinearLayout noInternetLinear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarLinear;

  @Bindable
  protected BillDetails mBillViewModel;

  /**
   * Parameters are in alphabetical order of the fields, and each is stored once in its final
   * field; _localFieldCount goes to the base for observable tracking.
   */
  protected BillDeatilsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView billDetailsRecyclerView, LinearLayout detailsInear,
      TextView headerTitle, TextView headerTitleDelete, ImageView imageBack,
      LinearLayout noDataLinear, LinearLayout noInternetLinear, ProgressBar progressBar,
      LinearLayout progressBarLinear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billDetailsRecyclerView = billDetailsRecyclerView;
    this.detailsInear = detailsInear;
    this.headerTitle = headerTitle;
    this.headerTitleDelete = headerTitleDelete;
    this.imageBack = imageBack;
    this.noDataLinear = noDataLinear;
    this.noInternetLinear = noInternetLinear;
    this.progressBar = progressBar;
    this.progressBarLinear = progressBarLinear;
  }

  @NonNull
  public static BillDeatilsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillDeatilsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root stays detached.
    return ViewDataBinding.<BillDeatilsActivityBinding>inflateInternal(inflater, R.layout.bill_deatils_activity, null, false, component);
  }

  @NonNull
  public static BillDeatilsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BillDeatilsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's parent; with a null root, LayoutInflater ignores attachToRoot.
    return ViewDataBinding.<BillDeatilsActivityBinding>inflateInternal(inflater, R.layout.bill_deatils_activity, root, attachToRoot, component);
  }

  public static BillDeatilsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BillDeatilsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from bill_deatils_activity.
    return (BillDeatilsActivityBinding)bind(component, view, R.layout.bill_deatils_activity);
  }

  @Nullable
  public BillDetails getBillViewModel() {
    return mBillViewModel;
  }

  /**
   * Abstract, so the concrete binding decides how a new value is stored in mBillViewModel and
   * applied to the views.
   */
  public abstract void setBillViewModel(@Nullable BillDetails billViewModel);
}

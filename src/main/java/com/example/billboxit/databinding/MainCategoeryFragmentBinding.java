/*
 * Exposes each view with an id in the main_categoery_fragment layout as a final field, set once in
 * the constructor, so callers work on the views directly. There are no bindable variables, so this
 * class moves no values into the views itself. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view already built from
 * it; the forms without a component use DataBindingUtil's default one.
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
 * Holder for the main_categoery_fragment layout: the near-me screen, one field per view with an id.
 */
public abstract class MainCategoeryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout accountRelative;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoeryListRecyclerView;

  @NonNull
  public final android.widget.TextView city;

  @NonNull
  public final android.widget.TextView location;

  @NonNull
  public final android.widget.LinearLayout noDataLinear;

  @NonNull
  public final android.widget.LinearLayout noInternetLinear;

  @NonNull
  public final android.widget.ImageView notificationImageView;

  @NonNull
  public final android.widget.LinearLayout progressBarLinear;

  @NonNull
  public final android.widget.TextView welcomeTextView;

  /**
   * The views come in the same order as the fields are declared. Three are LinearLayouts and three
   * are TextViews, so a swapped pair of arguments would still compile and leave the wrong view in
   * a field.
   */
  protected MainCategoeryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout accountRelative,
      androidx.recyclerview.widget.RecyclerView categoeryListRecyclerView,
      android.widget.TextView city,
      android.widget.TextView location,
      android.widget.LinearLayout noDataLinear,
      android.widget.LinearLayout noInternetLinear,
      android.widget.ImageView notificationImageView,
      android.widget.LinearLayout progressBarLinear,
      android.widget.TextView welcomeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRelative = accountRelative;
    this.categoeryListRecyclerView = categoeryListRecyclerView;
    this.city = city;
    this.location = location;
    this.noDataLinear = noDataLinear;
    this.noInternetLinear = noInternetLinear;
    this.notificationImageView = notificationImageView;
    this.progressBarLinear = progressBarLinear;
    this.welcomeTextView = welcomeTextView;
  }

  /**
   * With attachToRoot false, the root gets layout params from the parent without being added to
   * it, and the caller adds it later.
   */
  @NonNull
  public static MainCategoeryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainCategoeryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainCategoeryFragmentBinding>inflateInternal(inflater, R.layout.main_categoery_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainCategoeryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainCategoeryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainCategoeryFragmentBinding>inflateInternal(inflater, R.layout.main_categoery_fragment, null, false, component);
  }

  /**
   * Use this when the view tree was inflated elsewhere; the view must be the root of this layout.
   */
  public static MainCategoeryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainCategoeryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainCategoeryFragmentBinding)bind(component, view, R.layout.main_categoery_fragment);
  }
}

/*
 * Abstract base for the wish list layout binding: it holds seven typed view references and no data
 * variables. The concrete subclass finds the views and passes them to the protected constructor,
 * which stores each in a public final field. The static factories either inflate
 * R.layout.whish_list_fragment or wrap an existing view. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to their deprecated twins.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.billboxit.R;

/**
 * Binding for whish_list_fragment (wish list and orders): title, list and its panels.
 */
public abstract class WhishListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dataLinear;

  @NonNull
  public final LinearLayout noDataLinear;

  @NonNull
  public final LinearLayout progressLinear;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final RecyclerView shoppingListRecyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Parameters come in alphabetical field order; three are LinearLayouts and two are TextViews, so
   * swapped arguments in the subclass would compile and bind the wrong views.
   */
  protected WhishListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout dataLinear, LinearLayout noDataLinear, LinearLayout progressLinear, TextView shopName, RecyclerView shoppingListRecyclerView, TextView titleTextView, View view) {
    // The base constructor runs first, so the view fields are still unset while it executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.dataLinear = dataLinear;
    this.noDataLinear = noDataLinear;
    this.progressLinear = progressLinear;
    this.shopName = shopName;
    this.shoppingListRecyclerView = shoppingListRecyclerView;
    this.titleTextView = titleTextView;
    this.view = view;
  }

  @NonNull
  public static WhishListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhishListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates whish_list_fragment and returns it already typed as this binding.
    return ViewDataBinding.<WhishListFragmentBinding>inflateInternal(inflater, R.layout.whish_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WhishListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhishListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<WhishListFragmentBinding>inflateInternal(inflater, R.layout.whish_list_fragment, null, false, component);
  }

  public static WhishListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WhishListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from whish_list_fragment instead of inflating a new one.
    return (WhishListFragmentBinding)bind(component, view, R.layout.whish_list_fragment);
  }
}

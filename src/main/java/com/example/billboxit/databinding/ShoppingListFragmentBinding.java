/*
 * Abstract base holding typed references to seven views of the shopping list layout, with no data
 * variables. The concrete subclass finds the views and passes them to the protected constructor,
 * which stores each in a public final field. The static factories either inflate
 * R.layout.shopping_list_fragment or wrap an existing view. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to their deprecated twins.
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
 * Holder for the shopping_list_fragment layout (the cart tab), one field per view with an id.
 */
public abstract class ShoppingListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView addMoreItemsTextView;

  @NonNull
  public final android.widget.LinearLayout dataLinear;

  @NonNull
  public final android.widget.LinearLayout noDataLinear;

  @NonNull
  public final android.widget.TextView noDataTextView;

  @NonNull
  public final android.widget.LinearLayout progressBarLinear;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView shoppingListRecyclerView;

  @NonNull
  public final android.widget.TextView whatsappTextView;

  /**
   * Parameters come in alphabetical field order, not layout order; with three TextViews and three
   * LinearLayouts among them, a swapped argument in the subclass would still compile and bind the
   * wrong view.
   */
  protected ShoppingListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView addMoreItemsTextView,
      android.widget.LinearLayout dataLinear,
      android.widget.LinearLayout noDataLinear,
      android.widget.TextView noDataTextView,
      android.widget.LinearLayout progressBarLinear,
      androidx.recyclerview.widget.RecyclerView shoppingListRecyclerView,
      android.widget.TextView whatsappTextView) {
    // The base constructor runs before any field is assigned, so the view fields are unset during
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.addMoreItemsTextView = addMoreItemsTextView;
    this.dataLinear = dataLinear;
    this.noDataLinear = noDataLinear;
    this.noDataTextView = noDataTextView;
    this.progressBarLinear = progressBarLinear;
    this.shoppingListRecyclerView = shoppingListRecyclerView;
    this.whatsappTextView = whatsappTextView;
  }

  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates shopping_list_fragment and returns it already typed as this binding.
    return ViewDataBinding.<ShoppingListFragmentBinding>inflateInternal(inflater, R.layout.shopping_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShoppingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ShoppingListFragmentBinding>inflateInternal(inflater, R.layout.shopping_list_fragment, null, false, component);
  }

  public static ShoppingListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShoppingListFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from shopping_list_fragment instead of inflating a new one.
    return (ShoppingListFragmentBinding)bind(component, view, R.layout.shopping_list_fragment);
  }
}

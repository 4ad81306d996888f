/*
 * Wraps one inflated list_item_order_items row. It exposes the veg marker icon, the item name, the
 * quantity, the unit and total prices, and two currency-symbol TextViews, and it holds a single
 * bound Item. setItem is abstract, so a concrete subclass decides which views the item drives. The
 * inflate and bind overloads all end in ViewDataBinding with this layout id.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.example.billboxit.responseModels.getOrderList.Item;

public abstract class ListItemOrderItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icnVegNonveg;

  @NonNull
  public final TextView itemQuantity;

  @NonNull
  public final TextView itemTotalPrice;

  @NonNull
  public final TextView itemUnitPrice;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvRsSymbol;

  @NonNull
  public final TextView tvRsSymbolTotal;

  /**
   * The subclass's setItem assigns this field; the getter returns it as last set, or null before
   * any set.
   */
  @Bindable
  protected Item mItem;

  /**
   * The view arguments follow the fields sorted by name. Six of them are TextViews, so a subclass
   * that swaps two would still compile but would wire the wrong views.
   */
  protected ListItemOrderItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icnVegNonveg, TextView itemQuantity, TextView itemTotalPrice,
      TextView itemUnitPrice, TextView tvItemName, TextView tvRsSymbol,
      TextView tvRsSymbolTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icnVegNonveg = icnVegNonveg;
    this.itemQuantity = itemQuantity;
    this.itemTotalPrice = itemTotalPrice;
    this.itemUnitPrice = itemUnitPrice;
    this.tvItemName = tvItemName;
    this.tvRsSymbol = tvRsSymbol;
    this.tvRsSymbolTotal = tvRsSymbolTotal;
  }

  public abstract void setItem(@Nullable Item item);

  @Nullable
  public Item getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params.
    return ViewDataBinding.<ListItemOrderItemsBinding>inflateInternal(inflater, R.layout.list_item_order_items, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root detached.
    return ViewDataBinding.<ListItemOrderItemsBinding>inflateInternal(inflater, R.layout.list_item_order_items, null, false, component);
  }

  public static ListItemOrderItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOrderItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing row view, using this layout id.
    return (ListItemOrderItemsBinding)bind(component, view, R.layout.list_item_order_items);
  }
}

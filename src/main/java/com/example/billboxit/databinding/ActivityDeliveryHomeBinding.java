/*
 * Gives typed access to the fifteen views of R.layout.activity_delivery_home, two of them
 * RecyclerViews, through public final fields set once by the protected constructor. The inflate
 * overloads build a new tree from the layout through ViewDataBinding.inflateInternal, and bind
 * wraps a tree that is already inflated. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.billboxit.R;

public abstract class ActivityDeliveryHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountRelative;

  @NonNull
  public final CardView cvDaOuter;

  @NonNull
  public final RelativeLayout rlDaList;

  @NonNull
  public final RecyclerView rvDaList;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final TextView tvAssign;

  @NonNull
  public final TextView tvAssignedOrders;

  @NonNull
  public final TextView tvDeliveredOrders;

  @NonNull
  public final TextView tvFailedOrders;

  @NonNull
  public final TextView tvNewOrders;

  @NonNull
  public final TextView tvNewOrdersCount;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvRejectedOrders;

  @NonNull
  public final TextView tvShopAddr;

  @NonNull
  public final TextView tvShopName;

  /**
   * The fifteen views are stored by position, so a subclass must pass them in exactly this order.
   * Ten of them are TextViews, so swapping two of those would still compile but fill the wrong
   * fields.
   */
  protected ActivityDeliveryHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accountRelative, CardView cvDaOuter, RelativeLayout rlDaList,
      RecyclerView rvDaList, RecyclerView rvOrderList, TextView tvAssign, TextView tvAssignedOrders,
      TextView tvDeliveredOrders, TextView tvFailedOrders, TextView tvNewOrders,
      TextView tvNewOrdersCount, TextView tvOrderNumber, TextView tvRejectedOrders,
      TextView tvShopAddr, TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRelative = accountRelative;
    this.cvDaOuter = cvDaOuter;
    this.rlDaList = rlDaList;
    this.rvDaList = rvDaList;
    this.rvOrderList = rvOrderList;
    this.tvAssign = tvAssign;
    this.tvAssignedOrders = tvAssignedOrders;
    this.tvDeliveredOrders = tvDeliveredOrders;
    this.tvFailedOrders = tvFailedOrders;
    this.tvNewOrders = tvNewOrders;
    this.tvNewOrdersCount = tvNewOrdersCount;
    this.tvOrderNumber = tvOrderNumber;
    this.tvRejectedOrders = tvRejectedOrders;
    this.tvShopAddr = tvShopAddr;
    this.tvShopName = tvShopName;
  }

  /**
   * Follows LayoutInflater rules: attachToRoot true adds the tree to root, while false takes only
   * layout parameters from it.
   */
  @NonNull
  public static ActivityDeliveryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeliveryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliveryHomeBinding>inflateInternal(inflater, R.layout.activity_delivery_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeliveryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must place the returned root
   * view itself.
   */
  @Deprecated
  @NonNull
  public static ActivityDeliveryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliveryHomeBinding>inflateInternal(inflater, R.layout.activity_delivery_home, null, false, component);
  }

  /**
   * Use this for a view tree already inflated from activity_delivery_home; no new views are
   * created.
   */
  public static ActivityDeliveryHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to ViewDataBinding's bind with this layout id and casts the result to this type.
   */
  @Deprecated
  public static ActivityDeliveryHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeliveryHomeBinding)bind(component, view, R.layout.activity_delivery_home);
  }
}

/*
 * Exposes the views of R.layout.activity_councillor_home_page as public final fields set once by
 * the protected constructor. Callers get an instance either by inflating that layout with the
 * static inflate methods or by wrapping an inflated tree with bind. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions,
 * which call into ViewDataBinding.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;

public abstract class ActivityCouncillorHomePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountRelative;

  @NonNull
  public final TextView addVolunteer;

  @NonNull
  public final TextView edit;

  @NonNull
  public final EditText note;

  @NonNull
  public final TextView tvShopAddr;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView updateMessage;

  @NonNull
  public final TextView viewVolunteers;

  /**
   * A subclass must pass the eight views in this parameter order, because each one is stored in
   * the field at the same position.
   */
  protected ActivityCouncillorHomePageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView accountRelative, TextView addVolunteer, TextView edit,
      EditText note, TextView tvShopAddr, TextView tvShopName, TextView updateMessage,
      TextView viewVolunteers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountRelative = accountRelative;
    this.addVolunteer = addVolunteer;
    this.edit = edit;
    this.note = note;
    this.tvShopAddr = tvShopAddr;
    this.tvShopName = tvShopName;
    this.updateMessage = updateMessage;
    this.viewVolunteers = viewVolunteers;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only provides
   * layout parameters.
   */
  @NonNull
  public static ActivityCouncillorHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCouncillorHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCouncillorHomePageBinding>inflateInternal(inflater, R.layout.activity_councillor_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCouncillorHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned root view is detached.
   */
  @Deprecated
  @NonNull
  public static ActivityCouncillorHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCouncillorHomePageBinding>inflateInternal(inflater, R.layout.activity_councillor_home_page, null, false, component);
  }

  /**
   * Use this for a view tree already inflated from this layout; no new views are created.
   */
  public static ActivityCouncillorHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic binding that ViewDataBinding returns for this layout id to this type.
   */
  @Deprecated
  public static ActivityCouncillorHomePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCouncillorHomePageBinding)bind(component, view, R.layout.activity_councillor_home_page);
  }
}

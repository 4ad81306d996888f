/*
 * Declares the handle for a plain volunteer row, holding the Volunteer shown and the
 * ItemClickListener used on a tap. The setters are abstract and left to a subclass, and the
 * getters return the stored fields. The inflate overloads reach ViewDataBinding.inflateInternal
 * with the list_item_volunteers layout, and bind wraps a view already built from it; the overloads
 * without a component use DataBindingUtil's default one.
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
import com.example.billboxit.responseModelsStay.getVolunteersResponse.Volunteer;
import com.example.billboxit.view.ui.stayHome.ItemClickListener;

/**
 * Binding for list_item_volunteers: one volunteer's name and phone. The layout has no views with
 * ids, so only the two bindable variables are exposed.
 */
public abstract class ListItemVolunteersBinding extends ViewDataBinding {
  @Bindable
  protected Volunteer mVolunteer;

  /**
   * Kept as a field rather than passed with each tap, so the subclass reads whichever handler is
   * current when the row is clicked.
   */
  @Bindable
  protected ItemClickListener mClickHandler;

  protected ListItemVolunteersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVolunteer(@Nullable Volunteer volunteer);

  @Nullable
  public Volunteer getVolunteer() {
    return mVolunteer;
  }

  public abstract void setClickHandler(@Nullable ItemClickListener clickHandler);

  @Nullable
  public ItemClickListener getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ListItemVolunteersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVolunteersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVolunteersBinding>inflateInternal(inflater, R.layout.list_item_volunteers, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVolunteersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVolunteersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root's layout attributes that need a parent, such as its
    // size, are not applied until it is added somewhere.
    return ViewDataBinding.<ListItemVolunteersBinding>inflateInternal(inflater, R.layout.list_item_volunteers, null, false, component);
  }

  public static ListItemVolunteersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a list_item_volunteers inflation; the result is cast to this
   * type.
   */
  @Deprecated
  public static ListItemVolunteersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemVolunteersBinding)bind(component, view, R.layout.list_item_volunteers);
  }
}

/*
 * Declares the binding for categoery_list_item. The image and name views are public final fields
 * set by the constructor, and the Category being shown is kept in the bindable
 * mCategoeryViewModel. The concrete class implements the abstract setter, which flags the change
 * and requests a rebind; the getter returns the stored value. Static inflate and bind overloads
 * use DataBindingUtil's default component and R.layout.categoery_list_item to inflate a new tree
 * or wrap one that already exists.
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
import com.example.billboxit.viewmodel.model.Category;

/**
 * Holder for the categoery_list_item layout: a category tile with its image and name.
 */
public abstract class CategoeryListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView categoeryImageView;

  @NonNull
  public final android.widget.TextView categoeryNameTextView;

  @Bindable
  protected Category mCategoeryViewModel;

  protected CategoeryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView categoeryImageView,
      android.widget.TextView categoeryNameTextView) {
    // The view arguments are stored after the superclass is set up, so subclasses can use them
    // right after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.categoeryImageView = categoeryImageView;
    this.categoeryNameTextView = categoeryNameTextView;
  }

  public abstract void setCategoeryViewModel(@Nullable Category categoeryViewModel);

  @Nullable
  public Category getCategoeryViewModel() {
    // Returns null until a Category has been set.
    return mCategoeryViewModel;
  }

  @NonNull
  public static CategoeryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoeryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tile is added to root or root only lends layout parameters.
    return ViewDataBinding.<CategoeryListItemBinding>inflateInternal(inflater, R.layout.categoery_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoeryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoeryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CategoeryListItemBinding>inflateInternal(inflater, R.layout.categoery_list_item, null, false, component);
  }

  public static CategoeryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoeryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the library builds for an existing view.
    return (CategoeryListItemBinding)bind(component, view, R.layout.categoery_list_item);
  }
}

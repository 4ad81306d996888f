/*
 * Declares the handle for a volunteer note row. The three text views with ids are exposed as final
 * fields, filled once by the constructor, and a VolunteerNote can be stored through the abstract
 * setNote and read back with getNote. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with the list_item_volunteer_note layout, while bind wraps a
 * view already inflated from it. The overloads without a component use DataBindingUtil's default
 * one.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.example.billboxit.responseModelsStay.noteListForVolunteer.VolunteerNote;

/**
 * Binding for list_item_volunteer_note. The adapter fills the three views itself; the note variable
 * is only held.
 */
public abstract class ListItemVolunteerNoteBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadMore;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView noteTime;

  /**
   * Stored by setNote; in this class only getNote reads it.
   */
  @Bindable
  protected VolunteerNote mNote;

  /**
   * The views arrive in the order load more, note text, note time. A subclass has to pass them in
   * that order, because all three share the TextView type and a swap would still compile.
   */
  protected ListItemVolunteerNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loadMore, TextView noteText, TextView noteTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMore = loadMore;
    this.noteText = noteText;
    this.noteTime = noteTime;
  }

  public abstract void setNote(@Nullable VolunteerNote note);

  @Nullable
  public VolunteerNote getNote() {
    return mNote;
  }

  @NonNull
  public static ListItemVolunteerNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVolunteerNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemVolunteerNoteBinding>inflateInternal(inflater, R.layout.list_item_volunteer_note, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemVolunteerNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemVolunteerNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemVolunteerNoteBinding>inflateInternal(inflater, R.layout.list_item_volunteer_note, null, false, component);
  }

  /**
   * The view must be the root of a list_item_volunteer_note inflation; the result is cast to this
   * type.
   */
  public static ListItemVolunteerNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemVolunteerNoteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemVolunteerNoteBinding)bind(component, view, R.layout.list_item_volunteer_note);
  }
}

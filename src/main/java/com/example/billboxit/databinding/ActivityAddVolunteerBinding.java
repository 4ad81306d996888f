/*
 * Holds typed references to the views of R.layout.activity_add_volunteer as public final fields,
 * which a subclass fills once through the protected constructor. The static inflate methods build
 * a new view tree from that layout through ViewDataBinding.inflateInternal. The bind methods
 * attach a binding to a tree that was already inflated. Each overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(), so each case has a
 * single code path.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.hbb20.CountryCodePicker;

public abstract class ActivityAddVolunteerBinding extends ViewDataBinding {
  @NonNull
  public final TextView addVolunteer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView categoryCardView;

  @NonNull
  public final CountryCodePicker ccpLoadFullNumber;

  @NonNull
  public final TextView deleteVolunteer;

  @NonNull
  public final ImageView editNumberImageView;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextNumber;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final CardView nameCardView;

  @NonNull
  public final CardView phoneLinear;

  @NonNull
  public final Spinner spinnerCategory;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments are assigned by position, so a subclass must pass them in this parameter
   * order; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityAddVolunteerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addVolunteer, ImageView back, CardView categoryCardView,
      CountryCodePicker ccpLoadFullNumber, TextView deleteVolunteer, ImageView editNumberImageView,
      EditText editTextName, EditText editTextNumber, RelativeLayout header, CardView nameCardView,
      CardView phoneLinear, Spinner spinnerCategory, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addVolunteer = addVolunteer;
    this.back = back;
    this.categoryCardView = categoryCardView;
    this.ccpLoadFullNumber = ccpLoadFullNumber;
    this.deleteVolunteer = deleteVolunteer;
    this.editNumberImageView = editNumberImageView;
    this.editTextName = editTextName;
    this.editTextNumber = editTextNumber;
    this.header = header;
    this.nameCardView = nameCardView;
    this.phoneLinear = phoneLinear;
    this.spinnerCategory = spinnerCategory;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters and the caller adds the
   * returned root view itself, as with LayoutInflater.
   */
  @NonNull
  public static ActivityAddVolunteerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddVolunteerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddVolunteerBinding>inflateInternal(inflater, R.layout.activity_add_volunteer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddVolunteerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view comes back detached and
   * without parent-derived layout parameters.
   */
  @Deprecated
  @NonNull
  public static ActivityAddVolunteerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddVolunteerBinding>inflateInternal(inflater, R.layout.activity_add_volunteer, null, false, component);
  }

  public static ActivityAddVolunteerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view rather than inflating a new one, and casts the generic result of
   * ViewDataBinding's bind for this layout id to this type.
   */
  @Deprecated
  public static ActivityAddVolunteerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddVolunteerBinding)bind(component, view, R.layout.activity_add_volunteer);
  }
}

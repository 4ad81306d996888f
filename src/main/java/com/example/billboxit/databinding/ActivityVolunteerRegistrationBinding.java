/*
 * Holds typed references to each view with an id in the volunteer registration layout, so callers
 * read fields instead of looking views up by id. The static inflate overloads build the view tree
 * from R.layout.activity_volunteer_registration, and the bind overloads attach to a tree that is
 * already inflated. Both go through the Data Binding library, which creates the concrete subclass
 * and hands it the views. The constructor only stores each view in a final field, so the
 * references stay fixed for the life of the binding. Overloads without a component argument fill
 * in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.hbb20.CountryCodePicker;

public abstract class ActivityVolunteerRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewUserType;

  @NonNull
  public final CardView categoryCardView;

  /**
   * CountryCodePicker comes from the com.hbb20 library; it is the only view type here that is not
   * from the platform or AndroidX.
   */
  @NonNull
  public final CountryCodePicker ccpLoadFullNumber;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editEducation;

  @NonNull
  public final EditText editPersonName;

  /**
   * The Anganwadi name and phone fields come in five numbered pairs, One to Five, each with a
   * matching llAnganwadi LinearLayout field declared below.
   */
  @NonNull
  public final EditText etAnganwadiNameFive;

  @NonNull
  public final EditText etAnganwadiNameFour;

  @NonNull
  public final EditText etAnganwadiNameOne;

  @NonNull
  public final EditText etAnganwadiNameThree;

  @NonNull
  public final EditText etAnganwadiNameTwo;

  @NonNull
  public final EditText etAnganwadiPhoneFive;

  @NonNull
  public final EditText etAnganwadiPhoneFour;

  @NonNull
  public final EditText etAnganwadiPhoneOne;

  @NonNull
  public final EditText etAnganwadiPhoneThree;

  @NonNull
  public final EditText etAnganwadiPhoneTwo;

  @NonNull
  public final EditText etCdPhone;

  @NonNull
  public final EditText etCdsName;

  @NonNull
  public final EditText etWardMemberName;

  @NonNull
  public final EditText etWardMemberNo;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAnganwadiFive;

  @NonNull
  public final LinearLayout llAnganwadiFour;

  @NonNull
  public final LinearLayout llAnganwadiOne;

  @NonNull
  public final LinearLayout llAnganwadiThree;

  @NonNull
  public final LinearLayout llAnganwadiTwo;

  @NonNull
  public final LinearLayout llCds;

  @NonNull
  public final LinearLayout llEducation;

  @NonNull
  public final LinearLayout llWardMember;

  @NonNull
  public final ScrollView middle;

  @NonNull
  public final CardView phoneLinear;

  @NonNull
  public final Spinner spinnerAge;

  @NonNull
  public final Spinner spinnerDistricts;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerLocalBody;

  @NonNull
  public final Spinner spinnerLocalBodyType;

  @NonNull
  public final Spinner spinnerPinCode;

  @NonNull
  public final Spinner spinnerUserType;

  @NonNull
  public final Spinner spinnerWard;

  @NonNull
  public final TextView submit;

  @NonNull
  public final CardView submitCardView;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvUserType;

  /**
   * Parameters follow the field names in alphabetical order, not layout order, so a subclass must
   * pass each view in exactly this sequence. Swapping two views of the same type, such as two
   * Anganwadi EditTexts, would still compile but point the fields at the wrong widgets.
   */
  protected ActivityVolunteerRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewUserType, CardView categoryCardView,
      CountryCodePicker ccpLoadFullNumber, EditText editAddress, EditText editEducation,
      EditText editPersonName, EditText etAnganwadiNameFive, EditText etAnganwadiNameFour,
      EditText etAnganwadiNameOne, EditText etAnganwadiNameThree, EditText etAnganwadiNameTwo,
      EditText etAnganwadiPhoneFive, EditText etAnganwadiPhoneFour, EditText etAnganwadiPhoneOne,
      EditText etAnganwadiPhoneThree, EditText etAnganwadiPhoneTwo, EditText etCdPhone,
      EditText etCdsName, EditText etWardMemberName, EditText etWardMemberNo,
      LinearLayout llAddress, LinearLayout llAnganwadiFive, LinearLayout llAnganwadiFour,
      LinearLayout llAnganwadiOne, LinearLayout llAnganwadiThree, LinearLayout llAnganwadiTwo,
      LinearLayout llCds, LinearLayout llEducation, LinearLayout llWardMember, ScrollView middle,
      CardView phoneLinear, Spinner spinnerAge, Spinner spinnerDistricts, Spinner spinnerGender,
      Spinner spinnerLocalBody, Spinner spinnerLocalBodyType, Spinner spinnerPinCode,
      Spinner spinnerUserType, Spinner spinnerWard, TextView submit, CardView submitCardView,
      TextView tvShopName, TextView tvUserType) {
    // The base class receives the component, the root view and the count of observed local fields;
    // the concrete binding for this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewUserType = cardViewUserType;
    this.categoryCardView = categoryCardView;
    this.ccpLoadFullNumber = ccpLoadFullNumber;
    this.editAddress = editAddress;
    this.editEducation = editEducation;
    this.editPersonName = editPersonName;
    this.etAnganwadiNameFive = etAnganwadiNameFive;
    this.etAnganwadiNameFour = etAnganwadiNameFour;
    this.etAnganwadiNameOne = etAnganwadiNameOne;
    this.etAnganwadiNameThree = etAnganwadiNameThree;
    this.etAnganwadiNameTwo = etAnganwadiNameTwo;
    this.etAnganwadiPhoneFive = etAnganwadiPhoneFive;
    this.etAnganwadiPhoneFour = etAnganwadiPhoneFour;
    this.etAnganwadiPhoneOne = etAnganwadiPhoneOne;
    this.etAnganwadiPhoneThree = etAnganwadiPhoneThree;
    this.etAnganwadiPhoneTwo = etAnganwadiPhoneTwo;
    this.etCdPhone = etCdPhone;
    this.etCdsName = etCdsName;
    this.etWardMemberName = etWardMemberName;
    this.etWardMemberNo = etWardMemberNo;
    this.llAddress = llAddress;
    this.llAnganwadiFive = llAnganwadiFive;
    this.llAnganwadiFour = llAnganwadiFour;
    this.llAnganwadiOne = llAnganwadiOne;
    this.llAnganwadiThree = llAnganwadiThree;
    this.llAnganwadiTwo = llAnganwadiTwo;
    this.llCds = llCds;
    this.llEducation = llEducation;
    this.llWardMember = llWardMember;
    this.middle = middle;
    this.phoneLinear = phoneLinear;
    this.spinnerAge = spinnerAge;
    this.spinnerDistricts = spinnerDistricts;
    this.spinnerGender = spinnerGender;
    this.spinnerLocalBody = spinnerLocalBody;
    this.spinnerLocalBodyType = spinnerLocalBodyType;
    this.spinnerPinCode = spinnerPinCode;
    this.spinnerUserType = spinnerUserType;
    this.spinnerWard = spinnerWard;
    this.submit = submit;
    this.submitCardView = submitCardView;
    this.tvShopName = tvShopName;
    this.tvUserType = tvUserType;
  }

  @NonNull
  public static ActivityVolunteerRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component, then calls the deprecated overload. That overload inflates
    // with no parent and attachToRoot false, so the returned root is not added to any ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVolunteerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVolunteerRegistrationBinding>inflateInternal(inflater, R.layout.activity_volunteer_registration, null, false, component);
  }

  @NonNull
  public static ActivityVolunteerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation with a caller-given parent. When root is null, LayoutInflater has no parent
    // to attach to, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVolunteerRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library creates for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityVolunteerRegistrationBinding>inflateInternal(inflater, R.layout.activity_volunteer_registration, root, attachToRoot, component);
  }

  public static ActivityVolunteerRegistrationBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVolunteerRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library returns a binding for R.layout.activity_volunteer_registration,
    // so the view must come from that layout.
    return (ActivityVolunteerRegistrationBinding)bind(component, view, R.layout.activity_volunteer_registration);
  }
}

/*
 * Exposes the views of the refer_fragment_fragment layout as typed fields and provides static
 * helpers to inflate or bind that layout; it declares no bindable variables. The protected
 * constructor stores the seven views a subclass hands to it. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.refer_fragment_fragment, and the bind overloads
 * through ViewDataBinding.bind. Forms without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.cardview.widget.CardView;

import com.example.billboxit.R;

/**
 * Binding for refer_fragment_fragment: the referral code and the share rows.
 */
public abstract class ReferFragmentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout facebookLinear;

  @NonNull
  public final LinearLayout instaLinear;

  @NonNull
  public final CardView referCardView;

  @NonNull
  public final TextView referId;

  @NonNull
  public final LinearLayout shareVia;

  @NonNull
  public final LinearLayout whatsappLinear;

  @NonNull
  public final TextView yourRefers;

  /**
   * Parameters are in alphabetical field order, from facebookLinear first to yourRefers last, and
   * each is stored unchanged. Four of them share the LinearLayout type, so passing them out of
   * order would compile yet mix up the fields.
   */
  protected ReferFragmentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout facebookLinear, LinearLayout instaLinear, CardView referCardView, TextView referId, LinearLayout shareVia, LinearLayout whatsappLinear, TextView yourRefers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.facebookLinear = facebookLinear;
    this.instaLinear = instaLinear;
    this.referCardView = referCardView;
    this.referId = referId;
    this.shareVia = shareVia;
    this.whatsappLinear = whatsappLinear;
    this.yourRefers = yourRefers;
  }

  @NonNull
  public static ReferFragmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReferFragmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when false, root only
    // supplies layout params.
    return ViewDataBinding.<ReferFragmentFragmentBinding>inflateInternal(inflater, R.layout.refer_fragment_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ReferFragmentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReferFragmentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ReferFragmentFragmentBinding>inflateInternal(inflater, R.layout.refer_fragment_fragment, null, false, component);
  }

  public static ReferFragmentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReferFragmentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a refer_fragment_fragment layout.
    return (ReferFragmentFragmentBinding)bind(component, view, R.layout.refer_fragment_fragment);
  }
}

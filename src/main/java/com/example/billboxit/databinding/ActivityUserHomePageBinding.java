/*
 * Exposes the twelve views of the activity_user_home_page layout, among them four spinners, a name
 * field and a submit button. Callers obtain it only through the static inflate and bind methods.
 * Each public overload adds DataBindingUtil.getDefaultComponent() and calls its deprecated twin,
 * and that twin asks ViewDataBinding to build the concrete subclass for this layout id. That
 * subclass looks the views up and passes them to the protected constructor, which fixes them in
 * final fields.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;

public abstract class ActivityUserHomePageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView accountRelative;

    @NonNull
    public final CardView categoryCardView;

    @NonNull
    public final EditText editTextName;

    @NonNull
    public final LinearLayout middle;

    @NonNull
    public final Spinner spinnerDistricts;

    @NonNull
    public final Spinner spinnerLocalBody;

    @NonNull
    public final Spinner spinnerLocalBodyType;

    @NonNull
    public final Spinner spinnerWard;

    @NonNull
    public final TextView submit;

    @NonNull
    public final CardView submitCardView;

    @NonNull
    public final TextView tvShopAddr;

    @NonNull
    public final TextView tvShopName;

    /**
     * Stores the twelve views in parameter order, which follows the field names alphabetically.
     * Four parameters share the Spinner type, so swapping two of them at a call site would still
     * compile but assign the wrong spinner.
     */
    protected ActivityUserHomePageBinding(Object _bindingComponent, View _root,
                                          int _localFieldCount, ImageView accountRelative, CardView categoryCardView,
                                          EditText editTextName, LinearLayout middle, Spinner spinnerDistricts,
                                          Spinner spinnerLocalBody, Spinner spinnerLocalBodyType, Spinner spinnerWard,
                                          TextView submit, CardView submitCardView, TextView tvShopAddr,
                                          TextView tvShopName) {
        // The super call must come first. It records the component, root and number of observed
        // fields in ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountRelative = accountRelative;
        this.categoryCardView = categoryCardView;
        this.editTextName = editTextName;
        this.middle = middle;
        this.spinnerDistricts = spinnerDistricts;
        this.spinnerLocalBody = spinnerLocalBody;
        this.spinnerLocalBodyType = spinnerLocalBodyType;
        this.spinnerWard = spinnerWard;
        this.submit = submit;
        this.submitCardView = submitCardView;
        this.tvShopAddr = tvShopAddr;
        this.tvShopName = tvShopName;
    }

    @NonNull
    public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root is used only for layout parameters and the tree stays
        // detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated because it takes an explicit component. The id
        // R.layout.activity_user_home_page is the one that ties this class to its layout.
        return ViewDataBinding.<ActivityUserHomePageBinding>inflateInternal(inflater, R.layout.activity_user_home_page, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        // For example, inflate(inflater) goes to inflate(inflater, defaultComponent), which
        // inflates with a null parent and false attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserHomePageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // With no parent, layout parameters on the root view are not resolved against a container.
        return ViewDataBinding.<ActivityUserHomePageBinding>inflateInternal(inflater, R.layout.activity_user_home_page, null, false, component);
    }

    public static ActivityUserHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserHomePageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding registered for
        // activity_user_home_page, the layout id passed here.
        return (ActivityUserHomePageBinding)bind(component, view, R.layout.activity_user_home_page);
    }
}

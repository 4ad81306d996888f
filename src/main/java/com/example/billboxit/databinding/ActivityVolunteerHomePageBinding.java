/*
 * Exposes the four views of the activity_volunteer_home_page layout: an image, a notes list and
 * two shop text views. The static inflate and bind methods are the only way to get an instance.
 * The plain overloads add DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones, which pass the layout id to ViewDataBinding so it can construct the matching concrete
 * subclass.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.billboxit.R;

public abstract class ActivityVolunteerHomePageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView accountRelative;

    @NonNull
    public final RecyclerView rvNotes;

    @NonNull
    public final TextView tvShopAddr;

    @NonNull
    public final TextView tvShopName;

    /**
     * Saves the views passed in by the subclass. Parameters run alphabetically by field name, so
     * rvNotes comes before the two text views whatever their order in the layout.
     */
    protected ActivityVolunteerHomePageBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, ImageView accountRelative,
                                               RecyclerView rvNotes, TextView tvShopAddr, TextView tvShopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountRelative = accountRelative;
        this.rvNotes = rvNotes;
        this.tvShopAddr = tvShopAddr;
        this.tvShopName = tvShopName;
    }

    @NonNull
    public static ActivityVolunteerHomePageBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched on each call, not cached in this class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVolunteerHomePageBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which binding subclass ViewDataBinding creates.
        return ViewDataBinding.<ActivityVolunteerHomePageBinding>inflateInternal(inflater, R.layout.activity_volunteer_home_page, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVolunteerHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVolunteerHomePageBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable Object component) {
        // A null parent and false attach leave the inflated tree unattached, so the caller adds
        // getRoot() to its window or container.
        return ViewDataBinding.<ActivityVolunteerHomePageBinding>inflateInternal(inflater, R.layout.activity_volunteer_home_page, null, false, component);
    }

    public static ActivityVolunteerHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVolunteerHomePageBinding bind(@NonNull View view,
                                                        @Nullable Object component) {
        // The cast expects a view inflated from activity_volunteer_home_page, the layout id passed
        // to the superclass bind.
        return (ActivityVolunteerHomePageBinding)bind(component, view, R.layout.activity_volunteer_home_page);
    }
}

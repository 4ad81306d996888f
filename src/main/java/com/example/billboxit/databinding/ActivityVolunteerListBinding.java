/*
 * Exposes the two views of the activity_volunteer_list layout, a back image and a volunteers list,
 * and provides the static inflate and bind methods that create the binding. The plain overloads
 * add DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which pass the
 * layout id to ViewDataBinding so it builds the concrete subclass.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.billboxit.R;

public abstract class ActivityVolunteerListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView back;

    @NonNull
    public final RecyclerView rvVolunteers;

    /**
     * Saves the two views supplied by the subclass. _localFieldCount is forwarded unchanged to
     * ViewDataBinding.
     */
    protected ActivityVolunteerListBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, ImageView back, RecyclerView rvVolunteers) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.rvVolunteers = rvVolunteers;
    }

    @NonNull
    public static ActivityVolunteerListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // If attachToRoot is true, the tree is added to root. Otherwise root only lends its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVolunteerListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // R.layout.activity_volunteer_list is the id that makes ViewDataBinding return this
        // binding type.
        return ViewDataBinding.<ActivityVolunteerListBinding>inflateInternal(inflater, R.layout.activity_volunteer_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityVolunteerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVolunteerListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Inflates with no parent and no attach, so the returned root is detached.
        return ViewDataBinding.<ActivityVolunteerListBinding>inflateInternal(inflater, R.layout.activity_volunteer_list, null, false, component);
    }

    public static ActivityVolunteerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVolunteerListBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes the view's layout is activity_volunteer_list, the id passed to
        // ViewDataBinding.bind.
        return (ActivityVolunteerListBinding)bind(component, view, R.layout.activity_volunteer_list);
    }
}

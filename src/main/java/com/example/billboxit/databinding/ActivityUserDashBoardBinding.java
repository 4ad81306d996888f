/*
 * Holds typed references to the nine views of the activity_user_dash_board layout, plus static
 * inflate and bind methods that create the binding. Each overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). Those twins pass the
 * layout id to ViewDataBinding, which builds the concrete subclass, and that subclass calls the
 * protected constructor. The view fields are final, so they cannot change after construction.
 */
package com.example.billboxit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.billboxit.R;

public abstract class ActivityUserDashBoardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView accountRelative;

    @NonNull
    public final TextView call;

    @NonNull
    public final RelativeLayout changeWard;

    @NonNull
    public final TextView chnaheWardLablel;

    @NonNull
    public final TextView noVolunteers;

    @NonNull
    public final TextView note;

    @NonNull
    public final RecyclerView rvVolunteers;

    @NonNull
    public final TextView tvShopAddr;

    @NonNull
    public final TextView tvShopName;

    /**
     * Only stores views that the subclass has already looked up, and passes _localFieldCount on to
     * ViewDataBinding. Parameters follow the field names in alphabetical order (accountRelative,
     * call, changeWard, and so on), not the order of the views in the layout.
     */
    protected ActivityUserDashBoardBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, ImageView accountRelative, TextView call,
                                           RelativeLayout changeWard, TextView chnaheWardLablel, TextView noVolunteers,
                                           TextView note, RecyclerView rvVolunteers, TextView tvShopAddr,
                                           TextView tvShopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountRelative = accountRelative;
        this.call = call;
        this.changeWard = changeWard;
        this.chnaheWardLablel = chnaheWardLablel;
        this.noVolunteers = noVolunteers;
        this.note = note;
        this.rvVolunteers = rvVolunteers;
        this.tvShopAddr = tvShopAddr;
        this.tvShopName = tvShopName;
    }

    @NonNull
    public static ActivityUserDashBoardBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root. With false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserDashBoardBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses which binding class ViewDataBinding builds, and the generic
        // argument fixes the return type.
        return ViewDataBinding.<ActivityUserDashBoardBinding>inflateInternal(inflater, R.layout.activity_user_dash_board, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUserDashBoardBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the two-argument overload below, so this ends in inflateInternal with no
        // parent view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUserDashBoardBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // A null parent and false attach inflate a detached tree, so the caller must add getRoot()
        // to a view hierarchy itself.
        return ViewDataBinding.<ActivityUserDashBoardBinding>inflateInternal(inflater, R.layout.activity_user_dash_board, null, false, component);
    }

    public static ActivityUserDashBoardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUserDashBoardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_user_dash_board, the id handed to
        // ViewDataBinding.bind together with the component.
        return (ActivityUserDashBoardBinding)bind(component, view, R.layout.activity_user_dash_board);
    }
}

/*
 * Binds one referral row: setRefers stores the ReferralList, raises dirty bit 0x1 and requests a
 * rebind, and executeBindings later copies name, phone number and created date into the three
 * TextViews. The layout's views have no ids, so sViewsWithIds is null and mapBindings fills the
 * four slots from the views' binding tags. After construction every read and write of mDirtyFlags
 * is inside synchronized(this), and bit 0x2 stands for the full refresh requested by
 * invalidateAll.
 */
package com.example.billboxit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.example.billboxit.repository.ReferralList;

public class ReferListItemBindingImpl extends ReferListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ReferListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root LinearLayout plus the three TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReferListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No base-class view fields and no observable fields, so only the bindings array is needed
        // here.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the binding marker once the view has been captured in its
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it falls inside the 0x3 mask in executeBindings,
                // so all three texts are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the binding id of refers
        if (9 == variableId) {
            // A value that is not a ReferralList makes this cast throw ClassCastException.
            setRefers((ReferralList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRefers(@Nullable ReferralList Refers) {
        // The field is written before the flag, so the scheduled rebind sees the new object.
        this.mRefers = Refers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of this binding; it does not update the views itself.
        notifyPropertyChanged(9);
        // Only schedules the rebind; the TextViews change when executeBindings runs, not on
        // return.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshot taken after the flags are cleared; a later setRefers sets bit 0x1 again and
        // triggers another pass.
        ReferralList refers = mRefers;
        java.lang.String text1 = null;
        java.lang.String text2 = null;
        java.lang.String text3 = null;

        // Example: after setRefers alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the texts are
        // refreshed; with flags 0 nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null ReferralList leaves all three strings null, so the TextViews are given null
            // text rather than left unchanged.
            if (refers != null) {
                text1 = refers.getName();
                text2 = refers.getPhoneNumber();
                text3 = refers.getCreatedDate();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, text3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): refers
        flag 1 (0x2L): null
    flag mapping end*/
}

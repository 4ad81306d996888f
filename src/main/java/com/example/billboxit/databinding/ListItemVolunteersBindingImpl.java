/*
 * Puts a volunteer's name and phone number into one row and routes taps on the whole row to the
 * click handler. Each setter stores its value, raises its own bit and requests a rebind.
 * executeBindings snapshots and clears the bits, rewrites both texts when the volunteer bit or the
 * initial bit is set, and attaches the listener only on the initial pass. The tap callback reads
 * the current fields when it runs, so swapping the handler needs no rebinding.
 */
package com.example.billboxit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The whole row is the click target: a tap hands the volunteer to clickHandler.buttonClick.
 */
public class ListItemVolunteersBindingImpl extends ListItemVolunteersBinding implements com.example.billboxit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemVolunteersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, then the name, then the phone. There is no id map, so the views
        // are picked up by their binding tags, which the constructor then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemVolunteersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.example.billboxit.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit 0x4 is part of mask 0x5, so one pass after this call both
                // attaches the listener and fills the texts.
                mDirtyFlags = 0x4L;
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
        // Ids 8 and 4 are the same ones the setters report to notifyPropertyChanged; other ids
        // return false.
        if (8 == variableId) {
            setVolunteer((com.example.billboxit.responseModelsStay.getVolunteersResponse.Volunteer) variable);
        }
        else if (4 == variableId) {
            setClickHandler((com.example.billboxit.view.ui.stayHome.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVolunteer(@Nullable com.example.billboxit.responseModelsStay.getVolunteersResponse.Volunteer Volunteer) {
        this.mVolunteer = Volunteer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.example.billboxit.view.ui.stayHome.ItemClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // This bit is not tested in executeBindings, so a new handler leads to a pass that
            // rewrites no view; the tap callback picks up the handler directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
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
        com.example.billboxit.responseModelsStay.getVolunteersResponse.Volunteer volunteer = mVolunteer;
        java.lang.String volunteerName = null;
        java.lang.String volunteerPhoneNumber = null;
        // Example: after setVolunteer alone the flags are 0x1; 0x1 & 0x5 is nonzero, so both texts
        // are replaced. A null volunteer sets both to null, which empties the row.
        if ((dirtyFlags & 0x5L) != 0) {
            if (volunteer != null) {
                volunteerName = volunteer.getName();
                volunteerPhoneNumber = volunteer.getPhoneNumber();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on passes that include the initial bit, since the listener object never
            // changes.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setText(volunteerName);
            this.mboundView2.setText(volunteerPhoneNumber);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener's volunteer parameter is non-null in Kotlin, so a row without one drops the click.
        com.example.billboxit.responseModelsStay.getVolunteersResponse.Volunteer volunteer = mVolunteer;
        com.example.billboxit.view.ui.stayHome.ItemClickListener clickHandler = mClickHandler;
        if (clickHandler != null && volunteer != null) {
            // The literal tells the shared listener which kind of row was tapped; the section row
            // passes make_call instead.
            clickHandler.buttonClick("edit_volunteer", volunteer);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): volunteer
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}

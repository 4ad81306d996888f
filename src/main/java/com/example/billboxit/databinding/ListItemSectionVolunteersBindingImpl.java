/*
 * Turns the volunteer and click handler into what one section row displays, using a bit set of
 * pending changes to decide what to redo. Each setter stores a value, raises its bit and asks for
 * a rebind; executeBindings later snapshots and clears the bits. It then rewrites the header text,
 * the two visibilities and the name only when the volunteer bit or the initial bit is set. The
 * click listener is attached once, on the first pass, and reads the current fields at tap time, so
 * replacing the click handler needs no view work.
 */
package com.example.billboxit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A row whose volunteer has itemType "header" shows only its category name; any other row shows
 * the volunteer, and a tap on it hands the volunteer to clickHandler.buttonClick.
 */
public class ListItemSectionVolunteersBindingImpl extends ListItemSectionVolunteersBinding implements com.example.billboxit.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Four slots: the root, the header text, the volunteer container and the name text. With no id
     * map the views are found by their binding tags, which the constructor clears right after.
     */
    public ListItemSectionVolunteersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemSectionVolunteersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.example.billboxit.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value with just the initial bit, so the first pass runs
        // both the listener block and the volunteer block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // These ids match the ones the setters pass to notifyPropertyChanged; any other id leaves
        // this binding unchanged and returns false.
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
        // Example: a new volunteer with no other pending work gives flags 0x1; 0x1 & 0x5 is
        // nonzero, so the texts and visibilities are redone, while 0x1 & 0x4 is zero, so the
        // listener is left as it is.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.example.billboxit.view.ui.stayHome.ItemClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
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
        // Reading and clearing under one lock means a setter that runs during this pass raises its
        // bit afresh and gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.billboxit.responseModelsStay.getVolunteersResponse.Volunteer volunteer = mVolunteer;
        boolean volunteerItemTypeHeader = false;
        java.lang.String volunteerCategoryName = null;
        java.lang.String volunteerName = null;
        if ((dirtyFlags & 0x5L) != 0) {
            // A null volunteer keeps the defaults: not a header and null texts, so the header is
            // hidden and an empty volunteer container is shown.
            if (volunteer != null) {
                // read volunteer.itemType.equals("header")
                volunteerItemTypeHeader = "header".equals(volunteer.getItemType());
                volunteerCategoryName = volunteer.getCategoryName();
                volunteerName = volunteer.getName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setText(volunteerCategoryName);
            // The two containers are exclusive: a header row shows only the category text, and any
            // other row shows only the volunteer block. Because the tap target is the volunteer
            // block, which is GONE on header rows, header rows cannot be tapped.
            this.mboundView1.setVisibility(volunteerItemTypeHeader ? android.view.View.VISIBLE : android.view.View.GONE);
            this.mboundView2.setVisibility(volunteerItemTypeHeader ? android.view.View.GONE : android.view.View.VISIBLE);
            this.mboundView3.setText(volunteerName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The listener's volunteer parameter is non-null in Kotlin, so a row without one drops the click.
        com.example.billboxit.responseModelsStay.getVolunteersResponse.Volunteer volunteer = mVolunteer;
        com.example.billboxit.view.ui.stayHome.ItemClickListener clickHandler = mClickHandler;
        // Both fields are read when the tap happens, so the values set most recently are the ones
        // passed on.
        if (clickHandler != null && volunteer != null) {
            clickHandler.buttonClick("make_call", volunteer);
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

/*
 * Concrete binding for the add-volunteer layout: a static table maps view ids to slots, the public
 * constructor has mapBindings fill an array of views from the root, and the private constructor
 * passes those slots to the superclass. The layout declares no variables or expressions, so the
 * rebind cycle tracks only one dirty bit. invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.example.billboxit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;

public class ActivityAddVolunteerBindingImpl extends ActivityAddVolunteerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root ConstraintLayout, so the ids here take slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(com.billbag.wardlevel.R.id.back, 2);
        sViewsWithIds.put(com.billbag.wardlevel.R.id.tv_title, 3);
        sViewsWithIds.put(com.billbag.wardlevel.R.id.name_card_view, 4);
        sViewsWithIds.put(com.billbag.wardlevel.R.id.edit_text_name, 5);
        sViewsWithIds.put(com.billbag.wardlevel.R.id.phone_linear, 6);
        sViewsWithIds.put(com.billbag.wardlevel.R.id.ccp_loadFullNumber, 7);
        sViewsWithIds.put(com.billbag.wardlevel.R.id.edit_text_number, 8);
        sViewsWithIds.put(com.billbag.wardlevel.R.id.edit_number_image_view, 9);
        sViewsWithIds.put(R.id.category_card_view, 10);
        sViewsWithIds.put(com.billbag.wardlevel.R.id.spinner_category, 11);
        sViewsWithIds.put(com.billbag.wardlevel.R.id.add_volunteer, 12);
        sViewsWithIds.put(com.billbag.wardlevel.R.id.delete_volunteer, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAddVolunteerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root plus the 13 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddVolunteerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass parameter order, not by index: addVolunteer comes first
        // and takes bindings[12], the slot of R.id.add_volunteer, while back takes bindings[2].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (com.hbb20.CountryCodePicker) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag, then setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists here, so setting that single bit marks the whole binding
                // dirty.
                mDirtyFlags = 0x1L;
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
        // With no variables declared, every id is reported as set and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock shared with invalidateAll, so
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

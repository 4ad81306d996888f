/*
 * Builds the home-page binding by placing twelve view ids at fixed slots, fetching the views once
 * in the constructor and passing them to the base class in its parameter order. A one-bit dirty
 * flag, guarded by the instance lock, tracks pending rebinds. invalidateAll sets the bit and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings reads it. The binding has
 * no variables and watches no fields, so a rebind changes no view.
 */
package com.example.billboxit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.billbag.wardlevel.R;

public class ActivityUserHomePageBindingImpl extends ActivityUserHomePageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_shop_name, 1);
        sViewsWithIds.put(R.id.tv_shop_addr, 2);
        sViewsWithIds.put(R.id.account_relative, 3);
        sViewsWithIds.put(com.example.billboxit.R.id.middle, 4);
        sViewsWithIds.put(com.example.billboxit.R.id.category_card_view, 5);
        sViewsWithIds.put(R.id.spinner_districts, 6);
        sViewsWithIds.put(R.id.spinner_local_body_type, 7);
        sViewsWithIds.put(R.id.spinner_local_body, 8);
        sViewsWithIds.put(R.id.spinner_ward, 9);
        sViewsWithIds.put(R.id.edit_text_name, 10);
        sViewsWithIds.put(R.id.submit_card_view, 11);
        sViewsWithIds.put(R.id.submit, 12);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityUserHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 covers root slot 0 and the twelve mapped ids. Adding an id to the map also
        // requires raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUserHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the map. For example, the four spinners come from slots 6, 8, 7 and 9,
        // reordered to match spinnerDistricts, spinnerLocalBody, spinnerLocalBodyType and
        // spinnerWard in the base constructor.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (CardView) bindings[5]
            , (EditText) bindings[10]
            , (LinearLayout) bindings[4]
            , (Spinner) bindings[6]
            , (Spinner) bindings[8]
            , (Spinner) bindings[7]
            , (Spinner) bindings[9]
            , (TextView) bindings[12]
            , (CardView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Slot 0 holds the root, which this code treats as a ConstraintLayout. A different root
        // type would make the cast throw.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0 set, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 under the lock and replaces the all-ones initial value.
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
            // Returns true for any variable id, but the value is not kept anywhere.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding watches no observable fields.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so hasPendingBindings turns false.
            // Nothing is then applied to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

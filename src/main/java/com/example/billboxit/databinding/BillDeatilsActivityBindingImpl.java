/*
 * Binds a BillDetails to the bill-details screen. Its bill number, date and amount go to three
 * text views that have no ids. The back image, headers, progress, no-internet, no-data and list
 * views go to the superclass as fields. The constructor maps the inflated tree into a 13-slot
 * array, clears the binding tags, registers itself on the root and calls invalidateAll, so the
 * first executeBindings pass fills the texts. The setter and invalidateAll mark bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears those
 * bits, then writes the texts only when bit 0x1 or 0x2 is set.
 */
package com.example.billboxit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.example.billboxit.viewmodel.model.BillDetails;

/**
 * Binds the bill number, date and amount of a BillDetails; the other views are looked up by id.
 */
public class BillDeatilsActivityBindingImpl extends BillDeatilsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 3 are the root and the three bound text views; the views with ids follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_back, 4);
        sViewsWithIds.put(R.id.header_title, 5);
        sViewsWithIds.put(R.id.header_title_delete, 6);
        sViewsWithIds.put(R.id.progress_bar_linear, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
        sViewsWithIds.put(R.id.no_internet_linear, 9);
        sViewsWithIds.put(R.id.no_data_linear, 10);
        sViewsWithIds.put(R.id.details_inear, 11);
        sViewsWithIds.put(R.id.bill_details_recycler_view, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public BillDeatilsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-element array that the private constructor casts slot by slot, so
        // moving a view to another slot makes one of those casts throw ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BillDeatilsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: the binding watches no observable objects, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x2, so the first pass writes
        // all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops a pending 0x1, which loses nothing because
                // the 0x3 mask in executeBindings covers both bits.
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
        // 6 is the binding id of billViewModel
        if (6 == variableId) {
            // A null variable is accepted; a value that is not a BillDetails throws
            // ClassCastException.
            setBillViewModel((BillDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBillViewModel(@Nullable BillDetails BillViewModel) {
        this.mBillViewModel = BillViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bindable property with id 6 before the rebind is scheduled.
        notifyPropertyChanged(6);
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
            // Taking and clearing the bits under one lock means a setter call during binding sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BillDetails billViewModel = mBillViewModel;
        java.lang.String billViewModelBillNumber = null;
        java.lang.String billViewModelBillDate = null;
        java.lang.String stringValueOfBillViewModelAmount = null;

        // 0x3 means a new model (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if (billViewModel != null) {
                billViewModelBillNumber = billViewModel.getBillNumber();
                billViewModelBillDate = billViewModel.getBillDate();
                // String.valueOf always returns text, so the amount string is non-null whenever a
                // model is present.
                stringValueOfBillViewModelAmount = java.lang.String.valueOf(billViewModel.getAmount());
            }
            // These writes run even with a null model, so the three views then receive null
            // instead of keeping an earlier model's values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, billViewModelBillNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, billViewModelBillDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringValueOfBillViewModelAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): billViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

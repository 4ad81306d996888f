/*
 * Concrete binding for the delivery home layout: a static id table gives each of fifteen views a
 * slot, mapBindings fills a sixteen-slot array from the root, and the private constructor hands
 * those slots to the superclass fields. The layout has no variables or expressions, so the rebind
 * cycle only raises and clears one dirty bit, and executeBindings writes nothing to any view.
 */
package com.example.billboxit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.billbag.wardlevel.R;

public class ActivityDeliveryHomeBindingImpl extends ActivityDeliveryHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root ConstraintLayout; the registered ids use slots 1 to 15 in the
        // order listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_shop_name, 1);
        sViewsWithIds.put(R.id.tv_shop_addr, 2);
        sViewsWithIds.put(R.id.account_relative, 3);
        sViewsWithIds.put(R.id.tv_new_orders, 4);
        sViewsWithIds.put(R.id.tv_assigned_orders, 5);
        sViewsWithIds.put(R.id.tv_delivered_orders, 6);
        sViewsWithIds.put(R.id.tv_rejected_orders, 7);
        sViewsWithIds.put(R.id.tv_failed_orders, 8);
        sViewsWithIds.put(R.id.tv_new_orders_count, 9);
        sViewsWithIds.put(R.id.rv_order_list, 10);
        sViewsWithIds.put(R.id.rl_da_list, 11);
        sViewsWithIds.put(R.id.cv_da_outer, 12);
        sViewsWithIds.put(R.id.tv_order_number, 13);
        sViewsWithIds.put(R.id.rv_da_list, 14);
        sViewsWithIds.put(R.id.tv_assign, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDeliveryHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDeliveryHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: cvDaOuter is second and takes
        // bindings[12], the slot of R.id.cv_da_outer, and tvShopName is last with bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so 0x1 marks everything dirty before requestRebind
                // schedules the pass.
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
        // Any variable id is accepted and its value discarded, because the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock makes hasPendingBindings return false once
        // this pass runs.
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

/*
 * Locates the seven views of the shopping list layout that have ids and hands them to the base
 * class. mapBindings fills an eight-slot array using sViewsWithIds, slot 0 is the root
 * LinearLayout, and the private constructor casts each slot to the type its base parameter
 * expects. Dirty tracking uses one bit, 0x1, under the instance lock, and executeBindings only
 * clears it.
 */
package com.example.billboxit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;

/**
 * Concrete binding. The layout has no variables, so it only resolves views by id.
 */
public class ShoppingListFragmentBindingImpl extends ShoppingListFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order, starting with the progress bar panel; they must match
        // the bindings[] indices in the private constructor.
        sViewsWithIds.put(R.id.progress_bar_linear, 1);
        sViewsWithIds.put(R.id.no_data_linear, 2);
        sViewsWithIds.put(R.id.no_data_text_view, 3);
        sViewsWithIds.put(R.id.data_linear, 4);
        sViewsWithIds.put(R.id.shopping_list_recycler_view, 5);
        sViewsWithIds.put(R.id.add_more_items_text_view, 6);
        sViewsWithIds.put(R.id.whatsapp_text_view, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShoppingListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root in slot 0 plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ShoppingListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so bindings[6] (add_more_items_text_view)
        // comes first and bindings[1] (progress_bar_linear) is fifth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag now that mapBindings has found it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // There is nothing to push to views, so clearing the flags under the lock is all this
            // pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

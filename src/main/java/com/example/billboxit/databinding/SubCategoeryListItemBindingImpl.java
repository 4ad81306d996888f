/*
 * setCategoeryViewModel stores a ShopList, raises bit 0x1 and schedules a rebind; executeBindings
 * then reads the shop name and address and writes them into two TextViews. The two TextViews that
 * take expressions sit in slots 1 and 2 and are found by their binding tags, while sViewsWithIds
 * places the five views that only have ids in slots 3 to 7. mDirtyFlags holds bit 0x1 for the
 * variable and 0x2 for invalidateAll, guarded by synchronized(this).
 */
package com.example.billboxit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.example.billboxit.viewmodel.model.ShopList;

/**
 * Binds one shop row: the shop name and address.
 */
public class SubCategoeryListItemBindingImpl extends SubCategoeryListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are not listed here because the shop name and address views are found by
        // tag, so the ids start at 3.
        sViewsWithIds.put(R.id.categoery_image_view, 3);
        sViewsWithIds.put(R.id.km_text_view, 4);
        sViewsWithIds.put(R.id.is_open, 5);
        sViewsWithIds.put(R.id.is_close, 6);
        sViewsWithIds.put(R.id.till_time, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SubCategoeryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root, the two tagged TextViews and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubCategoeryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes shopNameTextView and bindings[2] becomes shopAddressTextView;
        // isClose takes slot 6 and isOpen slot 5, the reverse of their order in the parameter
        // list.
        super(bindingComponent, root, 0
            , (com.example.billboxit.view.ui.utils.RoundRectCornerImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // The two expression views have their markers cleared along with the root; the views found
        // by id are left as they are.
        this.shopNameTextView.setTag(null);
        this.shopAddressTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask used in executeBindings, so both texts are
                // rewritten on the next pass.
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
        // 14 is the binding id of categoeryViewModel
        if (14 == variableId) {
            // A value that is not a ShopList makes this cast throw ClassCastException.
            setCategoeryViewModel((ShopList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoeryViewModel(@Nullable ShopList CategoeryViewModel) {
        // The field is written before the flag, so the scheduled rebind reads the new object.
        this.mCategoeryViewModel = CategoeryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of this binding; the views change only when
        // executeBindings runs.
        notifyPropertyChanged(14);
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
        java.lang.String categoeryViewModelShopName = null;
        java.lang.String categoeryViewModelShopAddress = null;
        // Snapshot taken after the flags are cleared; a later setCategoeryViewModel sets bit 0x1
        // again and triggers another pass.
        com.example.billboxit.viewmodel.model.ShopList categoeryViewModel = mCategoeryViewModel;

        // Both checks use 0x3: a pass after setCategoeryViewModel (0x1) or invalidateAll (0x2)
        // reads and writes, and flags of 0 skip both.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null ShopList leaves both strings null, so the name and address TextViews are
                // given null text.
                if (categoeryViewModel != null) {
                    categoeryViewModelShopName = categoeryViewModel.getShopName();
                    categoeryViewModelShopAddress = categoeryViewModel.getShopAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The km, open, close, till-time and image views are not written here; they keep their
            // current content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameTextView, categoeryViewModelShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopAddressTextView, categoeryViewModelShopAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoeryViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Fills one category row from a ShopInnerCategoeryDataCategory: the image goes through
 * ImageBindingAdapter.loadImage, the name goes into one text view and a "Total Products:" label
 * goes into another. Setting the view model marks a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the instance lock, reads the model
 * once and pushes all three values. mDirtyFlags is the state the setters and the binding pass
 * share, and each method touches it only inside a synchronized block.
 */
package com.example.billboxit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.viewmodel.model.ShopInnerCategoeryDataCategory;

public class ShopInnerCategoeryListItemBindingImpl extends ShopInnerCategoeryListItemBinding  {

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

    public ShopInnerCategoeryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: 0 is the root LinearLayout and 1 to 3 are the image, name and count
        // views, all found by their binding tags, since no view is mapped by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShopInnerCategoeryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.example.billboxit.view.ui.utils.RoundRectCornerImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags only served to locate these views during mapping, so they are cleared once the
        // views are held in fields.
        this.categoeryImageView.setTag(null);
        this.categoeryNameTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.offerTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass after construction shows the current
        // view model, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: bit 1 alone is enough, because executeBindings
                // tests the mask 0x3, so any pending bit causes a full refresh.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because the field's initial value has every bit set, and stays true
            // until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id without touching state, so callers can tell the variable
        // is not part of this layout.
        boolean variableSet = true;
        // 14 is the binding id of categoeryViewModel
        if (14 == variableId) {
            setCategoeryViewModel((ShopInnerCategoeryDataCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoeryViewModel(@Nullable ShopInnerCategoeryDataCategory CategoeryViewModel) {
        this.mCategoeryViewModel = CategoeryViewModel;
        synchronized(this) {
            // Bit 0 records that the view model changed; notifyPropertyChanged(14) then informs
            // observers of this binding before the rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to the base
        // constructor is 0), so a field change never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object categoeryViewModelTotalProducts = null;
        java.lang.String stringValueOfTotalProducts = null;
        java.lang.String categoeryViewModelImage = null;
        java.lang.String categoeryViewModelName = null;
        com.example.billboxit.viewmodel.model.ShopInnerCategoeryDataCategory categoeryViewModel = mCategoeryViewModel;

        // Either a new view model or a full invalidation recomputes every value: a count of 12
        // gives "Total Products:  12" with two spaces, and a null count gives "Total Products:
        // null".
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the image, name and count all stay null.
                if (categoeryViewModel != null) {
                    // read categoeryViewModel.image
                    categoeryViewModelImage = categoeryViewModel.getImage();
                    // read categoeryViewModel.totalProducts
                    categoeryViewModelTotalProducts = categoeryViewModel.getTotalProducts();
                    // read categoeryViewModel.name
                    categoeryViewModelName = categoeryViewModel.getName();
                }


                // read ("Total Products:  ") + (categoeryViewModel.totalProducts)
                stringValueOfTotalProducts = ("Total Products:  ") + (categoeryViewModelTotalProducts);
        }
        // All three views are written together whenever any bit in 0x3 is set, even if only one
        // value changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage receives the image string as read, including null when there is no view
            // model.
            com.example.billboxit.view.ui.utils.ImageBindingAdapter.loadImage(this.categoeryImageView, categoeryViewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoeryNameTextView, categoeryViewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offerTextView, stringValueOfTotalProducts);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoeryViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Shows one Category as a tile: its image string goes to ImageBindingAdapter.loadImage for the
 * image view, and its name goes to the text view. The constructor maps a three-slot array (root,
 * image, name) by binding tag, passes the two views to the superclass fields, clears their tags
 * and invalidates. Setting the category or invalidating marks mDirtyFlags and requests a rebind.
 * When bit 0x1 or 0x2 is set, executeBindings reads the Category's image and name and pushes both
 * to the views.
 */
package com.example.billboxit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.viewmodel.model.Category;

/**
 * Binds one category tile: the image through ImageBindingAdapter.loadImage and the name.
 */
public class CategoeryListItemBindingImpl extends CategoeryListItemBinding  {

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

    public CategoeryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, image and name; no ids are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CategoeryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The superclass already holds the views from slots 1 and 2, so their tags are cleared
        // through those fields.
        this.categoeryImageView.setTag(null);
        this.categoeryNameTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and replaces the all-ones initial value.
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
            // A null variable is accepted; a value that is not a Category throws
            // ClassCastException.
            setCategoeryViewModel((Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoeryViewModel(@Nullable Category CategoeryViewModel) {
        this.mCategoeryViewModel = CategoeryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 14 is the bindable categoeryViewModel property.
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
            // Flags are read and cleared in one locked step, so a concurrent setter call sets a
            // new bit instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String categoeryViewModelImage = null;
        java.lang.String categoeryViewModelName = null;
        com.example.billboxit.viewmodel.model.Category categoeryViewModel = mCategoeryViewModel;

        // Values are gathered in this block and written in the next; both blocks test 0x3, so they
        // always run together.
        if ((dirtyFlags & 0x3L) != 0) {
                if (categoeryViewModel != null) {
                    categoeryViewModelImage = categoeryViewModel.getImage();
                    categoeryViewModelName = categoeryViewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // loadImage also receives null when no Category is set.
            com.example.billboxit.view.ui.utils.ImageBindingAdapter.loadImage(this.categoeryImageView, categoeryViewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoeryNameTextView, categoeryViewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): categoeryViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds one order item row. setItem stores the Item, sets dirty bit 0x1 and requests a rebind;
 * executeBindings then reads the item's ProductInfo to set the name text and choose the veg
 * marker. A product type equal to "veg", ignoring case, picks the green mark. Anything else,
 * including a null item, null product info or a null type, picks the plain mark. The quantity,
 * price and symbol views are located and exposed, but nothing here writes to them.
 */
package com.example.billboxit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.billboxit.R;

public class ListItemOrderItemsBindingImpl extends ListItemOrderItemsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views have ids but no expressions, so they get slots 3 to 7. The constructor
        // reads slots 0 to 2, which hold the root, the icon and the name.
        sViewsWithIds.put(R.id.item_quantity, 3);
        sViewsWithIds.put(R.id.tv_rs_symbol, 4);
        sViewsWithIds.put(R.id.item_unit_price, 5);
        sViewsWithIds.put(R.id.tv_rs_symbol_total, 6);
        sViewsWithIds.put(R.id.item_total_price, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ListItemOrderItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-slot array, one slot for each index from 0 to 7 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemOrderItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // The tags were only needed to locate these views, so they are cleared to null.
        this.icnVegNonveg.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemName.setTag(null);
        // Storing this binding on the root lets a later bind on the same view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes both 0x3 tests, so the first pass sets the icon and the name
                // before any item arrives; the name is then null and the icon is the plain mark.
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
        // Id 2 matches the notifyPropertyChanged id in setItem; any other id returns false. A
        // value of the wrong type throws ClassCastException.
        if (2 == variableId) {
            setItem((com.example.billboxit.responseModels.getOrderList.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.example.billboxit.responseModels.getOrderList.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the product info.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setItem during this pass is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.example.billboxit.responseModels.getOrderList.Item Item = mItem;
        boolean productInfoProductTypeEqualsVeg = false;
        com.example.billboxit.responseModels.getOrderList.ProductInfo productInfo = null;
        android.graphics.drawable.Drawable icnVegNonvegAndroidDrawableItem = null;
        java.lang.String productInfoName = null;
        java.lang.String productInfoProductType = null;

        // The 0x3 mask matches a new item (0x1) or a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // productInfo = item.getProductInfo()
            if (Item != null) {
                // Trace: an Item whose productType is "VEG" gives true and the green mark. A null
                // Item leaves productInfo null, so the flag stays false, the plain mark is used
                // and the name is null.
                productInfo = Item.getProductInfo();
            }
            if (productInfo != null) {
                productInfoName = productInfo.getName();
                productInfoProductType = productInfo.getProductType();
            }
            // productInfo.getProductType().equalsIgnoreCase("veg")
            if (productInfoProductType != null) {
                // equalsIgnoreCase is only called after the null check, so a missing type counts
                // as non-veg instead of throwing.
                productInfoProductTypeEqualsVeg = productInfoProductType.equalsIgnoreCase("veg");
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productInfoProductTypeEqualsVeg) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // green mark for veg items, the other mark for everything else
            icnVegNonvegAndroidDrawableItem = productInfoProductTypeEqualsVeg ? getDrawableFromResource(icnVegNonveg, R.drawable.ic_indian_vegetarian_mark_green) : getDrawableFromResource(icnVegNonveg, R.drawable.ic_indian_vegetarian_mark);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The icon and the name are always written together, so any item change refreshes
            // both.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icnVegNonveg, icnVegNonvegAndroidDrawableItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemName, productInfoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

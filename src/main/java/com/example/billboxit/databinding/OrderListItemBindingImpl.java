/*
 * Writes an order's shop name and price into the two unnamed text views of one order row.
 * setOrders stores the OrderInfo, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets
 * bit 0x2. executeBindings clears the flags under the lock. When either bit is set, it reads
 * getMShopName and getPrice, both null for a null order, and writes them to slots 1 and 2. The
 * listItem view in slot 3 is resolved but receives no value here.
 */
package com.example.billboxit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.example.billboxit.viewmodel.model.OrderInfo;

public class OrderListItemBindingImpl extends OrderListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, then the bound text views; the views with ids follow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_item, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public OrderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, the shop and price text views at 1 and 2, and listItem at 3
        // as mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only listItem goes to the superclass; the two bound text views are kept as private
        // fields of this class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. It is separate from setOrders' bit 0x1, but both
                // lie inside the 0x3 mask.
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
        // 10 is the binding id of orders
        if (10 == variableId) {
            setOrders((OrderInfo) variable);
        }
        else {
            // Other ids are not handled and are reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrders(@Nullable OrderInfo Orders) {
        // Stored before the flag is raised so the scheduled pass reads this value.
        this.mOrders = Orders;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 10 matches the id setVariable accepts.
        notifyPropertyChanged(10);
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
            // The flags are taken and zeroed under the lock, so a setOrders during the pass raises
            // a fresh flag for the next one.
            mDirtyFlags = 0;
        }
        OrderInfo orders = mOrders;
        java.lang.String text1 = null;
        java.lang.String text2 = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2. Both views are
        // therefore written even while mOrders is still null, which gives them null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (orders != null) {
                text1 = orders.getMShopName();
                text2 = orders.getPrice();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, text2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orders
        flag 1 (0x2L): null
    flag mapping end*/
}

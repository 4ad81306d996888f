/*
 * Binds one delivery-executive row to its data. Setting the executive or the click handler records
 * a dirty bit and requests a rebind; executeBindings then writes the executive's name into the
 * TextView and, on the first pass, attaches two click listeners. Each listener carries a source
 * id, 1 for the row container and 2 for the call icon, and routes into _internalCallbackOnClick,
 * which passes an action string and the current executive to the ItemClickListener. mDirtyFlags is
 * the shared state, and it is always set, read and cleared under the object's lock.
 */
package com.example.billboxit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.billboxit.R;

public class ListItemDeliveryExecutivesBindingImpl extends ListItemDeliveryExecutivesBinding implements com.example.billboxit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no expressions, so they get fixed slots: rl_middle goes to 4
        // and ll_circle to 5. The constructor reads the other views from slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_middle, 4);
        sViewsWithIds.put(R.id.ll_circle, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    /**
     * This listener has source id 1 and is attached to mboundView1, the row container.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ListItemDeliveryExecutivesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a six-slot array, one slot for each
        // index from 0 to 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemDeliveryExecutivesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is consistent
        // with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // The tags were only needed to find the views during mapBindings, so they are cleared to
        // null.
        this.ivCall.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Storing this binding on the root lets a later bind on the same view find it.
        setRootTag(root);
        // listeners
        mCallback10 = new com.example.billboxit.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.example.billboxit.generated.callback.OnClickListener(this, 1);
        // The first pass must run after the callbacks exist, because it attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the initial all-ones value. 0x4 alone is enough because it also
                // passes the 0x5 test, so both the listeners and the name text are bound.
                mDirtyFlags = 0x4L;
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
        // The ids 5 and 4 match the notifyPropertyChanged ids used in the setters. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (5 == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setDeliveryExecutive((com.example.billboxit.responseModels.deliveryExecutives.DeliveryExecutive) variable);
        }
        else if (4 == variableId) {
            setClickHandler((com.example.billboxit.view.ui.deliverApp.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeliveryExecutive(@Nullable com.example.billboxit.responseModels.deliveryExecutives.DeliveryExecutive DeliveryExecutive) {
        this.mDeliveryExecutive = DeliveryExecutive;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the name. The click callbacks read
            // mDeliveryExecutive when a tap arrives, so they always see the latest value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.example.billboxit.view.ui.deliverApp.ItemClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // The handler is looked up at click time, so a new one takes effect on the next tap
            // without touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.example.billboxit.responseModels.deliveryExecutives.DeliveryExecutive DeliveryExecutive = mDeliveryExecutive;
        com.example.billboxit.view.ui.deliverApp.ItemClickListener ClickHandler = mClickHandler;
        java.lang.String deliveryExecutiveName = null;
        // The 0x5 mask covers the executive bit and the first-bind bit. For example, after
        // setDeliveryExecutive alone the flags are 0x1 and the name is read; a null executive
        // leaves the name null, which clears the text.
        if ((dirtyFlags & 0x5L) != 0) {
            // read deliveryExecutive
            if (DeliveryExecutive != null) {
                // read deliveryExecutive.getName()
                deliveryExecutiveName = DeliveryExecutive.getName();
            }
        }
        // Only the first-bind bit attaches the listeners, so later data changes never register
        // them again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivCall.setOnClickListener(mCallback10);
            this.mboundView1.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView2.setText(deliveryExecutiveName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the row and source 2 is the call icon; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // row click selects the agent
                com.example.billboxit.responseModels.deliveryExecutives.DeliveryExecutive deliveryExecutive = mDeliveryExecutive;
                com.example.billboxit.view.ui.deliverApp.ItemClickListener clickHandler = mClickHandler;
                // With no handler the tap is dropped. The executive may still be null and is
                // passed on as it is.
                if (clickHandler != null) {
                    clickHandler.buttonClick("select_agent", deliveryExecutive);
                }
                break;
            }
            case 2: {
                // call icon starts a call
                com.example.billboxit.responseModels.deliveryExecutives.DeliveryExecutive deliveryExecutive = mDeliveryExecutive;
                com.example.billboxit.view.ui.deliverApp.ItemClickListener clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.buttonClick("make_call", deliveryExecutive);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deliveryExecutive
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}

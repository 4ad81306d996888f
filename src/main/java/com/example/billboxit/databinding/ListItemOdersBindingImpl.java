/*
 * Binds one order row from three variables. The Order supplies the texts, the User's account type
 * together with the order status decides which action buttons are shown, and the click handler
 * receives taps. The constructor maps 27 slots, passes the 21 id views to the superclass, keeps
 * the root and five buttons, and creates nine callbacks numbered 1 to 9 that all route back into
 * _internalCallbackOnClick. Each setter ORs its own bit into mDirtyFlags. executeBindings rewrites
 * texts and visibilities on an order, user or full-invalidate bit, and attaches listeners only on
 * the full-invalidate bit that invalidateAll sets.
 */
package com.example.billboxit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.billboxit.R;

/**
 * Binds one order row: its number, date, store, total, customer and agent, and the action buttons
 * for the account type and order status. Every clickable view reports to the click handler with
 * its type string and the row's order.
 */
public class ListItemOdersBindingImpl extends ListItemOdersBinding implements com.example.billboxit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 5 the Accept, Reject, Picked, Delivered and Failed
        // buttons; the views with ids take slots 6 to 26, so the array needs 27 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_action_buttons, 6);
        sViewsWithIds.put(R.id.ll_delivered, 7);
        sViewsWithIds.put(R.id.ll_items, 8);
        sViewsWithIds.put(R.id.ll_picked_up, 9);
        sViewsWithIds.put(R.id.tv_call_store, 10);
        sViewsWithIds.put(R.id.tv_cust_name, 11);
        sViewsWithIds.put(R.id.tv_cust_phone, 12);
        sViewsWithIds.put(R.id.tv_da_lable, 13);
        sViewsWithIds.put(R.id.tv_date, 14);
        sViewsWithIds.put(R.id.tv_label_assigned, 15);
        sViewsWithIds.put(R.id.tv_label_delivered, 16);
        sViewsWithIds.put(R.id.tv_label_pickedup, 17);
        sViewsWithIds.put(R.id.tv_label_placed, 18);
        sViewsWithIds.put(R.id.tv_map, 19);
        sViewsWithIds.put(R.id.tv_order_no, 20);
        sViewsWithIds.put(R.id.tv_store_details, 21);
        sViewsWithIds.put(R.id.tv_total_amount, 22);
        sViewsWithIds.put(R.id.tv_value_assigned, 23);
        sViewsWithIds.put(R.id.tv_value_delivered, 24);
        sViewsWithIds.put(R.id.tv_value_pickedup, 25);
        sViewsWithIds.put(R.id.tv_value_placed, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ListItemOdersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 27 must stay one more than the highest slot in sViewsWithIds, or mapBindings has no
        // slot for the last id view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ListItemOdersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 21 views from slots 6 to 26 go to the superclass in its parameter order, which here
        // matches slot order; no fields are observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        // Each bound view's binding tag is cleared once it has been captured from its slot.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.example.billboxit.generated.callback.OnClickListener(this, 1);
        // Source ids continue from mCallback1; each number must match a case in
        // _internalCallbackOnClick, or taps on that view do nothing.
        mCallback2 = new com.example.billboxit.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.example.billboxit.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.example.billboxit.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.example.billboxit.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.example.billboxit.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.example.billboxit.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.example.billboxit.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.example.billboxit.generated.callback.OnClickListener(this, 9);
        // Called after the callbacks are built, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is the full-invalidate bit, and it is the only bit that attaches the
                // click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit, including the handler-only bit 0x4, counts as a pending
            // binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 order, 13 user, 4 clickHandler; any other id is not a variable of this layout.
        if (15 == variableId) {
            // Each branch casts its value: null is accepted and a wrong type throws
            // ClassCastException.
            setOrder((com.example.billboxit.responseModels.getOrderList.Order) variable);
        }
        else if (13 == variableId) {
            setUser((com.example.billboxit.model.User) variable);
        }
        else if (4 == variableId) {
            setClickHandler((com.example.billboxit.view.ui.deliverApp.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which reruns the text and visibility block.
     */
    public void setOrder(@Nullable com.example.billboxit.responseModels.getOrderList.Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2; only the account type is read from the User, but the whole text and visibility
     * block reruns.
     */
    public void setUser(@Nullable com.example.billboxit.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.example.billboxit.view.ui.deliverApp.ItemClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // The callbacks read mClickHandler at click time, so no view needs updating.
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 lies outside both masks in executeBindings, so the rebind it requests writes
        // nothing.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are taken and cleared in one locked step; setters called meanwhile start a new
            // pass.
            mDirtyFlags = 0;
        }
        // field variables
        com.example.billboxit.responseModels.getOrderList.Order Order = mOrder;
        // Both variables are copied to locals once, so one pass sees a single Order and User even
        // if the setters run again.
        com.example.billboxit.model.User User = mUser;
        java.lang.String orderNumber = null;
        java.lang.String orderCreatedDate = null;
        java.lang.String orderStatus = null;
        java.lang.String storeName = null;
        java.lang.String customerName = null;
        java.lang.String customerMobile = null;
        java.lang.String agentText = null;
        java.lang.String totalText = null;
        java.lang.String accountType = null;

        // 0xb is 0x1 (order), 0x2 (user) or 0x8 (full invalidate).
        if ((dirtyFlags & 0xbL) != 0) {
            // With a null Order every text and orderStatus stay null, so all five buttons become
            // GONE.
            if (Order != null) {
                orderNumber = Order.getOrderNumber();
                orderCreatedDate = Order.getCreatedDate();
                orderStatus = Order.getOrderStatus();
                totalText = "Total: \u20b9 " + Order.getTotalAmount();
                // Nested parts are checked separately, so a missing store leaves only the store
                // text null.
                if (Order.getStoreDetails() != null) {
                    storeName = Order.getStoreDetails().getShopName();
                }
                if (Order.getCustomerDetails() != null) {
                    customerName = Order.getCustomerDetails().getName();
                    customerMobile = Order.getCustomerDetails().getMobile();
                }
                // Without an agent, agentText stays null and tvDaLable receives null instead of an
                // "Agent:" label.
                if (Order.getDeliveryAgent() != null) {
                    agentText = "Agent: " + Order.getDeliveryAgent().getName();
                }
            }
            // A null User leaves accountType null, which matches neither role, so every action
            // button is hidden.
            if (User != null) {
                accountType = User.getAccountType();
            }
            // Calling equals on the literal keeps a null account type false instead of throwing;
            // the match is case-sensitive.
            boolean admin = "Admin".equals(accountType);
            boolean agent = "Agent".equals(accountType);
            // Admin: Accept and Reject on a pending order. Agent: Picked on an assigned order,
            // Delivered and Failed once it is picked.
            int acceptRejectVisibility = admin && "pending".equals(orderStatus) ? View.VISIBLE : View.GONE;
            // Example: an Agent whose order is "picked" has Picked GONE and Delivered and Failed
            // VISIBLE; an Admin never sees Picked, Delivered or Failed.
            int pickedVisibility = agent && "assigned".equals(orderStatus) ? View.VISIBLE : View.GONE;
            int deliveredFailedVisibility = agent && "picked".equals(orderStatus) ? View.VISIBLE : View.GONE;

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, orderNumber);
            // The date is only written when one exists; a null date leaves tvDate with whatever it
            // showed before.
            if (orderCreatedDate != null) {
                // Passes the app's adapter an input pattern with milliseconds and a literal Z, an
                // output pattern of day, short month and year, and an empty final argument.
                com.example.billboxit.Utils.BindingAdapter.convertDateFormat(this.tvDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMM yyyy", orderCreatedDate, "");
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDetails, storeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalAmount, totalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustName, customerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustPhone, customerMobile);
            // tvDaLable is also a click target: callback 7 reports "call_agent".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDaLable, agentText);
            // Accept and Reject share one visibility value, as do Delivered and Failed.
            this.mboundView1.setVisibility(acceptRejectVisibility);
            this.mboundView2.setVisibility(acceptRejectVisibility);
            this.mboundView3.setVisibility(pickedVisibility);
            this.mboundView4.setVisibility(deliveredFailedVisibility);
            this.mboundView5.setVisibility(deliveredFailedVisibility);
        }
        // Listeners are attached only on a full invalidate; this is enough because the callbacks
        // read mOrder and mClickHandler when a tap happens.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            // Targets 6 to 9 are superclass fields (call store, agent label, customer phone, map),
            // not the bound buttons.
            this.tvCallStore.setOnClickListener(mCallback6);
            this.tvDaLable.setOnClickListener(mCallback7);
            this.tvCustPhone.setOnClickListener(mCallback8);
            this.tvMap.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both fields are read at click time. A null handler drops the click.
        com.example.billboxit.responseModels.getOrderList.Order order = mOrder;
        // A handler set after binding is picked up by the next tap without a rebind.
        com.example.billboxit.view.ui.deliverApp.ItemClickListener clickHandler = mClickHandler;
        if (clickHandler == null) {
            return;
        }
        // sourceId is the number each callback was created with; an id outside 1 to 9 matches no
        // case and the tap is ignored.
        switch(sourceId) {
            // order can be null here; it is passed to the handler without a check.
            case 1: clickHandler.buttonClick("Accept", order); break;
            case 2: clickHandler.buttonClick("Reject", order); break;
            case 3: clickHandler.buttonClick("Picked", order); break;
            case 4: clickHandler.buttonClick("Delivered", order); break;
            case 5: clickHandler.buttonClick("Failed", order); break;
            case 6: clickHandler.buttonClick("call_store", order); break;
            case 7: clickHandler.buttonClick("call_agent", order); break;
            case 8: clickHandler.buttonClick("make_call", order); break;
            case 9: clickHandler.buttonClick("open_map", order); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): user
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
    flag mapping end*/
}

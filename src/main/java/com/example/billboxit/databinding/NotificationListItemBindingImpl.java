/*
 * Fills one notification row's title and message text views from the NotificationList variable.
 * setNotification stores the value, sets dirty bit 0x1 and schedules a rebind; invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the lock. If either bit is set, it
 * reads the title and message from the notification's details, using null when the notification or
 * its details are null, then writes both text views. The card, dot and more views are only
 * resolved by id and receive no values.
 */
package com.example.billboxit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.billboxit.R;
import com.example.billboxit.viewmodel.viewmodelprovider.NotificationList;

/**
 * Binds one notification row: the title and message of its details.
 */
public class NotificationListItemBindingImpl extends NotificationListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without bound values are listed here. The title and message take slots 1 and
        // 2, so these ids start at slot 3; with the root, the array needs 6 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.notification_dot_image_view, 4);
        sViewsWithIds.put(R.id.more, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NotificationListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NotificationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.notificationTitleTextView.setTag(null);
        this.notificationMessageTextView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, distinct from the variable's 0x1, so a full refresh is tracked
                // apart from a variable change. Both bits fall inside the 0x3 mask tested in
                // executeBindings.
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
        // 7 is the binding id of notification
        if (7 == variableId) {
            setNotification((NotificationList) variable);
        }
        else {
            // Any other id is reported as not set, so a caller of setVariable can tell this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable NotificationList Notification) {
        // The field is written before the flag is raised, so the pass the flag triggers reads the
        // new value.
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 7, the same id setVariable matches.
        notifyPropertyChanged(7);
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
            // Taking the flags and zeroing them under the lock means a setNotification arriving
            // during the pass sets a new flag for the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String notificationTitle = null;
        java.lang.String notificationMessage = null;
        // Copied to a local so the whole pass works on one notification even if the field is
        // replaced meanwhile.
        com.example.billboxit.viewmodel.viewmodelprovider.NotificationList notification = mNotification;

        // Example: after only setNotification, the flags are 0x1, and 0x1 & 0x3 is 1, so both
        // texts are rebuilt. After invalidateAll they are 0x2, and 0x2 & 0x3 is 2, so the texts
        // are also rebuilt. With 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (notification != null) {
                    // getNotificationDetails() is called separately for each field. A null details
                    // object yields a null title and a null message.
                    notificationTitle = notification.getNotificationDetails() != null ? notification.getNotificationDetails().getNotificationTitle() : null;
                    notificationMessage = notification.getNotificationDetails() != null ? notification.getNotificationDetails().getNotificationMessage() : null;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null values are passed through, so a row with no notification shows no title or
            // message.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationTitleTextView, notificationTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationMessageTextView, notificationMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}

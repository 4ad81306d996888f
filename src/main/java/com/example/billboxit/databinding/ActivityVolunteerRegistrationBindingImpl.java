/*
 * Concrete binding for the volunteer registration layout. A static table maps 43 view ids to slots
 * 1 to 43 of a 44-slot array; mapBindings fills that array from the inflated tree, and the private
 * constructor casts each slot into the parent's fields. The layout declares no variables or
 * expressions, so setVariable, onFieldChange and executeBindings do no view work. The only state
 * is mDirtyFlags, which is read and written under the object's own lock: invalidateAll marks it
 * dirty and requests a rebind, and executeBindings clears it.
 */
package com.example.billboxit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.billbag.wardlevel.R;

public class ActivityVolunteerRegistrationBindingImpl extends ActivityVolunteerRegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sIncludes is null because no included layouts are mapped. Slot 0 is not in the id table
        // because it holds the root ConstraintLayout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_shop_name, 1);
        // Most ids are read from com.billbag.wardlevel.R, but middle and category_card_view come
        // from com.example.billboxit.R. Each must resolve to the id used in the inflated layout
        // for mapBindings to put that view in its slot.
        sViewsWithIds.put(com.example.billboxit.R.id.middle, 2);
        sViewsWithIds.put(R.id.tv_user_type, 3);
        sViewsWithIds.put(R.id.card_view_user_type, 4);
        sViewsWithIds.put(R.id.spinner_user_type, 5);
        sViewsWithIds.put(com.example.billboxit.R.id.category_card_view, 6);
        sViewsWithIds.put(R.id.spinner_districts, 7);
        sViewsWithIds.put(R.id.spinner_local_body_type, 8);
        sViewsWithIds.put(R.id.spinner_local_body, 9);
        sViewsWithIds.put(R.id.spinner_ward, 10);
        sViewsWithIds.put(R.id.spinner_pin_code, 11);
        sViewsWithIds.put(R.id.edit_person_name, 12);
        sViewsWithIds.put(R.id.spinner_gender, 13);
        sViewsWithIds.put(R.id.spinner_age, 14);
        sViewsWithIds.put(R.id.ll_address, 15);
        sViewsWithIds.put(R.id.edit_address, 16);
        sViewsWithIds.put(R.id.ll_education, 17);
        sViewsWithIds.put(R.id.edit_education, 18);
        sViewsWithIds.put(R.id.ll_ward_member, 19);
        sViewsWithIds.put(R.id.et_ward_member_name, 20);
        sViewsWithIds.put(R.id.phone_linear, 21);
        sViewsWithIds.put(R.id.ccp_load_full_number, 22);
        sViewsWithIds.put(R.id.et_ward_member_no, 23);
        sViewsWithIds.put(R.id.ll_anganwadi_one, 24);
        sViewsWithIds.put(R.id.et_anganwadi_name_one, 25);
        sViewsWithIds.put(R.id.et_anganwadi_phone_one, 26);
        sViewsWithIds.put(R.id.ll_anganwadi_two, 27);
        sViewsWithIds.put(R.id.et_anganwadi_name_two, 28);
        sViewsWithIds.put(R.id.et_anganwadi_phone_two, 29);
        sViewsWithIds.put(R.id.ll_anganwadi_three, 30);
        sViewsWithIds.put(R.id.et_anganwadi_name_three, 31);
        sViewsWithIds.put(R.id.et_anganwadi_phone_three, 32);
        sViewsWithIds.put(R.id.ll_anganwadi_four, 33);
        sViewsWithIds.put(R.id.et_anganwadi_name_four, 34);
        sViewsWithIds.put(R.id.et_anganwadi_phone_four, 35);
        sViewsWithIds.put(R.id.ll_anganwadi_five, 36);
        sViewsWithIds.put(R.id.et_anganwadi_name_five, 37);
        sViewsWithIds.put(R.id.et_anganwadi_phone_five, 38);
        sViewsWithIds.put(R.id.ll_cds, 39);
        sViewsWithIds.put(R.id.et_cds_name, 40);
        sViewsWithIds.put(R.id.et_cd_phone, 41);
        sViewsWithIds.put(R.id.submit_card_view, 42);
        sViewsWithIds.put(R.id.submit, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityVolunteerRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 44 is the array size: one slot for the root plus one for each of the 43 ids in
        // sViewsWithIds. Adding a view id to the table means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityVolunteerRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot; for example, bindings[4] is the view with
        // card_view_user_type and becomes cardViewUserType. The order must match the parent
        // constructor's alphabetical parameter list, and 0 observed fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (com.hbb20.CountryCodePicker) bindings[22]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[28]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[23]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ScrollView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.Spinner) bindings[13]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[43]
            , (androidx.cardview.widget.CardView) bindings[42]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Slot 0 is the root. Its tag is cleared, then setRootTag records this binding on the root
        // so it can be found from that view, and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, the single flag this layout uses, replacing the all-ones start
                // value. requestRebind then queues executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any flag bit is set: from construction until the first
            // executeBindings clears them, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id and value is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the count passed up is 0), so
        // no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so an invalidateAll from another thread
        // is not lost between the read and the reset. With no expressions, dirtyFlags is not used
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

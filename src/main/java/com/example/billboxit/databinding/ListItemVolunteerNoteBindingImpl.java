/*
 * Backs the note row binding without any data expressions. The constructor maps the root and the
 * three text views with ids into slots, and a binding pass only clears the pending bit. Storing a
 * note raises no flag and schedules nothing, so the views change only when other code writes to
 * the exposed fields.
 */
package com.example.billboxit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.billboxit.R;

/**
 * No expressions: the three views with ids take slots 1 to 3 and the root slot 0.
 */
public class ListItemVolunteerNoteBindingImpl extends ListItemVolunteerNoteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the four-entry array that mapBindings fills; slot 0 is
        // left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.load_more, 1);
        sViewsWithIds.put(R.id.note_text, 2);
        sViewsWithIds.put(R.id.note_time, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemVolunteerNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemVolunteerNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Brings the pending flags down to the single initial bit, so hasPendingBindings reports
        // true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 1 is accepted; for any other id the note stays as it was and false is returned.
        if (1 == variableId) {
            setNote((com.example.billboxit.responseModelsStay.noteListForVolunteer.VolunteerNote) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNote(@Nullable com.example.billboxit.responseModelsStay.noteListForVolunteer.VolunteerNote Note) {
        // Only the field changes: no bit is raised and no rebind is requested, so the
        // pending-bindings state stays as it was after this call.
        this.mNote = Note;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all the pass does, which keeps hasPendingBindings false from
            // here on until invalidateAll is called again.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): note
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for dialog_password_input that only locates views: it declares no variables and
 * observes nothing, so its rebind pass does no view work. mapBindings fills a ten-slot array using
 * the static id table, the constructor casts the slots into the base class's fields, and
 * invalidateAll leaves one dirty bit that the first executeBindings clears.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class DialogPasswordInputBindingImpl extends DialogPasswordInputBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are array indices read by the constructor; slot 0 is the root and has no
        // entry because it is taken directly as bindings[0].
        sViewsWithIds.put(R.id.ll_title, 1);
        // tv_title comes from com.melmelia.modulebase.R, not this module's R.
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_title, 2);
        sViewsWithIds.put(R.id.text_layout, 3);
        sViewsWithIds.put(R.id.text_field, 4);
        sViewsWithIds.put(R.id.ll_cancel, 5);
        sViewsWithIds.put(R.id.tv_cancel, 6);
        sViewsWithIds.put(R.id.ll_sure, 7);
        sViewsWithIds.put(R.id.tv_sure, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    @NonNull
    private final com.noober.background.view.BLLinearLayout mboundView0;

    public DialogPasswordInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length, covering the root in slot 0 and the nine ids in slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogPasswordInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLLinearLayout) bindings[5]
            , (com.noober.background.view.BLLinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.noober.background.view.BLLinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has found it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x1 keeps hasPendingBindings true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole job here; there are no values to push into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

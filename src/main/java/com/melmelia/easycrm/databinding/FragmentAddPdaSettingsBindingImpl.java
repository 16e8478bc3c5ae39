/*
 * Maps the PDA settings layout's views into typed fields. A static table assigns slots,
 * mapBindings fills an array from the inflated tree, and the casts go to the superclass in
 * constructor order. A dirty-flag word under this object's lock is set by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings. No variables are stored and no field changes
 * are tracked.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.modulebase.R;

public class FragmentAddPdaSettingsBindingImpl extends FragmentAddPdaSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1, since bindings[0] is the root LinearLayout. tv_back uses modulebase R
        // and the rest use this app's R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_save, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_pda_alias, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_pda_action, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_pda_filter, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAddPdaSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddPdaSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // te_pda_action was mapped to 4, so bindings[4] is passed first to match the superclass
        // parameters; tv_save at 2 is last.
        super(bindingComponent, root, 0
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[4]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[3]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag so setRootTag can associate this binding with the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer with 0x1 and schedules the first rebind.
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
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, ending the pending state; no view values change.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

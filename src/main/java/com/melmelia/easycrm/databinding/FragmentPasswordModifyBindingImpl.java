/*
 * Builds the password modify binding by mapping its view tree into seven slots and handing the six
 * views with ids to the parent constructor. Its only state is a dirty flag word guarded by this
 * object's lock. invalidateAll sets it and asks for a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class FragmentPasswordModifyBindingImpl extends FragmentPasswordModifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_back resolves through the imported modulebase R, while the other ids name the easycrm
        // R in full.
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_save, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_old_password, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_new_password, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_repeat_new_password, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ll_inconsistent_passwords, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPasswordModifyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0 plus the six ids above, numbered 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPasswordModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table. For example, te_new_password maps to 4, so bindings[4] becomes
        // teNewPassword, the second view argument.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[6]
                , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[4]
                , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[3]
                , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
            // Clearing the flag is the whole rebind, since no variables or observed fields exist.
            mDirtyFlags = 0;
        }
    }
}

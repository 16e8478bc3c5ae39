/*
 * Fills the parent's view fields from an inflated fragment_role_new_and_update tree and accepts a
 * view model, but the layout has no expressions, so nothing is written to the views. The
 * constructor maps six slots, keeps the root, stores the binding on it and schedules one pass.
 * executeBindings then only clears the pending flag. setVariable maps only property id 5 to
 * setViewModel, which keeps the reference for getViewModel.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.modulebase.R;

public class FragmentRoleNewAndUpdateBindingImpl extends FragmentRoleNewAndUpdateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // tv_back and tv_title come from the modulebase R, and the other ids from the app's R.
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_save, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_num, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_name, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRoleNewAndUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRoleNewAndUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, so teName takes slot 5 and teNum slot 4.
        super(bindingComponent, root, 0
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[5]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this binding uses.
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
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.role.RoleNewAndUpdateVM) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.role.RoleNewAndUpdateVM ViewModel) {
        // Only stores the reference. No dirty bit is set, because no view reads the model.
        this.mViewModel = ViewModel;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending flag so hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

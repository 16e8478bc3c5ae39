/*
 * Only locates views for the fragment_warehouse_new_and_update layout. The constructor maps eight
 * slots, passes seven views to the base class and keeps the root LinearLayout privately. Nothing
 * in executeBindings reads a variable: it just clears the dirty flags, and onFieldChange never
 * reports a change. setViewModel stores the view model for getViewModel without raising a flag or
 * requesting a rebind.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class FragmentWarehouseNewAndUpdateBindingImpl extends FragmentWarehouseNewAndUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is missing from this table because it holds the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_back and tv_title come from com.melmelia.modulebase.R; the rest use the app's R.
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_save, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_num, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_get_code, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_name, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_remark, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWarehouseNewAndUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the seven id-mapped views at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWarehouseNewAndUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since this layout observes no LiveData or observable fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[6]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single bit 0x2 and schedules a pass that only clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR id 5 is accepted. Other ids return false.
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.warehouse.WarehouseNewAndUpdateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melmelia.easycrm.ui.warehouse.WarehouseNewAndUpdateVM ViewModel) {
        // No dirty bit is raised, because executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x2 during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

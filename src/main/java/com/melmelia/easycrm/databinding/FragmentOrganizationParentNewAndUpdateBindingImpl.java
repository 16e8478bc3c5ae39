/*
 * Concrete binding for the organization parent new-and-update layout. It locates ten views into
 * the parent's fields and stores a view model, but binds no expressions, so no view changes when
 * the view model is set. The dirty flags only let hasPendingBindings report one pending pass after
 * invalidateAll until executeBindings clears them.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.BR;
import com.melmelia.modulebase.R;

public class FragmentOrganizationParentNewAndUpdateBindingImpl extends FragmentOrganizationParentNewAndUpdateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the ten-element array from mapBindings, with slot 0,
        // the root LinearLayout, not listed. tv_back and tv_title come from the imported
        // base-module R, the rest from this app's R.
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_save, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_parent_class, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_parent_title, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_parent_class, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_num, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_get_code, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_name, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOrganizationParentNewAndUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 9, matching the indexes cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOrganizationParentNewAndUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, as nothing is observed; this matches onFieldChange, which returns false
        // for every slot.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[9]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones initial value with 0x2, so
                // hasPendingBindings stays true until executeBindings zeroes it.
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
        // Only BR.viewModel is accepted; every other id returns false and the value is ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.melmelia.easycrm.ui.organization.parent.OrganizationParentNewAndUpdateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.organization.parent.OrganizationParentNewAndUpdateVM ViewModel) {
        // Stores the reference only: no flag is set and no rebind is requested, so getViewModel
        // returns it but no view reacts.
        this.mViewModel = ViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing under the lock is the whole pass; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

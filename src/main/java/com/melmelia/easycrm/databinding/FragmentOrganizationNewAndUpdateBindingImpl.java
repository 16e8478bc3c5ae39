/*
 * Maps the form layout's views into the binding fields while running a binding cycle with no work
 * in it. sViewsWithIds gives each id view a slot in a 20-slot array, the root LinearLayout takes
 * slot 0, and the private constructor passes the cast slots to the superclass in the order of its
 * parameters. No observable fields are tracked, the view model is only stored, and each binding
 * pass just clears the dirty mask.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.modulebase.R;

public class FragmentOrganizationNewAndUpdateBindingImpl extends FragmentOrganizationNewAndUpdateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids come from two resource classes, the module base one and the app's own; each id gets
        // a distinct slot from 1 to 19.
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_save, 3);
        sViewsWithIds.put(R.id.rl_parentClass, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_parent_title, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_parent_title, 6);
        sViewsWithIds.put(R.id.tv_parent_class, 7);
        sViewsWithIds.put(R.id.te_num, 8);
        sViewsWithIds.put(R.id.tv_get_code, 9);
        sViewsWithIds.put(R.id.te_name, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rlDefaultEType, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvDefaultETypeTitle, 12);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ivDefaultEType, 13);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvDefaultEType, 14);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_address, 15);
        sViewsWithIds.put(R.id.te_phone, 16);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_person, 17);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_mobile, 18);
        sViewsWithIds.put(R.id.et_remark, 19);
    }
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOrganizationNewAndUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0 plus the 19 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentOrganizationNewAndUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which matches onFieldChange handling none.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[15]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[18]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[10]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[8]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[17]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root takes slot 0; its tag is cleared after mapping, and setRootTag links the root
        // view to this binding.
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit used; it keeps hasPendingBindings true until the next pass
                // clears it.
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
        // Only id 5 is accepted; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.organization.parent.OrganizationParentNewAndUpdateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.organization.parent.OrganizationParentNewAndUpdateVM ViewModel) {
        // Only stores the reference: no dirty bit, property notification or rebind follows, so no
        // view is rewritten.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Maps the account edit layout's views into typed fields and keeps the view model that setVariable
 * or setViewModel supplies. The static id table fixes each view's slot, the constructor fills the
 * slot array with mapBindings, and the casts are passed upward in constructor order. A dirty-flag
 * word under the object's lock is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings. No view receives data.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.ui.create.pay.AccountNewAndUpdateVM;
import com.melmelia.modulebase.R;

public class FragmentAccountNewAndUpdateBindingImpl extends FragmentAccountNewAndUpdateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The imported R here is the modulebase class, so tv_back and tv_title resolve there. The
        // other ids are named through this app's R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_save, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_num, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_getCode, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_name, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_remark, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentAccountNewAndUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root at 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAccountNewAndUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches the superclass parameters, so et_remark, mapped to 7, arrives first as
        // bindings[7], and tv_title at 2 arrives last.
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
        // Clears the root's plain tag and lets setRootTag tie this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-ones initializer with 0x2 and schedules the first rebind.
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
        // Id 5 is the only one accepted; other ids return false. A wrong type fails the cast.
        if (5 == variableId) {
            setViewModel((AccountNewAndUpdateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AccountNewAndUpdateVM ViewModel) {
        // Stores the model without marking flags or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zero makes hasPendingBindings return false; nothing is written to views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

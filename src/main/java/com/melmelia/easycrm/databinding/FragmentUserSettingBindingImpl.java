/*
 * Finds the user-setting views by id and hands them to the parent's fields. The layout binds no
 * data, so the dirty-flag logic tracks only the full-refresh bit 0x1. Construction maps eight
 * slots and calls invalidateAll, and the executeBindings pass that follows only clears the flags.
 */
package com.melmelia.easycrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class FragmentUserSettingBindingImpl extends FragmentUserSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Every exposed view is found by id: tv_back in slot 1 and the six rows in slots 2 to 7, while
     * slot 0 is the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.teSetting, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.teCreateSetting, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tePdaSetting, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tePasswordSetting, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.teBatchInfoWarning, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.teQrCode, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentUserSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, since nothing is watched. Slot order differs from argument order; for
        // example, slot 6 holds teBatchInfoWarning, which is passed first.
        super(bindingComponent, root, 0
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[6]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[3]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[5]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[4]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[7]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1, so hasPendingBindings reports true until the first pass clears it.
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

    /**
     * With no observed fields, every change notification is declined.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to the views; the pass only zeroes the flags so that
     * hasPendingBindings turns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

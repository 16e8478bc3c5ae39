/*
 * Concrete binding for the create-order settings layout. mapBindings locates ten id-tagged views
 * and the root LinearLayout, and the constructor hands them to the superclass. There are no
 * variables and no bound expressions, so setVariable ignores its input and executeBindings only
 * clears mDirtyFlags under the lock. invalidateAll marks flag 0x1 and requests a rebind, and
 * hasPendingBindings reports true until that pass runs.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCreateOrderSettingBindingImpl extends FragmentCreateOrderSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot. For example, R.id.tv_back maps to 1, so tvBack receives bindings[1].
     * Slot 0 stays for the root, which makes the array 11 long.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_back, 1);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_pic, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.sb_pic, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_amount, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.sb_amount, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_srial_number, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.sb_srial_number, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_default_unit, 8);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_content, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_arrow, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateOrderSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCreateOrderSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag here. The constructor's call replaces the all-ones initial
                // value with it.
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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

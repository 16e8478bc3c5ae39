/*
 * Only locates views for fragment_wldz. The constructor maps nine slots, hands eight views to the
 * base class, keeps the root LinearLayout and schedules one pass. There are no variables or
 * observed fields. setVariable stores nothing, onFieldChange never reports a change, and
 * executeBindings just clears the flags.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class FragmentWldzBindingImpl extends FragmentWldzBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 are id-mapped. Slot 0 is the root and is not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 1);
        // tv_back and tv_title come from com.melmelia.modulebase.R; the rest use the app's R.
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tsv, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_bType, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_eType, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_order_type, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ll_query, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWldzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root and the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWldzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots. Each cast index must match the table above; for example, bindings[8]
        // is the ll_query view.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLLinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[5]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[6]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[7]
            , (com.melmelia.easycrm.view.TimeSelectView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, labelled null in the mapping below, and it only marks the
                // first pass as pending.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything, since this binding declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to apply. Clearing the flags makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 0x1 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

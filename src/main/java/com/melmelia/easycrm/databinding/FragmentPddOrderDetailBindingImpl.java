/*
 * Maps the views of the order detail layout into the typed fields of its parent binding. The
 * static table pairs each view id with a slot, mapBindings fills a 14-slot array from the inflated
 * root, and the private constructor casts each slot into place. The layout has no variables or
 * observed fields, so the dirty flag is the only state. invalidateAll sets that flag and schedules
 * a rebind, hasPendingBindings reports it, and executeBindings only clears it.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class FragmentPddOrderDetailBindingImpl extends FragmentPddOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is reserved for the root, so the ids run from 1 to 13. The imported R belongs to
        // the base module, so tv_back and tv_title resolve there, while every other id is written
        // out with the app's R.
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 1);
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvAgain, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num_title, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvStockNameTitle, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvStock, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvTotalPDNum, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvCreateTime, 12);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvEType, 13);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPddOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length: the root plus 13 ids. Adding a view with an id needs a new slot,
        // a larger count here and a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPddOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no fields are observed. The casts follow the parent's parameter order, not
        // slot order: slot 5, the refresh layout, is passed first and slot 1, the title bar,
        // second.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the flag here guarantees one executeBindings pass after construction.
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
        // No variables exist, so any id returns true while nothing is stored.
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
            // Nothing is pushed to the views; clearing the flag is what lets hasPendingBindings
            // turn false after a rebind.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

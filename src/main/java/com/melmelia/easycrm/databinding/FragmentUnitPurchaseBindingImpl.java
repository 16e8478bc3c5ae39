/*
 * Binds a layout whose LinearLayout root holds fourteen views reached by id, among them a
 * FilterView, a RecyclerView, two SwitchMultiButton views, a SmartRefreshLayout and a
 * TimeSelectView, and passes them to the parent class in slot order. No variables or observable
 * fields are bound. The dirty flag therefore only records that a rebind was requested: the
 * constructor sets it through invalidateAll, and executeBindings clears it.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class FragmentUnitPurchaseBindingImpl extends FragmentUnitPurchaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 14 in the ids' alphabetical order, from filterView to tv_up, and each
        // index must agree with the bindings[] index the constructor passes for that view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterView, 1);
        sViewsWithIds.put(R.id.iv_no_data, 2);
        sViewsWithIds.put(R.id.rl_title, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.smb, 5);
        sViewsWithIds.put(R.id.smbAmount, 6);
        sViewsWithIds.put(R.id.srl, 7);
        sViewsWithIds.put(R.id.tsv, 8);
        sViewsWithIds.put(R.id.tv_back, 9);
        sViewsWithIds.put(R.id.tv_filter, 10);
        sViewsWithIds.put(R.id.tv_num, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_total, 13);
        sViewsWithIds.put(R.id.tv_up, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUnitPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots are the root in slot 0 plus the 14 ids above; a new id needs a new slot and a
        // larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentUnitPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects; for example, slot 5 (smb) and slot 6
        // (smbAmount) are both cast to SwitchMultiButton. A view of another type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.melmelia.easycrm.view.filter.FilterView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melmelia.easycrm.view.SwitchMultiButton) bindings[5]
            , (com.melmelia.easycrm.view.SwitchMultiButton) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (com.melmelia.easycrm.view.TimeSelectView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag used to find the root so that setRootTag can store this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initializer value with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, so hasPendingBindings reports true until
                // executeBindings runs.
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
            // Any variable id is accepted and the value is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing is all the work: none of the fourteen views is written here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

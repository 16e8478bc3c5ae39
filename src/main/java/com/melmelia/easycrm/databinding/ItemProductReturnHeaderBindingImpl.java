/*
 * Concrete binding for item_product_return_header with no variables or expressions. A static table
 * assigns each id-bearing view a slot, mapBindings fills a nine-slot array from the view tree, and
 * the private constructor hands slots 1 to 8 to the base fields while keeping the root
 * LinearLayout from slot 0. The dirty flag only tracks whether a rebind is pending.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class ItemProductReturnHeaderBindingImpl extends ItemProductReturnHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so the ids take slots 1 to 8; the count of 9 passed to
        // mapBindings must cover the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterView, 1);
        sViewsWithIds.put(R.id.typeSmb, 2);
        sViewsWithIds.put(R.id.structureSmb, 3);
        sViewsWithIds.put(R.id.tsv, 4);
        sViewsWithIds.put(R.id.tvTotal, 5);
        sViewsWithIds.put(R.id.tvNum, 6);
        sViewsWithIds.put(R.id.llSort, 7);
        sViewsWithIds.put(R.id.tvSort, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemProductReturnHeaderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemProductReturnHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: filterView comes from
        // slot 1, but llSort, second in the list, comes from slot 7.
        super(bindingComponent, root, 0
            , (com.melmelia.easycrm.view.filter.FilterView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.melmelia.easycrm.view.SwitchMultiButton) bindings[3]
            , (com.melmelia.easycrm.view.TimeSelectView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.melmelia.easycrm.view.SwitchMultiButton) bindings[2]
            );
        // The root is kept privately, since the base class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit; the field starts with all bits set until this
                // narrows it.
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
}

/*
 * Binds a layout of eleven id-mapped views and passes them to the superclass in slot order. They
 * include the app's FilterView and TimeSelectView, a RecyclerView, a SmartRefreshLayout and four
 * TextViews. The tree is scanned once in the constructor into a twelve-slot array. After that, the
 * binding only tracks a pending-rebind flag under the instance lock, since no variables or
 * observed fields exist.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class FragmentCommoditySalesCostListBindingImpl extends FragmentCommoditySalesCostListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids are mapped in alphabetical order, so slot numbers match the superclass argument
        // order: R.id.filter_view is 1 and R.id.tv_total_sale is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_view, 1);
        sViewsWithIds.put(R.id.ll_back, 2);
        sViewsWithIds.put(R.id.ll_filter, 3);
        sViewsWithIds.put(R.id.ll_no_data, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.srl, 6);
        sViewsWithIds.put(R.id.tsv, 7);
        sViewsWithIds.put(R.id.tv_after_gross_margin, 8);
        sViewsWithIds.put(R.id.tv_gross_margin, 9);
        sViewsWithIds.put(R.id.tv_total_cost, 10);
        sViewsWithIds.put(R.id.tv_total_sale, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCommoditySalesCostListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: the root at 0 plus the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCommoditySalesCostListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melmelia.easycrm.view.filter.FilterView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.melmelia.easycrm.view.TimeSelectView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag attaches this binding to the root view so the binding can be looked up from
        // that view later.
        setRootTag(root);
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
            // The 0x1 bit from invalidateAll keeps this true until executeBindings clears it.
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
            // Clearing under the same lock as invalidateAll keeps the two writes from
            // interleaving.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

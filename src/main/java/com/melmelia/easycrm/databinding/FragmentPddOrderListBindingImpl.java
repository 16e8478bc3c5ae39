/*
 * Fills the order list binding's typed fields from the inflated layout. The static id table gives
 * each view with an id a slot, mapBindings walks the root into an 11-slot array, and the private
 * constructor casts the slots into the parent's fields, with the root LinearLayout kept at slot 0.
 * No variables or observed fields exist, so the dirty flag is the only state. invalidateAll sets
 * the flag and requests a rebind, and executeBindings just clears it.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public class FragmentPddOrderListBindingImpl extends FragmentPddOrderListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root. Here the imported R is the app's, so
        // tv_back and tv_title are spelled out with the base module's R.
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_back, 3);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tvAdd, 5);
        sViewsWithIds.put(R.id.filterView, 6);
        sViewsWithIds.put(R.id.etSearch, 7);
        sViewsWithIds.put(R.id.tsv, 8);
        sViewsWithIds.put(R.id.refreshLayout, 9);
        sViewsWithIds.put(R.id.rv, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPddOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = the root plus the ten ids above. A new id means raising this count and adding the
        // cast in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPddOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observed fields. The arguments follow the parent's parameter order: slot 1
        // (emptyView) comes first, then slot 7 (etSearch) and slot 6 (filterView).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.melmelia.easycrm.view.SearchEditText) bindings[7]
            , (com.melmelia.easycrm.view.filter.FilterView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.melmelia.easycrm.view.TimeSelectView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This first invalidation makes a rebind pending as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any nonzero value counts as pending.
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
        // No variables are declared, so every id returns true and nothing is stored.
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
            // Clearing the flag is the whole rebind, since no expressions are bound to views.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

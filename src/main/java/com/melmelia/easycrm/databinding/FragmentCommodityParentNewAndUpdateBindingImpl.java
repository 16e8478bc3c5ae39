/*
 * Concrete binding for the fragment_commodity_parent_new_and_update layout that only wires up
 * views and binds no data. The constructor maps eleven views by index, passes ten of them to the
 * parent class and keeps the root LinearLayout. setViewModel stores the view model for
 * getViewModel without marking anything dirty. Because no view is fed by a variable,
 * executeBindings only clears the dirty flags and onFieldChange always reports no change.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.modulebase.R;

public class FragmentCommodityParentNewAndUpdateBindingImpl extends FragmentCommodityParentNewAndUpdateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 10 map view ids to slots in the bindings array; index 0, the root layout,
        // is found by its binding tag instead.
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tvSave, 3);
        sViewsWithIds.put(R.id.rl_parent_class, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_parent_title, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_parent_title, 6);
        sViewsWithIds.put(R.id.tv_parent_class, 7);
        sViewsWithIds.put(R.id.teNum, 8);
        sViewsWithIds.put(R.id.tvGetCode, 9);
        sViewsWithIds.put(R.id.teName, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCommodityParentNewAndUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCommodityParentNewAndUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0, since this binding observes no LiveData or observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[10]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind() on the same view returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and any nonzero value makes hasPendingBindings true
                // until executeBindings runs.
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
        // Only variable id 5 is accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.commodity.parent.CommodityParentNewAndUpdateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melmelia.easycrm.ui.commodity.parent.CommodityParentNewAndUpdateVM ViewModel) {
        // Only the field is assigned; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every slot, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

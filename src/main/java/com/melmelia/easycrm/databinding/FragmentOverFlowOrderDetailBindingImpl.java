/*
 * Builds the binding for fragment_over_flow_order_detail by walking the inflated tree once and
 * handing each view to the parent constructor. The static table turns a view id into a slot of the
 * array that mapBindings fills, and the private constructor casts slot by slot. After that the
 * only state is a dirty flag word guarded by this object's lock. invalidateAll raises it and
 * executeBindings clears it, touching no view because there are no variables or observed fields.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class FragmentOverFlowOrderDetailBindingImpl extends FragmentOverFlowOrderDetailBinding {

    /**
     * No included layouts exist here, so mapBindings reserves no slots for nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each key should be unique and present in the layout, or its slot is left empty.
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 1);
        // tv_back and tv_title resolve through the imported R of the modulebase package, while the
        // other keys name the easycrm R in full.
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llMore, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_update, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_menu, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.refreshLayout, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_status, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num_title, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvStockNameTitle, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvStock, 12);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 13);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvTotalAmount, 14);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvCreateTime, 15);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvCreateEType, 16);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvEType, 17);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llSummery, 18);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.etSummery, 19);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llComment, 20);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.etComment, 21);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvGz, 22);
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll then lowers it to 1, and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentOverFlowOrderDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 23 slots: slot 0 holds the root and slots 1 to 22 hold the ids in
        // sViewsWithIds, so the count must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast reads the slot chosen in sViewsWithIds. For example, R.id.etComment maps to 21, so
     * bindings[21] becomes etComment, the first view argument. A view of another type in a slot
     * throws ClassCastException here.
     */
    private FragmentOverFlowOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[21]
                , (android.widget.EditText) bindings[19]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[18]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[5]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind or getBinding on it can return the
        // same object.
        setRootTag(root);
        // Requests the first rebind. Until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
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
            // No view is updated here. Clearing the flag is the whole effect of a rebind, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}

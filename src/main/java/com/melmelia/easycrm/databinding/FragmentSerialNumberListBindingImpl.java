/*
 * Connects the views of the serial-number list layout to the fields declared in
 * FragmentSerialNumberListBinding. The constructor uses mapBindings to collect views into a
 * 17-slot array, placing each view that has an id at the slot given by sViewsWithIds. It then
 * casts each slot and passes the views to the superclass in that class's alphabetical parameter
 * order. With no variables or observed fields, all binding state is one dirty flag: invalidateAll
 * raises it, hasPendingBindings reports it and executeBindings clears it.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public class FragmentSerialNumberListBindingImpl extends FragmentSerialNumberListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 and 1 are the root RelativeLayout and an inner RelativeLayout that have no id
        // entry, so the mapped slots run from 2 to 16. tv_back and tv_title use ids from the
        // modulebase module.
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.ll_header, 3);
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_back, 5);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rl_search, 7);
        sViewsWithIds.put(R.id.et_search, 8);
        sViewsWithIds.put(R.id.iv_barcode, 9);
        sViewsWithIds.put(R.id.srl, 10);
        sViewsWithIds.put(R.id.rv, 11);
        sViewsWithIds.put(R.id.rl_footer, 12);
        sViewsWithIds.put(R.id.ll_all, 13);
        sViewsWithIds.put(R.id.cb, 14);
        sViewsWithIds.put(R.id.tv_total, 15);
        sViewsWithIds.put(R.id.tv_save, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentSerialNumberListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one past the highest slot used (16, tv_save).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSerialNumberListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters: cb comes first from slot 14, then etSearch from
        // slot 8. Changing a slot here without changing sViewsWithIds would cast the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[14]
            , (com.melmelia.easycrm.view.SearchEditText) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, because the layout has nothing else to track.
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
        // No expressions are bound, so executing bindings only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all bits before the constructor body runs, then narrowed to 0x1 by invalidateAll;
     * either value makes hasPendingBindings true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

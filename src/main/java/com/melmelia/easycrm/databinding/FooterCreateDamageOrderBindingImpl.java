/*
 * Concrete binding for footer_create_damage_order. It walks the inflated tree once, puts each view
 * that has an id into a slot of an array, and hands the slots to FooterCreateDamageOrderBinding's
 * constructor. The layout declares no variables or observed fields, so the dirty-flag cycle only
 * moves between pending and clean. invalidateAll marks it pending and requests a rebind, and
 * executeBindings clears the flag without touching any view.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class FooterCreateDamageOrderBindingImpl extends FooterCreateDamageOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps each view id to the array slot that mapBindings fills for it; slot 0 is reserved
        // for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 1);
        sViewsWithIds.put(R.id.tvTotal, 2);
        sViewsWithIds.put(R.id.tvEType, 3);
        sViewsWithIds.put(R.id.tvDate, 4);
        sViewsWithIds.put(R.id.etSummery, 5);
        sViewsWithIds.put(R.id.rlExplain, 6);
        sViewsWithIds.put(R.id.tvExplainTitle, 7);
        sViewsWithIds.put(R.id.ivArrowExplain, 8);
        sViewsWithIds.put(R.id.etComment, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FooterCreateDamageOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine views with ids at slots 1 to 9. Adding a view means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FooterCreateDamageOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by id, not by position: R.id.etComment maps to 9, so bindings[9] becomes
        // etComment. Zero local fields means nothing is observed.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[9]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[4]
                , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}

/*
 * Implements the damage-order row binding by locating its views once and then tracking a single
 * dirty flag. The static block maps view ids to slot numbers. The public constructor has
 * mapBindings fill a nineteen-slot array from the inflated root, and the private constructor casts
 * those slots into the fields of ItemCreateDamageOrderBinding. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 * No variables or observable fields are bound, so each rebind only clears the flag.
 */
package com.melmelia.easycrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class ItemCreateDamageOrderBindingImpl extends ItemCreateDamageOrderBinding  {

    /**
     * Stays null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 18 are assigned here; slot 0 holds the root, which the constructor reads as
        // llContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tvXu, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        // This id and a few others come from the app's own R class, while the rest come from the
        // imported modulebase R. Each must resolve to the id used in the layout.
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvStockTitle, 5);
        sViewsWithIds.put(R.id.tvStockQty, 6);
        sViewsWithIds.put(R.id.rv_unit, 7);
        sViewsWithIds.put(R.id.tvPriceName, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llPrice, 9);
        sViewsWithIds.put(R.id.et_price, 10);
        sViewsWithIds.put(R.id.rl_select_price, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llNum, 12);
        sViewsWithIds.put(R.id.iv_reduce, 13);
        sViewsWithIds.put(R.id.et_num, 14);
        sViewsWithIds.put(R.id.iv_plus, 15);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rlMoney, 16);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llTotal, 17);
        sViewsWithIds.put(R.id.tvTotal, 18);
    }

    public ItemCreateDamageOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 19 slots, the root plus the 18 ids above, so any slot number of 19 or more
        // in sViewsWithIds would fall outside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemCreateDamageOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the declared parameter type in constructor order. If the layout
        // changes a view's class, the matching cast throws ClassCastException. The 0 means no
        // observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (com.coorchice.library.SuperTextView) bindings[3]
            );
        // Clears the marker tag left on the root now that the views have been located.
        this.llContent.setTag(null);
        // Records this binding on the root view so a later bind of that view can return it.
        setRootTag(root);
        // Marks the binding dirty straight away so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means executeBindings has not yet run since the last
            // invalidation.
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
        // With no observed fields, no change notification can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since this binding writes nothing to its
            // views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

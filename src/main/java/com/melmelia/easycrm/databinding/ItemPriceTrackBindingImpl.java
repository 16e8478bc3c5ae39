/*
 * Holds typed references to thirteen TextViews of a list-row layout under a LinearLayout root and
 * passes them, in slot order, to the parent binding class. There are no data expressions, so after
 * construction the binding only tracks a pending pass in mDirtyFlags. invalidateAll sets bit 0x1
 * and requests a rebind, hasPendingBindings reports any nonzero value, and executeBindings clears
 * the flag without changing the views.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class ItemPriceTrackBindingImpl extends ItemPriceTrackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The sparse array maps each view id to its slot. The entries run from 1 to 13 in the
        // order they are put here, and that order must match the casts below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_barcode, 1);
        sViewsWithIds.put(R.id.tv_branch, 2);
        sViewsWithIds.put(R.id.tv_buy_date, 3);
        sViewsWithIds.put(R.id.tv_buy_discount, 4);
        sViewsWithIds.put(R.id.tv_cost_price, 5);
        sViewsWithIds.put(R.id.tv_format, 6);
        sViewsWithIds.put(R.id.tv_model, 7);
        sViewsWithIds.put(R.id.tv_number, 8);
        sViewsWithIds.put(R.id.tv_product, 9);
        sViewsWithIds.put(R.id.tv_sale_date, 10);
        sViewsWithIds.put(R.id.tv_sale_discount, 11);
        sViewsWithIds.put(R.id.tv_sale_price, 12);
        sViewsWithIds.put(R.id.tv_unit, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPriceTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root at 0 plus thirteen id-mapped TextViews, so the array has room
        // for index 13. A new entry in sViewsWithIds needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemPriceTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent constructor takes the views by position, so the argument order decides which
        // field receives which TextView. Swapping two casts would still compile but would attach
        // each field to the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

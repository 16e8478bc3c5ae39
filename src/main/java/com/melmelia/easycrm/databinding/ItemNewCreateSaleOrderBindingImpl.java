/*
 * Implements ItemNewCreateSaleOrderBinding for a layout with a LinearLayout root and eighteen
 * named children. The public constructor asks mapBindings for a 19-slot array. The private
 * constructor casts slots 1 to 18 to their view classes and passes them to the superclass in the
 * order it declares. It keeps slot 0 as the root and marks the binding dirty. The layout carries
 * no variables or observed fields, so executeBindings only zeroes the dirty flag.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class ItemNewCreateSaleOrderBindingImpl extends ItemNewCreateSaleOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_num, 1);
        sViewsWithIds.put(R.id.et_price, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.iv_photo, 4);
        sViewsWithIds.put(R.id.iv_plus, 5);
        sViewsWithIds.put(R.id.iv_reduce, 6);
        sViewsWithIds.put(R.id.ll_before_total, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.ll_money, 9);
        sViewsWithIds.put(R.id.rl_select_price, 10);
        sViewsWithIds.put(R.id.rv_unit, 11);
        sViewsWithIds.put(R.id.tv_before_total, 12);
        sViewsWithIds.put(R.id.tv_discount, 13);
        sViewsWithIds.put(R.id.tv_discount_total, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.tv_price_name, 16);
        sViewsWithIds.put(R.id.tv_stock_qty, 17);
        // Ids are numbered in put order from 1: et_num is 1, rl_select_price 10 and tv_xu 18. A
        // new id must take the next free slot, with a matching cast and superclass argument below.
        sViewsWithIds.put(R.id.tv_xu, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemNewCreateSaleOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers slot 0 for the root and slots 1 to 18 for the named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemNewCreateSaleOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 holds rl_select_price, cast to RelativeLayout, and slot 11 holds rv_unit, cast
        // to RecyclerView. Every other slot is an EditText, ImageView, LinearLayout or TextView,
        // in step with the superclass parameters.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned; requestRebind inside it schedules the first bind
        // pass.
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
            // Nonzero means invalidateAll has run since the last executeBindings; the check takes
            // the same lock both of them use.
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

/*
 * Wires the views of the footer layout to typed fields and keeps a single dirty-flag word for
 * pending work. A static table gives each view id a slot, and the public constructor walks the
 * inflated tree into a slot array. It then passes the views, cast by slot, to the superclass.
 * invalidateAll sets the flags and requests a rebind, executeBindings clears them, and
 * hasPendingBindings reads them, each under this object's lock. No values are pushed into views
 * and no observable fields are tracked.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class FooterSaleCreateBindingImpl extends FooterSaleCreateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view resource ids and values are indexes into the array that mapBindings
        // returns. Numbering starts at 1 because slot 0 holds the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_discount, 1);
        sViewsWithIds.put(R.id.et_real_pay, 2);
        sViewsWithIds.put(R.id.tv_percent, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_before_total, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_preferential, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_after_total, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_account_title, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_account_total, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_emp, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_date, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_remark, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rlExplain, 12);
        sViewsWithIds.put(R.id.tvExplainTitle, 13);
        sViewsWithIds.put(R.id.ivArrowExplain, 14);
        sViewsWithIds.put(R.id.et_real_money, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FooterSaleCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 16 slots: the 15 ids registered above plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FooterSaleCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds assigned, so the argument order must match
        // the superclass parameters. For example, et_real_money was put at 15, so bindings[15] is
        // the first view passed. The 0 is the count of observed local fields, which fits
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[7]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[8]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[6]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[4]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[10]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[9]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view so
        // later lookups on that view return it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value is replaced by 0x1
        // and a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered against hasPendingBindings and executeBindings.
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
        // Nothing is stored, and true comes back for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings turns false; no view is given a value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for fragment_profit_detail. Its constructor lets mapBindings walk the inflated
 * tree once and fill an 18-slot array, where slot 0 is the root NestedScrollView and slots 1 to 17
 * come from the id table. It then passes the typed slots up to the abstract parent. The layout
 * declares no variables, so executeBindings has nothing to write and only clears the dirty flag
 * that invalidateAll sets.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public class FragmentProfitDetailBindingImpl extends FragmentProfitDetailBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array, and the private constructor reads the
     * same slots; for example, R.id.wv_income is slot 6 and becomes wvIncome.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smb, 1);
        sViewsWithIds.put(R.id.tv_profit_title, 2);
        sViewsWithIds.put(R.id.tv_profit, 3);
        sViewsWithIds.put(R.id.ll_income_title, 4);
        sViewsWithIds.put(R.id.tv_income, 5);
        sViewsWithIds.put(R.id.wv_income, 6);
        sViewsWithIds.put(R.id.iv_income_no_data, 7);
        sViewsWithIds.put(R.id.rl_income_operate, 8);
        sViewsWithIds.put(R.id.tv_income_next, 9);
        sViewsWithIds.put(R.id.tv_income_first, 10);
        sViewsWithIds.put(R.id.ll_expense_title, 11);
        sViewsWithIds.put(R.id.tv_expense, 12);
        sViewsWithIds.put(R.id.wv_expense, 13);
        sViewsWithIds.put(R.id.iv_expense_no_data, 14);
        sViewsWithIds.put(R.id.rl_expense_operate, 15);
        sViewsWithIds.put(R.id.tv_expense_next, 16);
        sViewsWithIds.put(R.id.tv_expense_first, 17);
    }
    /**
     * The root container from slot 0, kept privately so its tag can be cleared.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * 18 is the array size: the root in slot 0 plus the 17 mapped views in slots 1 to 17.
     */
    public FragmentProfitDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order. The 0 means no
     * observable fields are tracked.
     */
    private FragmentProfitDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (com.melmelia.easycrm.view.SwitchMultiButton) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[13]
            , (com.github.lzyzsd.jsbridge.BridgeWebView) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared once mapBindings has read it, then setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a binding as pending so that the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to mDirtyFlags in this class happens under the instance lock.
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
        // With no variables declared, nothing is stored, and the result is true for any id.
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

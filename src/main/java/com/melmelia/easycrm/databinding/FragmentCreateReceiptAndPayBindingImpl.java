/*
 * Concrete binding for fragment_create_receipt_and_pay. It finds each view once, at construction,
 * and after that does no data binding work, because it declares no variables and observes no
 * fields. The public constructor lets mapBindings walk the view tree into a 25-slot array, using
 * sViewsWithIds to turn view ids into slot numbers. The private constructor then casts each slot
 * into its typed field in the base class. The dirty flag only records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it, all under the
 * instance lock.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class FragmentCreateReceiptAndPayBindingImpl extends FragmentCreateReceiptAndPayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no slots are reserved for child bindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.et_comment maps
        // to 19, and bindings[19] is what the private constructor passes as etComment. Slots 0 and
        // 1 are not listed, so those views are not found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_num_title, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num, 3);
        sViewsWithIds.put(R.id.iv_refresh, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_custom, 5);
        sViewsWithIds.put(R.id.tv_select_account, 6);
        sViewsWithIds.put(R.id.tv_select_order, 7);
        sViewsWithIds.put(R.id.ll_accounts, 8);
        sViewsWithIds.put(R.id.rv_account, 9);
        sViewsWithIds.put(R.id.ll_order, 10);
        sViewsWithIds.put(R.id.rv_order, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_preferential, 12);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_emp, 13);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_date, 14);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_remark, 15);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rlExplain, 16);
        sViewsWithIds.put(R.id.tvExplainTitle, 17);
        sViewsWithIds.put(R.id.ivArrowExplain, 18);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_comment, 19);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_bottom, 20);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num_total, 21);
        sViewsWithIds.put(R.id.tv_settled_order_total, 22);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_gz, 23);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_sure, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCreateReceiptAndPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot index, which is 24 for tv_sure.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentCreateReceiptAndPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[5]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[14]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[13]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            );
        // llFooter (slot 1) and the root (slot 0) are not in sViewsWithIds, so mapBindings
        // resolves them by their tags; clearing the tags leaves both views untagged once they are
        // resolved.
        this.llFooter.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending, and 0x1 is the only bit this
                // binding ever sets here.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it straight away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag, so a concurrent reset cannot be half-seen.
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
            // Only resets the flag: there are no expressions to evaluate, so the views keep
            // whatever values the inflated layout gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

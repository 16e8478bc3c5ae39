/*
 * Concrete binding for dialog_ptype_qty_info. The public constructor calls mapBindings once,
 * filling a 23-slot array with the root LinearLayout at slot 0 and the 22 ids of sViewsWithIds at
 * slots 1 to 22, and the private constructor casts each slot into the matching parent field. State
 * is one dirty bit guarded by the instance lock: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings clears it without writing to any view.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class DialogPtypeQtyInfoBindingImpl extends DialogPtypeQtyInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the slot that view lands in; the numbers must be unique and below the
        // array size passed to mapBindings.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.ll_batch, 2);
        sViewsWithIds.put(R.id.rl_create_date, 3);
        sViewsWithIds.put(R.id.tv_create_date, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.rl_validity_period, 6);
        sViewsWithIds.put(R.id.tv_validity_period, 7);
        sViewsWithIds.put(R.id.iv_arrow2, 8);
        sViewsWithIds.put(R.id.rl_batch_num, 9);
        sViewsWithIds.put(R.id.tv_batch_title, 10);
        sViewsWithIds.put(R.id.et_batch_num, 11);
        sViewsWithIds.put(R.id.iv_arrow3, 12);
        sViewsWithIds.put(R.id.ll_sub, 13);
        sViewsWithIds.put(R.id.et_qty_num, 14);
        sViewsWithIds.put(R.id.ll_plus, 15);
        sViewsWithIds.put(R.id.vm_line, 16);
        sViewsWithIds.put(R.id.rl_gift, 17);
        sViewsWithIds.put(R.id.ll_gift_sub, 18);
        sViewsWithIds.put(R.id.et_gift_num, 19);
        sViewsWithIds.put(R.id.ll_gift_plus, 20);
        sViewsWithIds.put(R.id.tv_cancel, 21);
        sViewsWithIds.put(R.id.tv_save, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPtypeQtyInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one root slot plus 22 registered ids, so the size exceeds every index in the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DialogPtypeQtyInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered; arguments follow the parent's parameter order, so
        // etBatchNum gets bindings[11] because R.id.et_batch_num maps to 11, and vmLine, the plain
        // View, gets bindings[16].
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[11]
            , (com.noober.background.view.BLEditText) bindings[19]
            , (com.noober.background.view.BLEditText) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used on the root before setRootTag stores this binding there,
        // so DataBindingUtil.getBinding(root) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the dirty bit set, so the first scheduled pass calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0 alone; hasPendingBindings only
                // tests for nonzero.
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
        // No variable is stored; the method reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock makes hasPendingBindings false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for item_create_over_flow_order that locates its nineteen views once and hands
 * them to the abstract parent. In the static table each view id has a slot. The public constructor
 * has mapBindings walk the root's tree into an array, and the private constructor casts each slot
 * into the parent's fields. The binding has no variables or observed fields, so its only state is
 * mDirtyFlags: invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports
 * whether it is nonzero.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class ItemCreateOverFlowOrderBindingImpl extends ItemCreateOverFlowOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array. Slot 0 is the root, so indices run
        // 1 to 18 and must stay below the 19 passed to mapBindings. Some ids come from
        // com.melmelia.easycrm.R, the rest from the imported com.melmelia.modulebase.R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_xu, 3);
        sViewsWithIds.put(R.id.iv_delete, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvStockTitle, 5);
        sViewsWithIds.put(R.id.tv_stock_qty, 6);
        sViewsWithIds.put(R.id.rv_unit, 7);
        sViewsWithIds.put(R.id.tv_price_name, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llPrice, 9);
        sViewsWithIds.put(R.id.et_price, 10);
        sViewsWithIds.put(R.id.rl_select_price, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llNum, 12);
        sViewsWithIds.put(R.id.iv_reduce, 13);
        sViewsWithIds.put(R.id.et_num, 14);
        sViewsWithIds.put(R.id.iv_plus, 15);
        sViewsWithIds.put(R.id.rl_money, 16);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llTotal, 17);
        sViewsWithIds.put(R.id.tv_total, 18);
    }

    public ItemCreateOverFlowOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor, so the parent constructor receives
        // views that are already resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemCreateOverFlowOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, which matches onFieldChange always returning
        // false. Each cast must agree with sViewsWithIds: R.id.et_num is put at 14, so
        // bindings[14] becomes etNum, and R.id.et_price at 10 becomes etPrice.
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
        // Clears the plain tag the layout put on the root view; setRootTag then records this
        // binding on the root so the library can find it again from that view.
        this.llContent.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with no variables, the later
        // executeBindings only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, because 0x1 is the only flag this binding uses;
                // any earlier value, including the all-ones start, becomes 1.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; it schedules executeBindings rather than running it
        // at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction the flag is 1, so this returns true until executeBindings
            // sets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding declares no variables, so the value is dropped and true is returned for any
        // id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag is the whole bind step here, because there are no expressions to
            // evaluate and no views to update.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll or
     * executeBindings replaces the value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Builds the view-only binding for fragment_disassembly_order_detail. sViewsWithIds maps each of
 * 23 view ids to a slot, and mapBindings walks the inflated tree once to fill a 24-slot array. The
 * private constructor then casts slots 1 to 23 into the base class fields in declaration order,
 * while slot 0 holds the root LinearLayout. With no variables to observe, the dirty mask holds a
 * single 0x1 bit, set by invalidateAll and cleared by executeBindings.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class FragmentDisassemblyOrderDetailBindingImpl extends FragmentDisassemblyOrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must line up with the indexes read in the private constructor: et_comment
        // in slot 1 becomes etComment, the first view argument, and tv_update in slot 23 becomes
        // tvUpdate, the last.
        sViewsWithIds.put(R.id.et_comment, 1);
        sViewsWithIds.put(R.id.etSummery, 2);
        sViewsWithIds.put(R.id.iv_menu, 3);
        sViewsWithIds.put(R.id.iv_status, 4);
        sViewsWithIds.put(R.id.llComment, 5);
        sViewsWithIds.put(R.id.llMore, 6);
        sViewsWithIds.put(R.id.llSummery, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.rv_in, 9);
        sViewsWithIds.put(R.id.rv_out, 10);
        sViewsWithIds.put(R.id.tv_back, 11);
        sViewsWithIds.put(R.id.tvCreateEType, 12);
        sViewsWithIds.put(R.id.tvCreateTime, 13);
        sViewsWithIds.put(R.id.tvEType, 14);
        sViewsWithIds.put(R.id.tv_gz, 15);
        sViewsWithIds.put(R.id.tv_in_pType_amount, 16);
        sViewsWithIds.put(R.id.tv_in_pType_qty, 17);
        sViewsWithIds.put(R.id.tvKTypeIn, 18);
        sViewsWithIds.put(R.id.tvKTypeOut, 19);
        sViewsWithIds.put(R.id.tv_num, 20);
        sViewsWithIds.put(R.id.tv_out_pType_amount, 21);
        sViewsWithIds.put(R.id.tv_out_pType_qty, 22);
        sViewsWithIds.put(R.id.tv_update, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDisassemblyOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the 23 id slots plus slot 0 for the root, so the array covers the highest slot
        // used, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentDisassemblyOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Slot 0 holds the root, which has no entry in sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view.
        setRootTag(root);
        // Field initializers ran when super() returned, so the mask is all ones here;
        // invalidateAll narrows it to 0x1 and schedules the first pass.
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
            // Any nonzero bit means a pass is pending; between invalidateAll and executeBindings
            // that is the lone 0x1 bit.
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
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from data, so the pass only clears the mask.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

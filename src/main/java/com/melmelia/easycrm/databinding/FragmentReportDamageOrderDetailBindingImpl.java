/*
 * Fills the parent's view fields from an inflated fragment_report_damage_order_detail tree, but
 * binds no variables and writes nothing to the views. sViewsWithIds maps each view id to a slot in
 * the array mapBindings fills. The private constructor then casts those slots into the parent
 * constructor, and invalidateAll schedules a first pass. The dirty-flag long is the only mutable
 * state; it is guarded by synchronizing on this, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.modulebase.R;

public class FragmentReportDamageOrderDetailBindingImpl extends FragmentReportDamageOrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers are indices into the Object array from mapBindings. Slot 0 is the root, so the
     * ids here use 1 through 22.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 1);
        // tv_back and tv_title resolve through the imported modulebase R, while the other ids are
        // qualified with the app's own R.
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llMore, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvUpdate, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_menu, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.refreshLayout, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_status, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num_title, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvNum, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvStockNameTitle, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvStock, 12);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 13);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvTotalAmount, 14);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvCreateTime, 15);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvCreateEType, 16);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvEType, 17);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llSummery, 18);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.etSummery, 19);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llComment, 20);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_comment, 21);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvGz, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentReportDamageOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the root at index 0 plus the 22 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentReportDamageOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered, which is why
        // onFieldChange below has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // The root RelativeLayout stays private instead of becoming a public field. Its tag, used
        // to find it while mapping, is cleared afterwards.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once even though
        // nothing is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and any nonzero value means a pass
                // is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers take, so a flag set on another thread is seen.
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
            // Only clears the pending flag, because the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set when the field is initialized. The constructor's invalidateAll then
     * replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

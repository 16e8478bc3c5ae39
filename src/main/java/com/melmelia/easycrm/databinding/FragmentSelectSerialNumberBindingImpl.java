/*
 * Connects the serial-number selection layout to its binding fields. mapBindings fills a 24-slot
 * array from the view tree, placing each id by sViewsWithIds. Slots 0 and 1 are the root
 * LinearLayout and a RelativeLayout with no id entry, and both are kept privately. Slots 2 to 23
 * go to the superclass fields through the constructor call. With no variables or observed fields,
 * the one dirty bit only marks that a first rebind is due.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public class FragmentSelectSerialNumberBindingImpl extends FragmentSelectSerialNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.rl_title, 3);
        // These two ids are resolved through com.melmelia.modulebase.R rather than this app's R,
        // so the layout's back and title views must carry those ids to be found.
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_back, 4);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ll_select_serial_number, 6);
        sViewsWithIds.put(R.id.ll_scan_serial_number, 7);
        sViewsWithIds.put(R.id.ll_get_serial_number, 8);
        sViewsWithIds.put(R.id.ll_input_serial_number, 9);
        sViewsWithIds.put(R.id.tv_input_serial_number_title, 10);
        sViewsWithIds.put(R.id.et_serial_number, 11);
        sViewsWithIds.put(R.id.tv_add_serial_number, 12);
        sViewsWithIds.put(R.id.iv_scan, 13);
        sViewsWithIds.put(R.id.tv_product, 14);
        sViewsWithIds.put(R.id.tv_stock, 15);
        sViewsWithIds.put(R.id.tv_qty, 16);
        sViewsWithIds.put(R.id.ll_serial_number_attr, 17);
        sViewsWithIds.put(R.id.tv_serial_number_attr, 18);
        sViewsWithIds.put(R.id.srl, 19);
        sViewsWithIds.put(R.id.rv, 20);
        sViewsWithIds.put(R.id.rl_footer, 21);
        sViewsWithIds.put(R.id.tv_total, 22);
        sViewsWithIds.put(R.id.tv_save, 23);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 has no entry in sViewsWithIds. It is kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * All bits are set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectSerialNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the highest slot, 23, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentSelectSerialNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's alphabetical parameter order, not the
        // slot order. For example, etSerialNumber takes slot 11 and ivScan takes slot 13.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLEditText) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[19]
            , (com.coorchice.library.SuperTextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (com.coorchice.library.SuperTextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it means a full rebind is due.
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
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the local count is 0, so every change is reported as
        // unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

}

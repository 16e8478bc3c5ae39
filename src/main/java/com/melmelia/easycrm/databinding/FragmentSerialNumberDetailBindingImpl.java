/*
 * Connects the views of the serial-number detail layout to the fields declared in
 * FragmentSerialNumberDetailBinding. The constructor uses mapBindings to collect the inflated
 * views into a 14-slot array, placing each view that has an id at the slot given by sViewsWithIds.
 * It then casts each slot to its widget type and passes them to the superclass in the order that
 * constructor expects. The layout holds no variables or observed fields, so all binding state is
 * one dirty flag: invalidateAll raises it, hasPendingBindings reports it and executeBindings
 * clears it.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public class FragmentSerialNumberDetailBindingImpl extends FragmentSerialNumberDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to its slot in the bindings array. Slots 0 and 1 hold the root
        // LinearLayout and its RelativeLayout child, which have no entry here, so the mapped slots
        // start at 2. The tv_back and tv_title ids come from the modulebase module's R class.
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.rl_title, 3);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_back, 4);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_title, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_product, 6);
        sViewsWithIds.put(R.id.ll_serial_number_attr, 7);
        sViewsWithIds.put(R.id.tv_serial_number_attr, 8);
        sViewsWithIds.put(R.id.tv_stock, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_qty, 10);
        sViewsWithIds.put(R.id.tv_serial_number_qty, 11);
        sViewsWithIds.put(R.id.srl, 12);
        sViewsWithIds.put(R.id.rv, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentSerialNumberDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array length, one past the highest slot in sViewsWithIds (13, rv).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSerialNumberDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example slot 13
        // (rv) goes fourth and slot 12 (srl) fifth. A wrong index either fails the cast or wires
        // the wrong view. The 0 is the number of observed local fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Raises the dirty flag so one rebind is requested right after construction.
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
        // No expressions are bound, so a rebind only resets the flag, and hasPendingBindings then
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The field initializer runs before the constructor body, so the flag holds all bits set until
     * invalidateAll narrows it to 0x1. Both values are nonzero, so bindings stay pending until
     * executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

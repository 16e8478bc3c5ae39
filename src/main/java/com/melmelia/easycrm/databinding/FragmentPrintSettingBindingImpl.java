/*
 * Resolves the eleven ID-tagged views of fragment_print_setting and its root LinearLayout, and
 * hands them to FragmentPrintSettingBinding. mapBindings fills a twelve-slot array from the view
 * tree, and the private constructor casts slots 1 to 11 in the order the parent constructor
 * expects. Binding state is a single dirty flag guarded by the binding's own lock: invalidateAll
 * raises it and requests a rebind, executeBindings lowers it, and hasPendingBindings reads it.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class FragmentPrintSettingBindingImpl extends FragmentPrintSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers fix the cast each view receives. For example, R.id.switch_computer_template
        // maps to 3, so bindings[3] must be a SwitchCompat; the eight TextViewAndEditText views
        // take slots 4 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.rl_computer_model, 2);
        sViewsWithIds.put(R.id.switch_computer_template, 3);
        sViewsWithIds.put(R.id.te_add_index, 4);
        sViewsWithIds.put(R.id.te_align_mode, 5);
        sViewsWithIds.put(R.id.te_bt, 6);
        sViewsWithIds.put(R.id.te_bt_code_setting, 7);
        sViewsWithIds.put(R.id.te_computer_print_template, 8);
        sViewsWithIds.put(R.id.te_paper_size, 9);
        sViewsWithIds.put(R.id.te_print_field, 10);
        sViewsWithIds.put(R.id.te_printer_unit, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPrintSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root in slot 0 and the eleven mapped IDs in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPrintSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[4]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[5]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[6]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[7]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[8]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[9]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[10]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[11]
            );
        // The root element of the layout must be a LinearLayout, because slot 0 is cast to one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, before setRootTag attaches this binding
        // to the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because bit 0 is the only flag.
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
        synchronized(this) {
            // The pass has nothing to write into the views, so it only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

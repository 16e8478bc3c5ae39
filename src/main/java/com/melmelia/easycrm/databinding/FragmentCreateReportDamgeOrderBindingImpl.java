/*
 * Concrete binding for fragment_create_report_damge_order, whose view tree contains one included
 * add_product layout with its own binding. At construction, mapBindings fills an 18-slot array
 * from the tagged layouts, the ids in sViewsWithIds and the include declared in sIncludes. The
 * constructor then hands the typed views to the base class and keeps the child AddProductBinding.
 * This binding has no expressions of its own, so each lifecycle call (invalidate, pending check,
 * lifecycle owner, execute) is forwarded to that child in addition to updating the local dirty
 * flag.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class FragmentCreateReportDamgeOrderBindingImpl extends FragmentCreateReportDamgeOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The constructor argument 18 matches the size of the bindings array. setIncludes says the
        // view in slot 2 contains one include tagged add_product, whose binding is placed in slot
        // 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(2
            , new String[] {"add_product"}
            , new int[] {4}
            , new int[] {R.layout.add_product});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 5 to 17 come from view ids. Slots 0 to 2 are tagged layouts, and slot 4 is
        // the include.
        sViewsWithIds.put(R.id.clEmptyView, 3);
        sViewsWithIds.put(R.id.llHeader, 5);
        sViewsWithIds.put(R.id.tvBack, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.tv_num_title, 8);
        sViewsWithIds.put(R.id.tvOrderNum, 9);
        sViewsWithIds.put(R.id.ivRefresh, 10);
        sViewsWithIds.put(R.id.tvWareHouseKType, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 12);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_bottom, 13);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_type_total, 14);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num_total, 15);
        sViewsWithIds.put(R.id.tvGz, 16);
        sViewsWithIds.put(R.id.tvDraft, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Binding of the add_product layout included inside mboundView2.
     */
    @Nullable
    private final com.melmelia.easycrm.databinding.AddProductBinding mboundView21;

    public FragmentCreateReportDamgeOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: 0 to 2 for the tagged layouts, 3 and 5 to 17 for ids, and 4 for the included
        // binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCreateReportDamgeOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[11]
            );
        // The three tagged layouts have no public field, so they are kept here and their tags are
        // cleared once resolved.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slot 4 holds a binding object rather than a view, because it was registered in
        // sIncludes.
        this.mboundView21 = (com.melmelia.easycrm.databinding.AddProductBinding) bindings[4];
        // Makes this binding the container of the included one, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView21);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the child as well, so a full refresh also reaches the included add_product
        // views.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flag is 0.
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included binding observes LiveData with the same
        // lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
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
        // There is nothing local to evaluate, so the only work is to run the included binding's
        // pending bindings.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

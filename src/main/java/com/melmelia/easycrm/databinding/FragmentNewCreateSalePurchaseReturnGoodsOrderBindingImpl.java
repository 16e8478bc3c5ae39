/*
 * Creates the concrete binding for the purchase-return order layout by collecting fifteen views in
 * one tree walk. Twelve of them go to the parent's public fields, and the root and two inner
 * containers stay private. Its one piece of state is mDirtyFlags: 0x1 records a change in the
 * nested add_product binding and 0x2 records a full rebind. Each lifecycle method here first
 * handles this binding and then passes the same request to the nested one, so the pending work and
 * the lifecycle owner of both stay aligned.
 */
package com.melmelia.easycrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public class FragmentNewCreateSalePurchaseReturnGoodsOrderBindingImpl extends FragmentNewCreateSalePurchaseReturnGoodsOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sizes the slot table at fifteen. Each number below is an index into the array built by
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 2 is the container that holds the add_product include, and slot 3 receives that
        // include's binding. This is why bindings[3] is cast to AddProductBinding.
        sIncludes.setIncludes(2, 
            new String[] {"add_product"},
            new int[] {3},
            new int[] {R.layout.add_product});
        sViewsWithIds = new SparseIntArray();
        // View ids are assigned to slots 4 through 14. The three unlisted slots 0 to 2 become the
        // private fields.
        sViewsWithIds.put(R.id.tvOrderNumTitle, 4);
        sViewsWithIds.put(R.id.tvOrderNum, 5);
        sViewsWithIds.put(R.id.ivRefreshOrderNumber, 6);
        sViewsWithIds.put(R.id.tvCustomer, 7);
        sViewsWithIds.put(R.id.tvKType, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.rlBottom, 10);
        sViewsWithIds.put(R.id.tvTypeTotal, 11);
        sViewsWithIds.put(R.id.tvNumTotal, 12);
        sViewsWithIds.put(R.id.tvGZ, 13);
        sViewsWithIds.put(R.id.tvDraft, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FragmentNewCreateSalePurchaseReturnGoodsOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of fifteen entries, one per slot, after a single pass over
        // the root's view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentNewCreateSalePurchaseReturnGoodsOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field is declared, and it is the include that onFieldChange
        // receives as id 0.
        super(bindingComponent, root, 1
            , (com.melmelia.easycrm.databinding.AddProductBinding) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[9]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // Registers this binding as the container of the nested one, so rebind requests raised
        // inside add_product reach this binding.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The mapping tag is no longer needed once the view is found, so it is reset to null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // mDirtyFlags was set to all ones when fields were initialised after super. This call
        // replaces that with 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping a pending 0x1 that the direct
                // include.invalidateAll on the next line makes redundant.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: just after construction the flags equal 0x2, so pending work is reported.
            // Once executeBindings zeroes them, the answer depends only on the nested binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id by returning true without keeping the value, so no variable
        // reaches the views.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Giving the nested binding the same owner lets its observers stop and start with this
        // one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result means the change needs a rebind. Local fields other than 0 are ignored
        // with false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.melmelia.easycrm.databinding.AddProductBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melmelia.easycrm.databinding.AddProductBinding Include, int fieldId) {
        switch (fieldId) {
            // Only field id 0 from the nested binding sets bit 0x1. Other ids are reported as
            // unhandled.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing under the lock before the work starts means updates that land during the
            // nested pass set fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        // This layout binds no data to its own views, so executing bindings means running the
        // nested binding's pending work.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}

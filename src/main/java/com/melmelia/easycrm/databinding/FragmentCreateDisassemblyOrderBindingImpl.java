/*
 * Concrete binding for the disassembly-order layout. It fills the parent's view fields from the
 * mapped view tree and adopts the included add_product layout as a child binding. It has no
 * variables or expressions of its own, so executeBindings only clears its flags and runs any
 * pending work on addProduct. invalidateAll, hasPendingBindings and setLifecycleOwner also reach
 * the child, so the outer layout and the include refresh together, report pending work together
 * and share one lifecycle.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.BR;
import com.melmelia.easycrm.R;

public class FragmentCreateDisassemblyOrderBindingImpl extends FragmentCreateDisassemblyOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 matches the size of the bindings array. The include entry says that inside the view
        // at slot 1, the "add_product" include fills slot 2 and is inflated from
        // R.layout.add_product.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"add_product"},
            new int[] {2},
            new int[] {com.melmelia.easycrm.R.layout.add_product});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 16 hold views found by id; slots 0 to 2 are the root, the container and the
        // include.
        sViewsWithIds.put(R.id.tvOrderNumTitle, 3);
        sViewsWithIds.put(R.id.tvOrderNum, 4);
        sViewsWithIds.put(R.id.ivRefreshOrderNumber, 5);
        sViewsWithIds.put(R.id.tvKTypeOut, 6);
        sViewsWithIds.put(R.id.tvKTypeIn, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.vp, 9);
        sViewsWithIds.put(R.id.ll_bottom, 10);
        sViewsWithIds.put(R.id.tv_qty_out, 11);
        sViewsWithIds.put(R.id.tv_qty_in, 12);
        sViewsWithIds.put(R.id.tv_total_out, 13);
        sViewsWithIds.put(R.id.tv_total_in, 14);
        sViewsWithIds.put(R.id.tvGZ, 15);
        sViewsWithIds.put(R.id.tvDraft, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCreateDisassemblyOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 17 as the array size, which covers slots 0 through 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCreateDisassemblyOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local id 0 for the addProduct child, as handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.melmelia.easycrm.databinding.AddProductBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[7]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // Links the included binding to this one as its container.
        setContainedBinding(this.addProduct);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No expression reads this bit; setting it makes hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so the include is re-evaluated along with the outer
        // layout.
        addProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here.
        if (addProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that LiveData used inside the include follows the same lifecycle.
        addProduct.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAddProduct((com.melmelia.easycrm.databinding.AddProductBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAddProduct(com.melmelia.easycrm.databinding.AddProductBinding AddProduct, int fieldId) {
        // Bit 0x1 records the child change. Returning true makes the base class rebind, and that
        // pass runs executeBindingsOn(addProduct).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears all bits without testing them, since nothing in this pass depends on which
            // bit was set.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(addProduct);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything; no variable is read anywhere in this
        // binding.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addProduct
        flag 1 (0x2L): null
    flag mapping end*/
}

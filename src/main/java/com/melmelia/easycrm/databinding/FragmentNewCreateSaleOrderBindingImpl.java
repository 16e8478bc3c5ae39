/*
 * Builds the concrete binding for the sale-order layout. It finds fifteen views in one pass, hands
 * twelve of them to the parent constructor and keeps the other three in private fields. No
 * variables are stored, so the only state is mDirtyFlags: bit 0x1 marks a change in the nested
 * add_product binding and bit 0x2 marks a full rebind. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then apply the same action to
 * the nested binding, which keeps the two in step.
 */
package com.melmelia.easycrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public class FragmentNewCreateSaleOrderBindingImpl extends FragmentNewCreateSaleOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots, one for each tracked view. A slot's number is its index in the bindings
        // array that the private constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view in slot 2 contains an include of add_product whose binding goes in slot 3. That
        // is why slot 3 is cast to AddProductBinding and not to a view.
        sIncludes.setIncludes(2, 
            new String[] {"add_product"},
            new int[] {3},
            new int[] {R.layout.add_product});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 4 to 14. Slots 0 to 2 are not listed here and are read into the
        // three private layout fields below.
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

    public FragmentNewCreateSaleOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree once and returns an array of length 15 filled
        // according to sIncludes and sViewsWithIds, so the private constructor can cast by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentNewCreateSaleOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observable field is tracked locally, the included binding, which
        // onFieldChange handles as local field 0.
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
        // Links the nested binding to this one so that its rebind requests are routed through this
        // binding.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag was only needed to find this view during mapping, and clearing it leaves the tag
        // free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // The field initializer ran right after super and set every bit of mDirtyFlags. This call
        // narrows it to 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment leaves only bit 0x2 and drops a pending 0x1, because the nested
                // binding is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after construction mDirtyFlags is 0x2, so this returns true until
            // executeBindings clears it. With no bits of its own set, it still returns true while
            // the nested binding has pending work.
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
        // Returns true for every id and stores nothing, so setting a variable on this binding
        // never changes the views.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding is given the same owner, so its observers follow the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind. Any local field other than 0 returns false and is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.melmelia.easycrm.databinding.AddProductBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.melmelia.easycrm.databinding.AddProductBinding Include, int fieldId) {
        switch (fieldId) {
            // Field id 0 on the nested binding sets bit 0x1. Any other field id returns false.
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
            // Flags are cleared under the lock before the work starts, so a change that arrives
            // during the nested pass sets new bits and is not lost.
            mDirtyFlags = 0;
        }
        // No views of this layout are set from data; the pass only runs the nested binding's
        // pending work.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the commodity-select layout. The static tables tell mapBindings which slot
 * of a 16-entry array each view fills, and the private constructor casts those slots into the
 * base-class fields. No binding expressions are evaluated here, so executeBindings only clears its
 * dirty flags and pushes pending work down to llPop. Lifecycle owner changes, invalidation and
 * pending-binding checks are all forwarded to that included binding.
 */
package com.melmelia.easycrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public class FragmentLabelCommoditySelectBindingImpl extends FragmentLabelCommoditySelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the view that hosts the include, receives the pop_select_ptype_shop layout, and
        // that layout's binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"pop_select_ptype_shop"},
            new int[] {2},
            new int[] {R.layout.pop_select_ptype_shop});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 3);
        // tv_back comes from the base module's R class, unlike the other ids.
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_back, 4);
        sViewsWithIds.put(R.id.tv_upper, 5);
        sViewsWithIds.put(R.id.rl_search, 6);
        sViewsWithIds.put(R.id.et_Search, 7);
        sViewsWithIds.put(R.id.ll_scan, 8);
        sViewsWithIds.put(R.id.swr, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.rl_product, 11);
        sViewsWithIds.put(R.id.iv_shop, 12);
        sViewsWithIds.put(R.id.tv_total_qty, 13);
        sViewsWithIds.put(R.id.tv_size, 14);
        sViewsWithIds.put(R.id.tv_sure, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLabelCommoditySelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentLabelCommoditySelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.melmelia.easycrm.view.SearchEditText) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (com.melmelia.easycrm.databinding.PopSelectPtypeShopBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // Registers llPop as a child so that its bindings run with this one. It must follow super
        // because llPop is only assigned there.
        setContainedBinding(this.llPop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slots 0 and 1 were located through binding tags in the layout, so those tags are cleared
        // once the views are cached.
        this.mboundView0.setTag(null);
        this.rlPopShop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Invalidating llPop as well keeps the child's views
                // from going stale.
                mDirtyFlags = 0x2L;
        }
        llPop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A parent with clean flags still reports pending work while the included binding has
        // some.
        if (llPop.hasPendingBindings()) {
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
        llPop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlPop((com.melmelia.easycrm.databinding.PopSelectPtypeShopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlPop(PopSelectPtypeShopBinding LlPop, int fieldId) {
        switch (fieldId) {
            // Field id 0 means any property of the child changed, so bit 0x1 is set, and returning
            // true asks the base class to schedule a rebind.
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
            // Flags are cleared before the child runs, so a change reported during the pass sets
            // them again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llPop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llPop
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the views of the commodity-by-history-sales screen to fields and keeps one included
 * layout, the shop popup binding llPop, in step with this binding. The static tables tell
 * mapBindings which view ids and which include go to which slot of a 14-entry array. The private
 * constructor then hands those slots to the superclass in its parameter order. Two dirty bits
 * track work: 0x1 means llPop changed and 0x2 means the whole screen needs a rebind.
 * executeBindings clears both bits and then rebinds llPop.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.BR;
import com.melmelia.easycrm.R;

public class FragmentSelectCommodityByHistorySalesBindingImpl extends FragmentSelectCommodityByHistorySalesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 14 matches the binding array. setIncludes(1, ...) says the
        // pop_select_ptype_shop include sits under the view in slot 1 (rlPopShop) and that its
        // binding goes into slot 2 (llPop).
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"pop_select_ptype_shop"},
            new int[] {2},
            new int[] {R.layout.pop_select_ptype_shop});
        // Slots 0 to 2 are taken by the root, the include's parent and the include itself, so the
        // views with ids fill slots 3 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitleBar, 3);
        sViewsWithIds.put(R.id.tvBack, 4);
        sViewsWithIds.put(R.id.tvSetting, 5);
        sViewsWithIds.put(R.id.pickerDate, 6);
        sViewsWithIds.put(R.id.smartRefresh, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.rlProduct, 9);
        sViewsWithIds.put(R.id.ivShop, 10);
        sViewsWithIds.put(R.id.tvTotalQty, 11);
        sViewsWithIds.put(R.id.tvSelectQty, 12);
        sViewsWithIds.put(R.id.tvSure, 13);
    }

    /**
     * With -1L every bit is set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectCommodityByHistorySalesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the highest slot, 13, plus one. A new view or include needs both this count and
        // the IncludedLayouts size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCommodityByHistorySalesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observed field 0 for llPop, which is the case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[10]
            , (com.melmelia.easycrm.databinding.PopSelectPtypeShopBinding) bindings[2]
            , (com.melmelia.easycrm.view.TimeSelectView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Registers llPop as a child binding of this one, so parent and child rebinds are linked.
        setContainedBinding(this.llPop);
        // Clears the tags that mapBindings used to locate these views in the tree.
        this.rlParent.setTag(null);
        this.rlPopShop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the whole-screen bit and then invalidates llPop, so both bindings are
                // due for a rebind.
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
        // Also reports pending work when only the include is stale; otherwise this could return
        // false while llPop still has work.
        if (llPop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include, so its lifecycle-aware bindings follow this
        // screen.
        llPop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is llPop, as reserved by the local field count of 1.
                return onChangeLlPop((com.melmelia.easycrm.databinding.PopSelectPtypeShopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlPop(com.melmelia.easycrm.databinding.PopSelectPtypeShopBinding LlPop, int fieldId) {
        // Only a change to all of llPop's fields marks bit 0x1. Any other field id is reported as
        // unhandled by returning false.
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
            // The flags are cleared under the lock before any work, so a change that arrives
            // during the rebind sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs llPop's own pending bindings as part of this pass.
        executeBindingsOn(llPop);
    }
    /* flag mapping
        flag 0 (0x1L): llPop
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for the gift statistics layout. Its static table assigns view ids to slots 1
 * through 13, the public constructor has mapBindings fill a fourteen-slot array from the inflated
 * tree, and the private constructor passes those slots to the parent's fields. The layout has no
 * variables and no observed fields, so the dirty-flag cycle only sets one bit in invalidateAll and
 * clears it in executeBindings.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.modulebase.R;

/**
 * Some view ids come from the modulebase R class and the rest from the app R class. Every key must
 * match an id actually present in the inflated layout, or its slot stays null.
 */
public class FragmentProductGiftStatisticsBindingImpl extends FragmentProductGiftStatisticsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 1);
        // The unqualified R here is the modulebase class imported above, so tv_back and tv_title
        // resolve there. The other entries name the app class in full.
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_up, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_filter, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.srl, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.filterView, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.smb, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tsv, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_total, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 12);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_no_data, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductGiftStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 holds slots 0 through 13, and 13 is the highest value in the table, used for
        // iv_no_data.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentProductGiftStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slots map to constructor fields by type and order:
        // filterView comes from slot 7, ivNoData from slot 13, and tvUp from slot 3.
        super(bindingComponent, root, 0
            , (com.melmelia.easycrm.view.filter.FilterView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.melmelia.easycrm.view.SwitchMultiButton) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (com.melmelia.easycrm.view.TimeSelectView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root sits in slot 0, found by its tag. The tag is cleared once the root is held, and
        // setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first rebind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables. This also overwrites the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports a pending rebind while any bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so the value is discarded and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so the pass only clears the flags. After it,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

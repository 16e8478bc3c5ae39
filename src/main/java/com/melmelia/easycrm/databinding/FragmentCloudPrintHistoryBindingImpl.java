/*
 * Concrete binding for the cloud print history layout; it holds no variables or expressions, so
 * its work is locating views and tracking a dirty flag. mapBindings fills a fourteen-slot array
 * using the id table below for slots 2 to 13, and the private constructor hands those slots to the
 * abstract parent and keeps slots 0 and 1 for itself. invalidateAll marks the binding dirty and
 * schedules executeBindings, which only clears the flag, so hasPendingBindings turns false after
 * the first frame.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public class FragmentCloudPrintHistoryBindingImpl extends FragmentCloudPrintHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sends a view id to its bindings slot; slots 0 and 1 are absent because those
        // views are found by their tags, not by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.ll_header, 3);
        sViewsWithIds.put(R.id.rl_title, 4);
        // tv_back and tv_title come from the com.melmelia.modulebase R, while the rest resolve
        // through this module's R.
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_back, 5);
        sViewsWithIds.put(R.id.tv_up, 6);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_filter, 8);
        sViewsWithIds.put(R.id.filter_view, 9);
        sViewsWithIds.put(R.id.set, 10);
        sViewsWithIds.put(R.id.tsv, 11);
        sViewsWithIds.put(R.id.srl, 12);
        sViewsWithIds.put(R.id.rv, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentCloudPrintHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root LinearLayout at 0, the tagged RelativeLayout at 1 and the twelve ids
        // at 2 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCloudPrintHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, hence 0; each cast takes the slot from the id table, e.g. filterView
        // is slot 9 and tvUp slot 6, so this order and the table must stay in step.
        super(bindingComponent, root, 0
            , (com.melmelia.easycrm.view.filter.FilterView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.melmelia.easycrm.view.SearchEditText) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (com.melmelia.easycrm.view.TimeSelectView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to find each of the two tagged views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so later lookups on that view find this instance.
        setRootTag(root);
        // Runs after the all-ones dirty initializer, setting the flag to 0x1 and scheduling the
        // first rebind.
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
            // Any nonzero flag means a rebind is still owed; only executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to run; resetting the flags to 0 is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

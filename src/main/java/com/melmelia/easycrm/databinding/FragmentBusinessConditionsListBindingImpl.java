/*
 * Concrete binding for the business conditions list layout, with no variables or expressions to
 * evaluate: it only finds the ScrollView root and thirteen id-bearing views and passes them to the
 * abstract parent. The static id table tells mapBindings which slot each view fills, and the
 * private constructor reads those slots back in the parent's parameter order. The dirty flag still
 * runs the usual cycle: invalidateAll sets it, requestRebind schedules executeBindings, and
 * executeBindings only clears it.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class FragmentBusinessConditionsListBindingImpl extends FragmentBusinessConditionsListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_title resolves through the imported com.melmelia.modulebase R, while every other id
        // is qualified with the easycrm R.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.smb, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_income, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_income_title, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_income_total, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ll_income_content, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_expense, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_expense_title, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_expense_total, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ll_expense_content, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.cv_profile, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_profile_title, 12);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_profile_total, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentBusinessConditionsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root at slot 0 plus the thirteen ids above at slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBusinessConditionsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed; each cast picks the slot given in the id
        // table, e.g. cvProfile from slot 11 and tvTitle from slot 1, so the table and this list
        // must change together.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.melmelia.easycrm.view.SwitchMultiButton) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout marker tag that mapBindings used to find the root, before setRootTag
        // attaches this binding to it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later DataBindingUtil lookups on that view
        // return this instance.
        setRootTag(root);
        // The all-ones dirty field initializer has already run when this body executes, so
        // invalidateAll replaces it with 0x1 and schedules the first rebind.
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
            // Reports pending work from construction until executeBindings runs, because only that
            // method sets the flags back to 0.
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
        // No observable field is registered, so change callbacks never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to evaluate, clearing the flags is the whole rebind and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Drives tvGz from the view model's gzAuth LiveData. setViewModel and LiveData changes each set a
 * bit in mDirtyFlags, and each leads to a rebind. executeBindings snapshots and clears the flags
 * under the lock, re-reads gzAuth, re-registers the observer on it and passes the unboxed value to
 * goneUnless for tvGz. onFieldChange is the entry point for LiveData callbacks and routes slot 0
 * to onChangeViewModelGzAuth.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCreateOtherIncomeBindingImpl extends FragmentCreateOtherIncomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id slots start at 3. Slots 0 to 2 (the root RelativeLayout, the inner LinearLayout and tvGz)
     * are not in this map; mapBindings fills them from the views' tags, which the constructor then
     * clears. That gives an array of 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num_title, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_cost_num, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_cost_refresh, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_cost_custom, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_cost_select, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_bottom, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num_total, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_sure, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCreateOtherIncomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCreateOtherIncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the gzAuth LiveData registration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tvGz is bound by an expression, so its mapping tag is cleared like the two container
        // views.
        this.tvGz.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because executeBindings tests against 0x7, setting 0x4 on its own is enough to
                // force gzAuth to be re-read.
                mDirtyFlags = 0x4L;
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
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.create.pay.CreateOtherIncomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melmelia.easycrm.ui.create.pay.CreateOtherIncomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks a new model, so the next pass fetches gzAuth from it and moves the
            // observer off the old LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only observed slot; any other id returns false and causes no
            // rebind.
            case 0 :
                return onChangeViewModelGzAuth((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGzAuth(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGzAuth, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets 0x1. Returning true lets the base class schedule
            // executeBindings.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and then clearing under the lock means changes that arrive during
            // the pass set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmelia.easycrm.ui.create.pay.CreateOtherIncomeVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGzAuth = null;
        boolean viewModelGetGzAuth = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves viewModelGzAuth null, and the steps below handle that case.
                if (viewModel != null) {
                    // read viewModel.gzAuth
                    viewModelGzAuth = viewModel.getGzAuth();
                }
                // Passing null drops any observer in slot 0. safeUnbox then turns a null LiveData
                // or a null value into false.
                updateLiveDataRegistration(0, viewModelGzAuth);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.gzAuth.getValue())
                viewModelGetGzAuth = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGzAuth != null ? viewModelGzAuth.getValue() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, setViewModel(vm) sets 0x2. If gzAuth holds null, this pass gives
            // goneUnless false. When the LiveData later holds true, onChangeViewModelGzAuth sets
            // 0x1 and the next pass gives true.
            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.tvGz, viewModelGetGzAuth);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.gzAuth
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the create-cost fragment layout to a CreateCostOrderVM and shows or hides tvGz from the
 * view model's gzAuth LiveData. Calling setViewModel or invalidateAll sets bits in mDirtyFlags and
 * asks for a rebind. The later executeBindings pass copies and clears those bits, registers an
 * observer on the current gzAuth LiveData, and passes its unboxed value to goneUnless. When that
 * LiveData changes, onFieldChange sets bit 0x1, so the next pass reads the value again. Every read
 * and write of the flags takes the instance lock.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.BR;
import com.melmelia.easycrm.R;

public class FragmentCreateCostBindingImpl extends FragmentCreateCostBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array that mapBindings fills. Slots 0 to 2 are
     * not listed here; the constructor reads them as the root RelativeLayout, a LinearLayout and
     * tvGz.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_num_title, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_cost_num, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_cost_refresh, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_cost_custom, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_cost_select, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_bottom, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num_total, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_sure, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCreateCostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 12 as the array size, which covers slots 0 through 11, the highest index mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCreateCostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observable, the gzAuth LiveData, is tracked at
        // local id 0. The slots are cast in the order the superclass constructor declares its
        // views.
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
        this.tvGz.setTag(null);
        setRootTag(root);
        // Sets the initial flag so that the first executeBindings pass evaluates the tvGz
        // expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 alone is enough, because executeBindings tests the mask 0x7, so
                // any one of the three bits triggers a full re-read.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the viewModel variable, the same id later passed to notifyPropertyChanged. Any
        // other id returns false, and a value of the wrong type fails at the cast.
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.create.pay.CreateCostOrderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.create.pay.CreateCostOrderVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model reference as changed, so the next pass reads gzAuth
            // from the new object.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the gzAuth LiveData registered in executeBindings; any other id is not
        // tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGzAuth((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGzAuth(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGzAuth, int fieldId) {
        // Only a BR._all field id sets bit 0x1. Returning true tells the base class that a rebind
        // is needed.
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmelia.easycrm.ui.create.pay.CreateCostOrderVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGzAuth = null;
        boolean viewModelGzAuthBoolean = false;
        java.lang.Boolean viewModelGzAuthGetValue = null;

        // Mask 0x7 covers all three flags; for example, after setViewModel the flags are 0x2, 0x2
        // & 0x7 = 2, which is non-zero, so the value is re-read.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gzAuth
                    viewModelGzAuth = viewModel.getGzAuth();
                }
                // Runs even when viewModelGzAuth is null, so that swapping in a new view model or
                // a null one replaces whatever LiveData was observed at id 0 before.
                updateLiveDataRegistration(0, viewModelGzAuth);

                if (viewModelGzAuth != null) {
                    // read viewModel.gzAuth.getValue()
                    viewModelGzAuthGetValue = viewModelGzAuth.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.gzAuth.getValue())
                viewModelGzAuthBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGzAuthGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When no flag was dirty this is skipped, and tvGz keeps whatever state it already
            // has.
            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.tvGz, viewModelGzAuthBoolean);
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

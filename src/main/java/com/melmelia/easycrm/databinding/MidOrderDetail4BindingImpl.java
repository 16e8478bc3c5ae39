/*
 * Binds an order-detail view model to a constraint layout with one value text view. A boolean
 * LiveData sets the root's visibility, and a string LiveData fills tvPreferential after a fixed
 * prefix. Setting the view model or a change in either LiveData sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes the bits, reads only the affected values,
 * re-registers the observers and updates only the matching views.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.util.BindingAdaptersKt;

public class MidOrderDetail4BindingImpl extends MidOrderDetail4Binding  {

    /**
     * There are no included layouts, so views are found only by tag and from the id table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title view is found by id, at slot 2; slots 0 and 1 are found by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_preferential_title, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 showType4, 0x2 total, 0x4 view model replaced, 0x8 full refresh. It starts with
     * every bit set until invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public MidOrderDetail4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three slots: the root, tvPreferential and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MidOrderDetail4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching observer ids 0 (showType4) and 1 (total).
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPreferential.setTag(null);
        setRootTag(root);
        // Makes the first pass fill both outputs even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 5: id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.orderDetail.OrderDetailVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.orderDetail.OrderDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks 0xd and 0xe, so a new view model re-reads both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowType4((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowType4(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowType4, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the slot dirty and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps under the lock so changes made during the pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowType4 = false;
        java.lang.String viewModelTotal = null;
        com.melmelia.easycrm.ui.orderDetail.OrderDetailVM viewModel = mViewModel;
        java.lang.Boolean viewModelShowType4AndroidxLifecycleMutableLiveDataJavaLangBoolean = null;
        java.lang.String viewModelTotalJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowType4AndroidxLifecycleMutableLiveDataJavaLangBooleanNull1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotal1 = null;

        // 0xf covers all four bits.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8 | 0x4 | 0x1; a change to total alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.showType4
                    viewModelShowType4AndroidxLifecycleMutableLiveDataJavaLangBooleanNull1 = viewModel.getShowType4();
                }
                // Re-registering follows a replaced LiveData and detaches the observer when it is
                // null.
                updateLiveDataRegistration(0, viewModelShowType4AndroidxLifecycleMutableLiveDataJavaLangBooleanNull1);


                if (viewModelShowType4AndroidxLifecycleMutableLiveDataJavaLangBooleanNull1 != null) {
                    // read viewModel.showType4.getValue()
                    viewModelShowType4AndroidxLifecycleMutableLiveDataJavaLangBoolean = viewModelShowType4AndroidxLifecycleMutableLiveDataJavaLangBooleanNull1.getValue();
                }


                // read safeUnbox(viewModel.showType4.getValue())
                viewModelShowType4 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowType4AndroidxLifecycleMutableLiveDataJavaLangBoolean);
            }
            if((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.total
                    viewModelTotal1 = viewModel.getTotal();
                }
                updateLiveDataRegistration(1, viewModelTotal1);


                if (viewModelTotal1 != null) {
                    // read viewModel.total.getValue()
                    viewModelTotalJavaLangObjectNull = viewModelTotal1.getValue();
                }


                // read ("\u00a5 " + (viewModel.total.getValue()))
                viewModelTotal = ("\u00a5 " + (viewModelTotalJavaLangObjectNull));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Applied to the whole root, so the title's visibility follows the flag as well.
            BindingAdaptersKt.goneUnless(this.mboundView0, viewModelShowType4);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs only when total, the view model or a full refresh is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferential, viewModelTotal);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showType4
        flag 1 (0x2L): viewModel.total
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

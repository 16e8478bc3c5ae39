/*
 * Binds an order-detail view model to a constraint layout with two value text views. A boolean
 * LiveData sets the visibility of the root. A string LiveData fills tvPreferential after a fixed
 * prefix, and a LiveData of an order detail fills tvTotal with its statistical quantity. Setting
 * the view model, or a change in any observed LiveData, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits, re-reads only the values whose bits
 * are set, re-registers the observers and writes only to the views those bits affect.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.util.BindingAdaptersKt;

public class MidOrderDetail3BindingImpl extends MidOrderDetail3Binding  {

    /**
     * There are no included layouts, so mapBindings finds views only from tags and from the id
     * table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two title views' ids to slots 3 and 4 of the bindings array; slots 0 to 2 are found
     * by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_preferential_title, 3);
        sViewsWithIds.put(R.id.tv_total_title, 4);
    }
    /**
     * Root layout from slot 0; the showType3 flag controls its visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Set of pending-work bits: 0x1 showType3, 0x2 total, 0x4 detail, 0x8 view model replaced,
     * 0x10 full refresh. It starts with every bit set until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings for a five-slot array: the root, the two value views and the two title
     * views.
     */
    public MidOrderDetail3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Passes three local fields because showType3, total and detail are observed under ids 0, 1
     * and 2, as onFieldChange expects.
     */
    private MidOrderDetail3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on the root and the two value views once they have been found.
        this.mboundView0.setTag(null);
        this.tvPreferential.setTag(null);
        this.tvTotal.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills all three views even before a view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is in every mask tested in executeBindings, so it
                // already covers the finer bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do.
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
            // A value of another type throws ClassCastException here; null is accepted and clears
            // the view model.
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
            // Bit 0x8 alone re-reads all three LiveData, because it is in the masks 0x19, 0x1a and
            // 0x1c.
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id 5 that setVariable matches, so listeners on this binding see the
        // change.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; an unknown slot returns
        // false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowType3((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.OrderDetailRv>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowType3(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowType3, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets the bit; returning true tells the base
        // class to schedule a rebind.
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
    private boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.OrderDetailRv> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and resets under the lock, so a change that arrives mid-pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowType3 = false;
        java.lang.String viewModelTotalTvPreferentialJavaLangObjectNull = null;
        java.lang.String viewModelTotalTvTotalJavaLangObjectNull = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowType3AndroidxLifecycleMutableLiveDataJavaLangBooleanNull1 = null;
        com.melmelia.easycrm.ui.orderDetail.OrderDetailVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotal = null;
        java.lang.Boolean viewModelShowType3AndroidxLifecycleMutableLiveDataJavaLangBoolean = null;
        java.lang.String viewModelTotalJavaLangObjectNull = null;
        com.melmelia.easycrm.data.model.OrderDetailRv viewModelTotalT0ViewModelDetailValue = null;
        double viewModelDetailJavaLangObjectNullStatisticalQty = 0;
        androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.OrderDetailRv> viewModelDetail = null;
        java.lang.String viewModelTotalTvTotalJavaLangObjectZero = null;

        // 0x1f covers all five bits; if none is set there is nothing to read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = 0x10 | 0x8 | 0x1. For example, if only total changed (0x2), this block and
            // the detail block are skipped and only tvPreferential is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showType3
                    viewModelShowType3AndroidxLifecycleMutableLiveDataJavaLangBooleanNull1 = viewModel.getShowType3();
                }
                // Re-registering on each pass moves the observer to a new LiveData if the view
                // model returns a different one, and detaches it when the result is null.
                updateLiveDataRegistration(0, viewModelShowType3AndroidxLifecycleMutableLiveDataJavaLangBooleanNull1);


                if (viewModelShowType3AndroidxLifecycleMutableLiveDataJavaLangBooleanNull1 != null) {
                    // read viewModel.showType3.getValue()
                    viewModelShowType3AndroidxLifecycleMutableLiveDataJavaLangBoolean = viewModelShowType3AndroidxLifecycleMutableLiveDataJavaLangBooleanNull1.getValue();
                }


                // read safeUnbox(viewModel.showType3.getValue())
                viewModelShowType3 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowType3AndroidxLifecycleMutableLiveDataJavaLangBoolean);
            }
            if((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.total
                    viewModelTotal = viewModel.getTotal();
                }
                updateLiveDataRegistration(1, viewModelTotal);


                if (viewModelTotal != null) {
                    // read viewModel.total.getValue()
                    viewModelTotalJavaLangObjectNull = viewModelTotal.getValue();
                }


                // read ("\u00a5 " + (viewModel.total.getValue()))
                viewModelTotalTvPreferentialJavaLangObjectNull = ("\u00a5 " + (viewModelTotalJavaLangObjectNull));
            }
            if((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.detail
                    viewModelDetail = viewModel.getDetail();
                }
                updateLiveDataRegistration(2, viewModelDetail);


                if (viewModelDetail != null) {
                    // read viewModel.detail.getValue()
                    viewModelTotalT0ViewModelDetailValue = viewModelDetail.getValue();
                }


                // With no detail value the quantity stays 0, so tvTotal shows "0.0" from
                // String.valueOf.
                if (viewModelTotalT0ViewModelDetailValue != null) {
                    // read viewModel.detail.getValue().statisticalQty
                    viewModelDetailJavaLangObjectNullStatisticalQty = viewModelTotalT0ViewModelDetailValue.getStatisticalQty();
                }


                // read String.valueOf(viewModel.detail.getValue().statisticalQty)
                viewModelTotalTvTotalJavaLangObjectNull = java.lang.String.valueOf(viewModelDetailJavaLangObjectNullStatisticalQty);


                viewModelTotalTvTotalJavaLangObjectZero = viewModelTotalTvTotalJavaLangObjectNull;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The flag is applied to the root layout, so it covers the whole block, titles
            // included.
            BindingAdaptersKt.goneUnless(this.mboundView0, viewModelShowType3);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Each setter runs only when its mask matched, so views whose data did not change keep
            // their text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferential, viewModelTotalTvPreferentialJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelTotalTvTotalJavaLangObjectZero);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showType3
        flag 1 (0x2L): viewModel.total
        flag 2 (0x4L): viewModel.detail
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

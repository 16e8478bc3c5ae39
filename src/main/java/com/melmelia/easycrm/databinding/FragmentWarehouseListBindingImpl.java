/*
 * Keeps the warehouse list views in step with its view model through a bitmask of dirty flags.
 * Setters and LiveData change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears the mask, re-reads only the values whose bits are
 * set, and pushes them to the add icon, the upper text view and the swipe-refresh container. Three
 * LiveData slots (0 showUpper, 1 add, 2 refreshing) are registered during binding, so later value
 * changes reach onFieldChange. A pull-to-refresh gesture reaches the view model's onRefresh
 * through _internalCallbackOnRefresh.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

/**
 * Implements the refresh listener interface so the callback object built in the constructor can
 * route gestures back into this binding.
 */
public class FragmentWarehouseListBindingImpl extends FragmentWarehouseListBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 4 to 8 of the bindings array. Slots 0 to 3 are absent because
        // they hold the root and the three views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 4);
        // This R is com.melmelia.modulebase.R; the other ids are fully qualified to the app's R.
        sViewsWithIds.put(R.id.tv_back, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.textView, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_search, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView3;
    /**
     * One refresh listener, created once in the constructor. It is installed only when the
     * full-rebind bit 0x20 is set.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback20;

    public FragmentWarehouseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8, which the private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWarehouseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData observer slots, matching ids 0 to 2 in onFieldChange. Each
        // array index must agree with sViewsWithIds or with the expression-bearing views.
        super(bindingComponent, root, 3
            , (com.melmelia.easycrm.view.SearchEditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The expression-bearing views have their tags reset once located. setRootTag then records
        // this binding on the root view.
        this.ivAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvUpper.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        // Runs after the field initializer, narrowing mDirtyFlags to 0x20 so the first pass
        // applies every binding, including the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x20, so all blocks run. For
                // example, 0x20 & 0x28 and 0x20 & 0x34 are both nonzero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 3 and 5 are the BR ids for resId and viewModel. Any other id returns false, telling the
     * caller the variable is not part of this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: resId
        if (3 == variableId) {
            setResId((java.lang.Integer) variable);
        }
        // 5: viewModel
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.warehouse.WarehouseListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResId(@Nullable java.lang.Integer ResId) {
        // 0x8 shares a mask only with 0x28, so the next pass recomputes just the colour scheme.
        this.mResId = ResId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.warehouse.WarehouseListVM ViewModel) {
        // 0x10 appears in masks 0x31, 0x32 and 0x34. A new view model therefore re-reads all three
        // LiveData, re-registers observers and reapplies visibility and refreshing. The colour
        // scheme and listener are left untouched.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowUpper((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAdd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowUpper(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowUpper, int fieldId) {
        // A LiveData change arrives as BR._all and sets 0x1, so only the upper text view is
        // redone. Other field ids are ignored and return false.
        if (fieldId == com.melmelia.easycrm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAdd, int fieldId) {
        // Sets 0x2, which limits the next pass to the add icon.
        if (fieldId == com.melmelia.easycrm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // Sets 0x4, which limits the next pass to setRefreshing.
        if (fieldId == com.melmelia.easycrm.BR._all) {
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
        // Flags are copied and cleared under the lock. A change arriving while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resId = mResId;
        com.melmelia.easycrm.ui.warehouse.WarehouseListVM viewModel = mViewModel;
        boolean viewModelAddGetValue = false;
        boolean viewModelRefreshingGetValue = false;
        boolean viewModelShowUpperGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowUpper = null;
        java.lang.Boolean viewModelShowUpperGetValueJavaLangBooleanViewModelShowUpperInt0 = null;
        int resIdSafeUnboxJavaLangInteger = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdd = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        java.lang.Boolean viewModelAddGetValueJavaLangBooleanViewModelAddInt0 = null;
        java.lang.Boolean viewModelRefreshingGetValueJavaLangBooleanViewModelRefreshingInt0 = null;

        if ((dirtyFlags & 0x28L) != 0) {

                // A null resId leaves 0 in the unboxed value, and that 0 is passed on to
                // colorSchemeResources.
                if (resId != null) {
                    // read resId
                    resIdSafeUnboxJavaLangInteger = androidx.databinding.ViewDataBinding.safeUnbox(resId);
                }
        }
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With no view model the LiveData stays null. Registering null in slot 0 then
                    // drops any observer held for an earlier view model.
                    if (viewModel != null) {
                        // read ViewModel.showUpper
                        viewModelShowUpper = viewModel.getShowUpper();
                    }
                    updateLiveDataRegistration(0, viewModelShowUpper);


                    if (viewModelShowUpper != null) {
                        // read ViewModel.showUpper.getValue()
                        viewModelShowUpperGetValueJavaLangBooleanViewModelShowUpperInt0 = viewModelShowUpper.getValue();
                    }
                    // safeUnbox turns a null value into false. For example, showUpper holding null
                    // leads to goneUnless(tvUpper, false).
                    viewModelShowUpperGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUpperGetValueJavaLangBooleanViewModelShowUpperInt0);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // Same read, register and unbox sequence for slot 1. A missing view model or a
                    // null value yields false.
                    if (viewModel != null) {
                        // read ViewModel.add
                        viewModelAdd = viewModel.getAdd();
                    }
                    updateLiveDataRegistration(1, viewModelAdd);


                    if (viewModelAdd != null) {
                        // read ViewModel.add.getValue()
                        viewModelAddGetValueJavaLangBooleanViewModelAddInt0 = viewModelAdd.getValue();
                    }
                    viewModelAddGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddGetValueJavaLangBooleanViewModelAddInt0);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // Slot 2 follows the same sequence, and its result feeds the swipe container's
                    // refreshing state.
                    if (viewModel != null) {
                        // read ViewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    updateLiveDataRegistration(2, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read ViewModel.refreshing.getValue()
                        viewModelRefreshingGetValueJavaLangBooleanViewModelRefreshingInt0 = viewModelRefreshing.getValue();
                    }
                    viewModelRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGetValueJavaLangBooleanViewModelRefreshingInt0);
            }
        }
        // Each apply block uses the same mask as its read block, so a value is pushed only when it
        // was recomputed. For example, flags 0x8 skip this block because 0x8 & 0x32 is 0.
        if ((dirtyFlags & 0x32L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.ivAdd, viewModelAddGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.mboundView3, resIdSafeUnboxJavaLangInteger);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // A later setViewModel does not reinstall the listener. It still reaches the new view
            // model because the callback reads mViewModel at refresh time.
            this.mboundView3.setOnRefreshListener(mCallback20);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView3.setRefreshing(viewModelRefreshingGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.tvUpper, viewModelShowUpperGetValue);
        }
    }
    /**
     * Called through mCallback20 on a pull-to-refresh. sourceId is unused, and with no view model
     * set the gesture does nothing.
     */
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.melmelia.easycrm.ui.warehouse.WarehouseListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onRefresh();
        }
    }
    /**
     * The all-ones start value is replaced by 0x20 in the constructor. The bits follow the mapping
     * below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showUpper
        flag 1 (0x2L): viewModel.add
        flag 2 (0x4L): viewModel.refreshing
        flag 3 (0x8L): resId
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

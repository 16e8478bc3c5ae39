/*
 * Binds the organization receive-and-pay report layout to an OrganizationReceiveAndPayVM. resId
 * feeds the swipe layout's colour scheme, the view model's refreshing LiveData drives the spinner,
 * showUpper is passed to goneUnless for tvUpper, and a pull on the swipe layout calls onRefresh on
 * the view model. Setters and LiveData callbacks record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings consumes those bits and updates only the affected views,
 * attaching the refresh listener on the pass after invalidateAll.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.BR;
import com.melmelia.modulebase.R;

/**
 * Implementing the Listener lets the OnRefreshListener built in the constructor call back into
 * _internalCallbackOnRefresh.
 */
public class FragmentOrganizationReceiveAndPayBindingImpl extends FragmentOrganizationReceiveAndPayBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 are views located by id, e.g. slot 7 is the FilterView and slot 6
        // tv_filter; the root, swipe layout and tvUpper take slots 0 to 2 and are not listed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 3);
        sViewsWithIds.put(R.id.tv_back, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.textView, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_filter, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.filterView, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView2;
    /**
     * Created once with source id 1 and passed to the swipe layout on each full bind.
     */
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback12;

    public FragmentOrganizationReceiveAndPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 sizes the array for slots 0 to 8, which the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOrganizationReceiveAndPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields cover the showUpper and refreshing LiveData, slots 0 and 1, which
        // onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 2
            , (com.melmelia.easycrm.view.filter.FilterView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The three tagged views have their tags cleared once located.
        this.tvUpper.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        // Must follow creation of mCallback12, which the scheduled pass hands to the swipe layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than OR-ing is enough because all tested masks include 0x10, so
                // the next pass redoes every step.
                mDirtyFlags = 0x10L;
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
        // Returns false for ids other than resId and viewModel; a value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (BR.resId == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.melmelia.easycrm.ui.report.receive.OrganizationReceiveAndPayVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResId(@Nullable java.lang.Integer ResId) {
        this.mResId = ResId;
        synchronized(this) {
            // Only the colour step depends on 0x4 alone: 0x4 passes 0x14 and 0x1f but misses 0x19,
            // 0x1a and 0x10, so no LiveData is read or re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resId);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.report.receive.OrganizationReceiveAndPayVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x8, which both LiveData blocks test, so both are re-read and
            // their registrations moved to the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls, 0 for showUpper and 1 for
        // refreshing; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowUpper((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowUpper(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowUpper, int fieldId) {
        // Only BR._all sets bit 0x1, and true asks the caller to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Taking and zeroing the flags together under the lock lets a change arriving mid-pass
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resId = mResId;
        com.melmelia.easycrm.ui.report.receive.OrganizationReceiveAndPayVM viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = false;
        int androidxDatabindingViewDataBindingSafeUnboxResId = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowUpper = false;

        if ((dirtyFlags & 0x14L) != 0) {



                // With a null resId the colour value stays 0.
                if (resId != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(resId)
                    androidxDatabindingViewDataBindingSafeUnboxResId = androidx.databinding.ViewDataBinding.safeUnbox(resId);
                }
            }
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowUpper = null;
                    java.lang.Boolean viewModelShowUpperGetValue = null;


                    // A null view model leaves the LiveData null, clearing slot 0's registration,
                    // and safeUnbox(null) hands false to goneUnless.
                    if (viewModel != null) {
                        // read viewModel.showUpper
                        viewModelShowUpper = viewModel.getShowUpper();
                    }
                    updateLiveDataRegistration(0, viewModelShowUpper);


                    if (viewModelShowUpper != null) {
                        // read viewModel.showUpper.getValue()
                        viewModelShowUpperGetValue = viewModelShowUpper.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUpper.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowUpper = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUpperGetValue);
                }
            if ((dirtyFlags & 0x1aL) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
                    java.lang.Boolean viewModelRefreshingGetValue = null;


                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    // A refreshing update sets 0x2 only; it passes 0x1f and 0x1a but not 0x14,
                    // 0x19 or 0x10, so setRefreshing is the single view call in that pass.
                    updateLiveDataRegistration(1, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.getValue()
                        viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxResId);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the pass following invalidateAll carries 0x10, so value updates never re-attach
            // the listener.
            this.mboundView2.setOnRefreshListener(mCallback12);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.tvUpper, androidxDatabindingViewDataBindingSafeUnboxViewModelShowUpper);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melmelia.easycrm.ui.report.receive.OrganizationReceiveAndPayVM viewModel = mViewModel;



        // sourceId is ignored because this binding has one callback; without a view model the pull
        // gesture does nothing here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showUpper
        flag 1 (0x2L): viewModel.refreshing
        flag 2 (0x4L): resId
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

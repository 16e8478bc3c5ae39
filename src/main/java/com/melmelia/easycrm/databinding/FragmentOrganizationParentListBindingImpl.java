/*
 * Binds the organization parent list layout to an OrganizationParentListViewModel. The resId
 * Integer sets the swipe layout's colour scheme, and the view model's refreshing LiveData sets the
 * spinner. Its showUpper LiveData goes to goneUnless for tvUpper, and a pull gesture calls the
 * view model's onRefresh. Setters and LiveData observers only set bits in mDirtyFlags and request
 * a rebind; executeBindings later takes and clears those bits and touches only the views whose
 * inputs changed. The refresh listener is attached on the pass that follows invalidateAll.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.BR;
import com.melmelia.modulebase.R;

public class FragmentOrganizationParentListBindingImpl extends FragmentOrganizationParentListBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array that mapBindings fills. Slots 3 to 8
        // are views found by id, while slots 0 to 2 (root, swipe layout, tvUpper) are not listed
        // here and have their tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 3);
        sViewsWithIds.put(R.id.tv_back, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.textView, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_add, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_search, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView2;
    /**
     * One listener object, built with source id 1, is handed to setOnRefreshListener on every full
     * bind.
     */
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback10;

    public FragmentOrganizationParentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-element array, slots 0 to 8, which the private constructor unpacks
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOrganizationParentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots observed, ids 0 and 1 in
        // updateLiveDataRegistration and onFieldChange; each bindings index must match
        // sViewsWithIds, e.g. slot 7 is the SearchEditText.
        super(bindingComponent, root, 2
            , (com.melmelia.easycrm.view.SearchEditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvUpper.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        // invalidateAll has to come after mCallback10 is built, because the pass it schedules
        // hands that listener to the swipe layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending bits. 0x10 alone is enough because
                // every mask tested in executeBindings (0x14, 0x19, 0x1a, 0x10) contains it, so
                // the next pass recomputes all views.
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
        // Unknown variable ids return false so the caller can tell the value was not applied; a
        // value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.resId == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.melmelia.easycrm.ui.organization.parent.OrganizationParentListViewModel) variable);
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
            // Bit 0x4 reaches only the colour step: dirtyFlags of 0x4 passes the 0x14 and 0x1f
            // tests but not 0x19 or 0x1a, so neither LiveData is read.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.resId);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.organization.parent.OrganizationParentListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is inside both 0x19 and 0x1a, so the next pass re-reads both LiveData fields
            // of the new view model and re-registers slots 0 and 1 with them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, 0 for showUpper and 1 for
        // refreshing; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowUpper((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowUpper(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowUpper, int fieldId) {
        // Only BR._all marks bit 0x1; returning true tells the caller that a rebind is needed.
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
            // Copying and zeroing under the lock means a change arriving while views are being
            // updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resId = mResId;
        com.melmelia.easycrm.ui.organization.parent.OrganizationParentListViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = false;
        int androidxDatabindingViewDataBindingSafeUnboxResId = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowUpper = false;

        if ((dirtyFlags & 0x14L) != 0) {



                // A null resId leaves the colour value at 0.
                if (resId != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(resId)
                    androidxDatabindingViewDataBindingSafeUnboxResId = androidx.databinding.ViewDataBinding.safeUnbox(resId);
                }
            }
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowUpper = null;
                    java.lang.Boolean viewModelShowUpperGetValue = null;


                    // Without a view model the LiveData stays null, so slot 0's registration is
                    // cleared and safeUnbox of null gives false for goneUnless.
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
                    // A refreshing update sets only 0x2, which passes 0x1f and 0x1a but not 0x14,
                    // 0x19 or 0x10, so setRefreshing is the only view call made.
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

            // Runs only when 0x10 is set, that is on the pass after invalidateAll, so ordinary
            // value changes do not re-attach the listener.
            this.mboundView2.setOnRefreshListener(mCallback10);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.tvUpper, androidxDatabindingViewDataBindingSafeUnboxViewModelShowUpper);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // mViewModel is read once into a local so the null check and the call see the same object;
        // sourceId is not consulted since this binding has one callback.
        com.melmelia.easycrm.ui.organization.parent.OrganizationParentListViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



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

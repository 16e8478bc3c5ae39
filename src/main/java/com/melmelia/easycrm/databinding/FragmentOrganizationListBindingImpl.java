/*
 * Binds a list screen with a back and title bar, a search field, a filter, an add icon, an upper
 * text and a swipe-to-refresh list to a view model and a colour resource id. Three LiveData
 * booleans from the view model (showUpper, add, refreshing) are observed in local field slots 0 to
 * 2. Their changes, together with the resId and viewModel setters, set bits in one 64-bit dirty
 * mask. executeBindings copies and clears that mask under the lock and rewrites only the views
 * whose bits are set. A pull on the refresh layout runs through mCallback13 to
 * _internalCallbackOnRefresh, which calls the view model's onRefresh.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.modulebase.R;

public class FragmentOrganizationListBindingImpl extends FragmentOrganizationListBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no expression get fixed slots 4 to 9 in the bindings array;
        // slots 0 to 3 hold the root and the views that carry expressions.
        sViewsWithIds.put(R.id.rlTitle, 4);
        sViewsWithIds.put(R.id.tv_back, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.textView, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_search, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvFilter, 8);
        sViewsWithIds.put(R.id.rv, 9);
    }
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView3;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback13;

    public FragmentOrganizationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 10-slot array from sViewsWithIds and
        // the tagged views; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOrganizationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields; each cast index must match the slot
        // mapBindings used, e.g. slot 7 is the search field and slot 2 the add icon.
        super(bindingComponent, root, 3
            , (com.melmelia.easycrm.view.SearchEditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the bound views are cleared once mapping is done, and setRootTag records this
        // binding on the root view.
        this.ivAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvUpper.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        // Sets the full-invalidation bit and schedules the first pass, which is also the pass that
        // attaches the refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x20 alone selects every branch in
                // executeBindings, because each test mask includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a lone 0x20, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 3 and 5 are accepted; any other id changes nothing and returns false, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.organization.OrganizationListViewModel) variable);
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
            // Bit 0x8 makes the next pass reapply the refresh colour scheme;
            // notifyPropertyChanged(3) tells property listeners that resId changed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.organization.OrganizationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model rereads and
            // re-registers all three LiveData fields but leaves the colour scheme untouched.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0
        // showUpper, 1 add, 2 refreshing; any other slot reports no change.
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
        // fieldId 0 means the LiveData value itself changed; only then is bit 0x1 set and true
        // returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAdd, int fieldId) {
        // Same rule as showUpper, marking bit 0x2 for the add icon.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // Same rule, marking bit 0x4 for the refresh indicator.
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
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works with one view model and
        // one resId.
        java.lang.Integer resId = mResId;
        com.melmelia.easycrm.ui.organization.OrganizationListViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowUpperGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAddGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        int androidxDatabindingViewDataBindingSafeUnboxResId = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowUpper = null;
        java.lang.Boolean viewModelShowUpperGetValue = null;
        java.lang.Boolean viewModelAddGetValue = null;
        java.lang.Boolean viewModelRefreshingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdd = null;

        // 0x3f covers all six bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {



            // 0x28 means resId was set or everything was invalidated; safeUnbox turns a null resId
            // into 0.
            if ((dirtyFlags & 0x28L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(resId)
                    androidxDatabindingViewDataBindingSafeUnboxResId = androidx.databinding.ViewDataBinding.safeUnbox(resId);
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showUpper
                        viewModelShowUpper = viewModel.getShowUpper();
                    }
                    // Registration runs even when the LiveData is null, so slot 0 follows the
                    // current view model rather than an earlier one.
                    updateLiveDataRegistration(0, viewModelShowUpper);


                    // A null view model, LiveData or value leaves the flag at false after
                    // safeUnbox.
                    if (viewModelShowUpper != null) {
                        // read viewModel.showUpper.getValue()
                        viewModelShowUpperGetValue = viewModelShowUpper.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUpper.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowUpperGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUpperGetValue);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.add
                        viewModelAdd = viewModel.getAdd();
                    }
                    // Slot 1 tracks the add LiveData under the same rules as slot 0.
                    updateLiveDataRegistration(1, viewModelAdd);


                    if (viewModelAdd != null) {
                        // read viewModel.add.getValue()
                        viewModelAddGetValue = viewModelAdd.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.add.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAddGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    // Slot 2 tracks the refreshing LiveData under the same rules.
                    updateLiveDataRegistration(2, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.getValue()
                        viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
            }
        }
        // Views are written only after all reads; the add icon gets the unboxed add flag through
        // goneUnless.
        if ((dirtyFlags & 0x32L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.ivAdd, androidxDatabindingViewDataBindingSafeUnboxViewModelAddGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // With resId null, the colour scheme adapter receives 0.
            com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxResId);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on full invalidation, which the constructor triggers, so the listener
            // is not reset on every value change.
            this.mboundView3.setOnRefreshListener(mCallback13);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Pushes the refreshing flag to the layout; e.g. when the view model sets refreshing
            // to false, the indicator stops.
            this.mboundView3.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.tvUpper, androidxDatabindingViewDataBindingSafeUnboxViewModelShowUpperGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.melmelia.easycrm.ui.organization.OrganizationListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local; with no view model set, a pull gesture does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onRefresh();
        }
    }
}

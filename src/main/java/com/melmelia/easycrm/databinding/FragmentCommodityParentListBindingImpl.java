/*
 * Concrete binding for the commodity-parent list layout that keeps a SwipeRefreshLayout and the
 * tvUpper view in step with a CommodityParentListViewModel and a color resource id. Setters and
 * LiveData changes OR bits into mDirtyFlags and request a rebind. executeBindings then copies and
 * clears those flags under the lock and updates only the views whose inputs changed. The view
 * model's showUpper and refreshing LiveData are observed in local slots 0 and 1 and re-registered
 * whenever the view model is read again. A swipe gesture goes through mCallback17 to
 * _internalCallbackOnRefresh, which calls the view model's onRefresh.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.modulebase.R;

public class FragmentCommodityParentListBindingImpl extends FragmentCommodityParentListBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its index in the bindings array that the constructor unpacks;
        // indexes 0, 1 and 2 are not listed because those views are found by their binding tags,
        // which the constructor clears afterwards.
        sViewsWithIds.put(R.id.rlTitle, 3);
        sViewsWithIds.put(R.id.tv_back, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.textView, 5);
        sViewsWithIds.put(R.id.iv_add, 6);
        sViewsWithIds.put(R.id.etSearch, 7);
        sViewsWithIds.put(R.id.rv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView2;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback17;

    public FragmentCommodityParentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each index from 0 to 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCommodityParentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count and matches the two LiveData slots handled in onFieldChange;
        // index 1 becomes tvUpper.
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
        // Stores this binding on the root so a later bind() on the same view returns this object.
        setRootTag(root);
        // listeners
        mCallback17 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        // Sets only bit 0x10, so the first executeBindings attaches the refresh listener and reads
        // every input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings (0x1b, 0x19, 0x1a, 0x14, 0x10) contains
                // 0x10, so this one bit forces a full pass; for example, 0x10 & 0x19 is 0x10,
                // which is nonzero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x10 left by the constructor before the
            // first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 5 match the ids passed to notifyPropertyChanged below; any other id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.commodity.parent.CommodityParentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResId(@Nullable java.lang.Integer ResId) {
        this.mResId = ResId;
        synchronized(this) {
            // Bit 0x4 is resId; executeBindings tests it through mask 0x14, so only the color
            // scheme is applied again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.commodity.parent.CommodityParentListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is the view model; it lies in both 0x19 and 0x1a, so a new view model
            // re-reads and re-registers both showUpper and refreshing.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is showUpper and slot 1 is refreshing, the same numbers used in
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowUpper((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowUpper(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowUpper, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true tells the base class
        // to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets new bits for the next pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer mResId = this.mResId;
        com.melmelia.easycrm.ui.commodity.parent.CommodityParentListViewModel mViewModel = this.mViewModel;
        int androidXDatabindingViewDatabindingSafeUnboxMResId = 0;
        boolean viewModelShowUpperGetValue = false;
        boolean viewModelRefreshingGetValue = false;
        java.lang.Boolean viewModelShowUpperGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowUpper = null;
        java.lang.Boolean viewModelRefreshingGetValue1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;

        // 0x1b is 0x10 | 0x8 | 0x2 | 0x1, so the view model is read only when it, one of its
        // LiveData fields, or a full rebind is pending.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                if (mViewModel != null) {
                    // read viewModel.showUpper
                    viewModelShowUpper = mViewModel.getShowUpper();
                }
                // Runs even when viewModelShowUpper is null, so slot 0 follows the current view
                // model rather than one it replaced.
                updateLiveDataRegistration(0, viewModelShowUpper);


                if (viewModelShowUpper != null) {
                    // read viewModel.showUpper.getValue()
                    viewModelShowUpperGetValue1 = viewModelShowUpper.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showUpper.getValue())
                viewModelShowUpperGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUpperGetValue1);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (mViewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = mViewModel.getRefreshing();
                }
                // Slot 1 follows the refreshing LiveData of the current view model, or none when
                // the view model is null.
                updateLiveDataRegistration(1, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.getValue()
                    viewModelRefreshingGetValue1 = viewModelRefreshing.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.getValue())
                viewModelRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGetValue1);
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(resId)
                androidXDatabindingViewDatabindingSafeUnboxMResId = androidx.databinding.ViewDataBinding.safeUnbox(mResId);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.mboundView2, androidXDatabindingViewDatabindingSafeUnboxMResId);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Guarded by 0x10, which only invalidateAll sets, so the listener is set once per full
            // rebind rather than on each change.
            this.mboundView2.setOnRefreshListener(mCallback17);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs when refreshing, the view model or a full rebind is dirty; a null value shows
            // as false.
            this.mboundView2.setRefreshing(viewModelRefreshingGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs on mask 0x19, which covers showUpper, the view model and a full rebind.
            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.tvUpper, viewModelShowUpperGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.melmelia.easycrm.ui.commodity.parent.CommodityParentListViewModel mViewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read into a local once, so a concurrent setViewModel cannot change it
        // between the check and the call; with no view model the refresh does nothing.
        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            mViewModel.onRefresh();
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

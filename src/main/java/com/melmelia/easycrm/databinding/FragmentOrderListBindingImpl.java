/*
 * Binds the order list screen's views to an OrderListVM and a resource id, and forwards
 * pull-to-refresh to the view model. setResId and setViewModel store a value, set a bit in
 * mDirtyFlags and request a rebind, while a change in the view model's refreshing LiveData sets a
 * bit through onFieldChange. executeBindings then takes and clears those bits under the object's
 * lock and updates only the SwipeRefreshLayout properties whose bits are set. The refresh listener
 * is attached once, on a full invalidation, and looks up mViewModel only when a swipe happens.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.modulebase.R;

public class FragmentOrderListBindingImpl extends FragmentOrderListBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 10 hold views with ids but no binding expression; slots 0 and 1 are absent
        // here and are cast below to the root LinearLayout and the SwipeRefreshLayout.
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 2);
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_add, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.filterView, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_search, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_filter, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.time_view, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback15;

    public FragmentOrderListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentOrderListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 holds the refreshing LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.melmelia.easycrm.view.SearchEditText) bindings[7]
            , (com.melmelia.easycrm.view.filter.FilterView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.melmelia.easycrm.view.TimeSelectView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        // Runs after mCallback15 exists, so the first pass, with flag 0x8, can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask in executeBindings (0xa, 0x8 and 0xd), so one pass
                // rewrites every bound property.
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
        // These ids match the ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false, and a wrong type for a known id throws ClassCastException at the cast.
        if (3 == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.orderList.OrderListVM) variable);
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
            // 0x2 falls only in mask 0xa, so the next pass reapplies the color scheme but not the
            // refreshing state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.orderList.OrderListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in mask 0xd, so the next pass re-reads the new view model's refreshing
            // LiveData and moves the observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive with fieldId 0; setting 0x1 and returning true makes the
            // base class schedule a rebind that re-reads the Boolean.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means bits set by a setter during this pass
            // are kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer resId = mResId;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        int androidxDatabindingViewDataBindingSafeUnboxResId = 0;
        com.melmelia.easycrm.ui.orderList.OrderListVM viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = false;

        // 0xa is 0x2 (resId) or 0x8 (full pass); safeUnbox maps a null resId to 0.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(resId)
                    androidxDatabindingViewDataBindingSafeUnboxResId = androidx.databinding.ViewDataBinding.safeUnbox(resId);
        }
        if ((dirtyFlags & 0xdL) != 0) {



                    // With no view model the LiveData stays null, the registration below drops any
                    // observer on the old one, and safeUnbox gives false. Example:
                    // setViewModel(null) leaves flags at 0x4, 0x4 & 0xd is nonzero, so
                    // setRefreshing(false) runs.
                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    // Must come before getValue so later changes come back through onFieldChange;
                    // LiveData is only observed once a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelRefreshing);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxResId);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener never needs rebinding when the view model changes, because the callback
            // reads mViewModel at swipe time.
            this.mboundView1.setOnRefreshListener(mCallback15);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshing);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melmelia.easycrm.ui.orderList.OrderListVM viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because mCallback15 is the only callback routed here; with no
        // view model the swipe is ignored.
        if (viewModelJavaLangObjectNull) {



            viewModel.onRefresh();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshing
        flag 1 (0x2L): resId
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

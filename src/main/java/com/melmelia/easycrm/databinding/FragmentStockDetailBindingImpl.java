/*
 * Connects the stock detail layout to a StockDetailVM: the refresh container's spinner follows the
 * view model's refreshing LiveData, its colours follow the resId variable, and a pull calls the
 * view model's onRefresh. Setters and the LiveData observer only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the instance lock and
 * pushes only the affected values. The constructor finds the views, builds the callback and then
 * invalidates everything, so the first pass attaches the listener and applies every value.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmelia.easycrm.generated.callback.OnRefreshListener;
import com.melmelia.modulebase.R;

public class FragmentStockDetailBindingImpl extends FragmentStockDetailBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots 2 to 6 of the bindings array; slots 0 and 1 are the root
        // and refresh container, found by their binding tags. tv_back resolves through the
        // modulebase R class, the rest through the easycrm one.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 2);
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.textView, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tsv, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The SwipeRefreshLayout in slot 1, the only view whose state this class changes after
     * construction.
     */
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener mCallback19;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentStockDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the refresh container and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentStockDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, used for the refreshing LiveData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.melmelia.easycrm.view.TimeSelectView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback19 = new OnRefreshListener(this, 1);
        // Must run after mCallback19 is built, because the pass it schedules attaches that
        // listener; its 0x8 replaces the initial -1 flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means refresh all: both masks 0xa and 0xd include it, and it alone
                // reattaches the refresh listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts; there are no included layouts to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 5 match those the setters pass to notifyPropertyChanged; other ids return
        // false, and a value of the wrong type fails the cast.
        if (3 == variableId) {
            setResId((Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.stock.detail.StockDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResId(@Nullable Integer ResId) {
        this.mResId = ResId;
        synchronized(this) {
            // Bit 0x2 falls only under mask 0xa, so a new resId reapplies the colours and leaves
            // the spinner and listener alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.stock.detail.StockDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls under mask 0xd, so the next pass reads getRefreshing from the new view
            // model and moves the observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field: the refreshing LiveData registered in
                // executeBindings.
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // A LiveData change arrives with field id 0; returning true makes the base class request a
        // rebind, which then sees bit 0x1.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Taking and clearing the flags together means a setter that runs while views are
            // updated leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resId = mResId;
        com.melmelia.easycrm.ui.stock.detail.StockDetailVM viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxResId = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue = null;
        boolean viewModelRefreshingGetValue = false;

        // Mask 0xa is resId (0x2) or refresh all (0x8); safeUnbox turns a null resId into 0.
        if ((dirtyFlags & 0xaL) != 0) {
            // read resId
            androidxDatabindingViewDataBindingSafeUnboxResId = androidx.databinding.ViewDataBinding.safeUnbox(resId);
        }
        // Mask 0xd is the refreshing value (0x1), a new view model (0x4) or refresh all (0x8).
        // With no view model the LiveData stays null, its registration is dropped and the spinner
        // value falls back to false.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getRefreshing();
                }
                // Registering again on each pass ties slot 0 to the current view model's LiveData,
                // so a replaced view model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelRefreshing);


                // read viewModel.refreshing.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue = viewModelRefreshing != null ? viewModelRefreshing.getValue() : null;

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.getValue())
                viewModelRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGetValue);
        }
        // For example, after setViewModel alone the flags are 0x4: 0x4 & 0xa is 0, so colours are
        // skipped, while 0x4 & 0xd is 4, so the spinner is set.
        if ((dirtyFlags & 0xaL) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxResId);
        }
        // The listener is attached only on a full refresh; since the callback reads mViewModel
        // when fired, swapping the view model needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnRefreshListener(mCallback19);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setRefreshing(viewModelRefreshingGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // Read at the moment of the pull, not when the listener was attached; with no view model
        // the pull calls nothing.
        com.melmelia.easycrm.ui.stock.detail.StockDetailVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onRefresh();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshing
        flag 1 (0x2L): resId
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

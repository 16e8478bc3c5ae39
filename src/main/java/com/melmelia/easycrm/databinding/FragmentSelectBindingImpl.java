/*
 * Binds the fragment_select layout to a SelectVM and a colour resource id. Setting a variable, or
 * a change in either of the view model's two LiveData values, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits and updates only the views
 * whose inputs changed: the SwipeRefreshLayout's colours, refreshing state and refresh listener,
 * and tvUpper through goneUnless. A pull to refresh comes back through mCallback7 into
 * _internalCallbackOnRefresh, which calls the view model's onRefresh. The bits are 0x1 for
 * showUpper, 0x2 for refreshing, 0x4 for resId, 0x8 for viewModel and 0x10 for a full
 * invalidation.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.BR;
import com.melmelia.modulebase.R;

public class FragmentSelectBindingImpl extends FragmentSelectBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 (root, tvUpper, SwipeRefreshLayout) carry bound expressions and are located
        // by their binding tags, so the id map starts at slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 3);
        sViewsWithIds.put(R.id.tv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_new, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_search, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_bottom, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_sure, 11);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView2;
    /**
     * A single listener object reused for every bind; its source id 1 is what
     * _internalCallbackOnRefresh receives.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback7;

    public FragmentSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches showUpper and slot 1 watches refreshing, matching the
        // ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.melmelia.easycrm.view.SearchEditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        // tvUpper carries a bound expression, so its lookup tag is cleared just like the root's.
        this.tvUpper.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first executeBindings, which sees bit 0x10, can
        // attach it.
        mCallback7 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set; every mask in executeBindings includes 0x10, so a full
                // invalidation updates all views and re-attaches the refresh listener.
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
        boolean variableSet = true;
        if (3 == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.create.select.SelectVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResId(@Nullable java.lang.Integer ResId) {
        this.mResId = ResId;
        // Bit 0x4 limits the next bind to the colour scheme; notifyPropertyChanged(3) tells
        // listeners of this binding that resId changed.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.melmelia.easycrm.ui.create.select.SelectVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next bind read both LiveData objects from the new model, so their
            // observers move from the old model to the new one.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowUpper((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowUpper(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowUpper, int fieldId) {
        // Only a change of the LiveData value itself (BR._all) sets the bit; returning true makes
        // the base class request a rebind.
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
        // The bits are copied and cleared under the lock, so a change arriving during this bind
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resId = mResId;
        com.melmelia.easycrm.ui.create.select.SelectVM viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxResId = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowUpper = null;
        java.lang.Boolean viewModelRefreshingGetValue = null;
        boolean viewModelShowUpperGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        boolean viewModelRefreshingGetValueBoolean = false;

        // Example: after setViewModel only 0x8 is set. 0x8 & 0x19 and 0x8 & 0x1a are both
        // non-zero, so both LiveData objects are read again. 0x8 & 0x14 is zero, so the colours
        // are left alone.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showUpper
                        viewModelShowUpper = viewModel.getShowUpper();
                    }
                    // Runs even when viewModel is null, in which case the old observer in slot 0
                    // is dropped. LiveData changes are observed only once a lifecycle owner is set
                    // on the binding.
                    updateLiveDataRegistration(0, viewModelShowUpper);


                    // With no model or LiveData the value stays false, and safeUnbox also turns a
                    // null value into false.
                    if (viewModelShowUpper != null) {
                        // read viewModel.showUpper.getValue()
                        viewModelShowUpperGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUpper.getValue());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    updateLiveDataRegistration(1, viewModelRefreshing);


                    // A null model, LiveData or value leaves this null, which safeUnbox below
                    // turns into false, so setRefreshing receives false.
                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.getValue()
                        viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.refreshing.getValue())
                    viewModelRefreshingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
            }
        }
        // A null resId unboxes to 0, and that 0 is what colorSchemeResources receives.
        if ((dirtyFlags & 0x14L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(resId)
            androidxDatabindingViewDataBindingSafeUnboxResId = androidx.databinding.ViewDataBinding.safeUnbox(resId);
        }

        if ((dirtyFlags & 0x14L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxResId);
        }
        // The listener only needs attaching on a full invalidation; later binds leave it in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnRefreshListener(mCallback7);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setRefreshing(viewModelRefreshingGetValueBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.tvUpper, viewModelShowUpperGetValue);
        }
    }
    // callback impl for 1
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        com.melmelia.easycrm.ui.create.select.SelectVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // With no view model set, the pull is ignored here and onRefresh is not called.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onRefresh();
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x10 before the
     * first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

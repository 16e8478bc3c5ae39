/*
 * Wires the layout's SwipeRefreshLayout to MenuPermissionsVM. A pull calls onRefresh, the spinner
 * follows the view model's refreshing LiveData, and the Integer variable goes to
 * colorSchemeResources. Setters and LiveData changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, then updates only the parts whose
 * bits are set.
 */
package com.melmelia.easycrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.melmelia.modulebase.R;

public class FragmentMenuPermissionsContentBindingImpl extends FragmentMenuPermissionsContentBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Unqualified R is the base module's class, so tv_back and tv_title come from there. Slots
        // 0 and 1, the root and the refresh layout, are found by binding tags instead.
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 2);
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_save, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback21;

    public FragmentMenuPermissionsContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMenuPermissionsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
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
        mCallback21 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        // Must run after mCallback21 exists, because the first executeBindings attaches it to the
        // refresh layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It falls inside both masks used in executeBindings,
                // so everything is recomputed and the listener is attached.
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
        // Id 3 is the id setResId reports through notifyPropertyChanged, and 5 matches
        // setViewModel. Any other id changes nothing and returns false.
        if (3 == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.role.menu.MenuPermissionsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResId(@Nullable Integer ResId) {
        // Bit 0x2 makes the next pass call colorSchemeResources again.
        this.mResId = ResId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.role.menu.MenuPermissionsVM ViewModel) {
        // Bit 0x4 makes the next pass read refreshing from the new view model and move the
        // LiveData observer to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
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
    private boolean onChangeViewModelRefreshing(MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a new LiveData value, and bit 0x1 reruns only the refreshing
            // step.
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
        // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits and
        // triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resId = mResId;
        int resIdSafeUnbox = 0;
        com.melmelia.easycrm.ui.role.menu.MenuPermissionsVM viewModel = mViewModel;
        MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        java.lang.Boolean viewModelRefreshingGetValue = null;
        boolean viewModelRefreshingSafeUnbox = false;

        // 0xa is 0x8 | 0x2, so this runs for a full rebind or a new resId. A null resId unboxes to
        // 0.
        if ((dirtyFlags & 0xaL) != 0) {
            resIdSafeUnbox = ViewDataBinding.safeUnbox(resId);
        }
        // 0xd is 0x8 | 0x4 | 0x1. Example: after setViewModel alone the flags are 0x4; 0x4 & 0xd
        // is nonzero, so this block runs, while 0x4 & 0xa is 0, so colorSchemeResources is
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getRefreshing();
                }
                // This is called even with null, which drops the observer left on the previous
                // LiveData. Later values arrive through onFieldChange slot 0.
                updateLiveDataRegistration(0, viewModelRefreshing);

                if (viewModelRefreshing != null) {
                    // read ViewModel.refreshing.getValue()
                    viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                }

            // A missing view model or unset value unboxes to false, hiding the spinner.
            viewModelRefreshingSafeUnbox = ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.mboundView1, resIdSafeUnbox);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener is set only on a full rebind, so it is attached once rather than on
            // every change.
            this.mboundView1.setOnRefreshListener(mCallback21);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setRefreshing(viewModelRefreshingSafeUnbox);
        }
    }
    /**
     * Reached through mCallback21 on a pull. With no view model set, the pull triggers nothing
     * from the binding.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // ViewModel
        com.melmelia.easycrm.ui.role.menu.MenuPermissionsVM viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshing
        flag 1 (0x2L): resId
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

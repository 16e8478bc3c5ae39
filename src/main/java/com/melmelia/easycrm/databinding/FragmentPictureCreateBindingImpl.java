/*
 * Drives the picture create layout from a resource id and a CommodityListVM, and wraps the
 * included shop popup binding. Setters and the observed refreshing LiveData each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the views whose inputs changed. The included binding is invalidated, checked,
 * given the lifecycle owner and rebound alongside this one. A swipe on the refresh layout comes
 * back through _internalCallbackOnRefresh, which calls onRefresh on whichever view model is
 * current at that moment.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.commodity.CommodityListVM;

public class FragmentPictureCreateBindingImpl extends FragmentPictureCreateBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 slots: the root at 0, the id-less refresh layout at 1, rlPopShop at 2, the included
        // popup at 3 and ten ids at 4 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The popup layout is included inside slot 2, and its binding object is stored in slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"pop_select_ptype_shop"},
            new int[] {3},
            new int[] {com.melmelia.easycrm.R.layout.pop_select_ptype_shop});
        sViewsWithIds = new android.util.SparseIntArray();
        // The imported R is the app's, so tv_back and tv_title are written with the base module's
        // R.
        sViewsWithIds.put(R.id.rl_title, 4);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_back, 5);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tvClass, 7);
        sViewsWithIds.put(R.id.etSearch, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.rl_product, 10);
        sViewsWithIds.put(R.id.ivShop, 11);
        sViewsWithIds.put(R.id.tvTotalQty, 12);
        sViewsWithIds.put(R.id.tvSize, 13);
        sViewsWithIds.put(R.id.tvSure, 14);
    }
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    @NonNull
    private final com.melmelia.easycrm.databinding.PopSelectPtypeShopBinding mboundView2;
    /**
     * A single listener instance, created once in the constructor and attached whenever the 0x8
     * bit is set.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback6;

    public FragmentPictureCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPictureCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed field, the refreshing LiveData at local field 0. Slot 0, the root,
        // becomes rlParent.
        super(bindingComponent, root, 1
            , (com.melmelia.easycrm.view.SearchEditText) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melmelia.easycrm.databinding.PopSelectPtypeShopBinding) bindings[3];
        // Registering the included binding lets this binding drive its rebinds.
        setContainedBinding(this.mboundView2);
        this.rlParent.setTag(null);
        this.rlPopShop.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this listener when the shared callback method is called.
        mCallback6 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone marks a full rebind; every mask in executeBindings includes it, so all
                // views refresh.
                mDirtyFlags = 0x8L;
        }
        // The popup must be invalidated too, or its views would keep stale values.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending for this one as well.
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 goes to setResId and id 5 to setViewModel; any other id returns false so the caller
        // knows it was not handled.
        if (3 == variableId) {
            setResId((Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((CommodityListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResId(@Nullable Integer ResId) {
        this.mResId = ResId;
        synchronized(this) {
            // 0x2 (resId) is in mask 0xa, so only the color scheme is redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable CommodityListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 (viewModel) is in mask 0xd, which re-reads refreshing and re-registers its
            // observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData in the included layout follows the same lifecycle.
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the refreshing LiveData registered in executeBindings.
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // Returning true tells the base class a rebind is needed; the 0x1 bit is in mask 0xd, so
        // only setRefreshing is redone.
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
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // rebind sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resId = mResId;
        java.lang.Boolean viewModelRefreshingGetValue = null;
        int resIdInt0 = 0;
        int androidxSwiperefreshlayoutBindingAdapterRefreshColorSchemeColors = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        boolean viewModelRefreshingGetValueInt1 = false;
        com.melmelia.easycrm.ui.commodity.CommodityListVM viewModel = mViewModel;

        // 0xa = 0x8 | 0x2: runs on a full rebind or a new resId. A null resId unboxes to 0.
        if ((dirtyFlags & 0xaL) != 0) {



                // read integer.primitives.safeUnbox(resId)
                resIdInt0 = androidx.databinding.ViewDataBinding.safeUnbox(resId);


                androidxSwiperefreshlayoutBindingAdapterRefreshColorSchemeColors = resIdInt0;
        }
        // 0xd = 0x8 | 0x4 | 0x1: runs on a full rebind, a new view model or a refreshing change.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getRefreshing();
                }
                // With a null view model this passes null, which drops the observer on the
                // previous LiveData, and refreshing then unboxes to false.
                updateLiveDataRegistration(0, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.getValue()
                    viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                }


                // read viewModel.refreshing.getValue().booleanValue()
                viewModelRefreshingGetValueInt1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The resource id goes to the app's adapter for the refresh layout's color scheme.
            com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.mboundView1, androidxSwiperefreshlayoutBindingAdapterRefreshColorSchemeColors);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind, since the listener instance never changes.
            this.mboundView1.setOnRefreshListener(mCallback6);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: with viewModel null or refreshing holding null, safeUnbox gives false and
            // the spinner is turned off.
            this.mboundView1.setRefreshing(viewModelRefreshingGetValueInt1);
        }
        // Runs the popup's pending bindings after this layout's own.
        executeBindingsOn(mboundView2);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnRefresh(int sourceId) {
        // The view model is read at the moment of the swipe, not when the listener was attached,
        // so a later setViewModel takes effect.
        com.melmelia.easycrm.ui.commodity.CommodityListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            // With no view model set, the swipe calls nothing.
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

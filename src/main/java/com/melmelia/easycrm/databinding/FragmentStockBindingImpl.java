/*
 * Drives the stock screen's views from a StockVM and a colour resource id. Five MutableLiveData on
 * the view model (qty, check, refreshing, showUpper and total) are registered in local slots 0 to
 * 4. When one changes, onFieldChange sets that slot's bit in mDirtyFlags, and the next
 * executeBindings re-reads only the values behind set bits. Setting resId or viewModel sets bit
 * 0x20 or 0x40, while invalidateAll sets 0x80, which every mask in executeBindings includes. A
 * pull-to-refresh goes through mCallback9 into _internalCallbackOnRefresh, which calls onRefresh
 * on whatever view model is current at that moment.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

/**
 * Implements the Listener interface so that mCallback9 can route refresh events back into this
 * instance.
 */
public class FragmentStockBindingImpl extends FragmentStockBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 through 4 are views bound by expressions: rlParent, tvUpper, tvQty, tvTotal and
        // the SwipeRefreshLayout. Id-mapped views fill 5 through 24. tv_title's id is read from
        // com.melmelia.modulebase.R, the imported R, and the rest are qualified with
        // com.melmelia.easycrm.R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ll_auth, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_setting, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_search, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_search, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_barcode, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ll_condition, 12);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_sort, 13);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_sort, 14);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_sort_arrow, 15);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_structure, 16);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_structure, 17);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_filter, 18);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.v_line, 19);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.filterView, 20);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_stock, 21);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_qty_title, 22);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_total_title, 23);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 24);
    }
    // views
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView4;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback9;
    /**
     * Bit map: 0x1 qty, 0x2 check, 0x4 refreshing, 0x8 showUpper, 0x10 total, 0x20 resId, 0x40
     * viewModel, 0x80 full rebind. All bits start set, but the constructor's invalidateAll
     * replaces them with 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots, 0 through 24: five expression-bound views in slots 0 to 4 and twenty id-mapped
        // views in slots 5 to 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one observer slot per LiveData, matching cases 0 to 4 in onFieldChange
        // and the five updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
            , (com.melmelia.easycrm.view.SearchEditText) bindings[10]
            , (com.melmelia.easycrm.view.filter.FilterView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[19]
            );
        // Slot 4, the SwipeRefreshLayout, has no public field; only executeBindings touches it,
        // setting its colour scheme, refreshing state and refresh listener.
        this.mboundView4 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Tags on the expression-bound views are cleared once each is stored.
        this.rlParent.setTag(null);
        this.tvQty.setTag(null);
        this.tvTotal.setTag(null);
        this.tvUpper.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        // Runs after mCallback9 is built, so the 0x80 pass scheduled here installs a non-null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough: every block in executeBindings tests a mask containing it,
                // so all values are recomputed and the refresh listener is set again.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, from a setter, a LiveData change or invalidateAll, counts as
            // pending until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 goes to setResId and id 5 to setViewModel, the same ids those setters pass to
        // notifyPropertyChanged; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (3 == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.stock.StockVM) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResId(@Nullable Integer ResId) {
        // Stored first, then flagged with 0x20, which selects only the resId unboxing and the
        // colorSchemeResources call on the next pass.
        this.mResId = ResId;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners on this binding of property 3, then schedules the pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.stock.StockVM ViewModel) {
        // Bit 0x40 is part of every LiveData mask, so a new model, or null, causes all five
        // LiveData to be re-read and re-registered on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; any
        // other value returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQty((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCheck((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowUpper((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQty(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQty, int fieldId) {
        // Only fieldId 0 counts as a change of the LiveData's value; returning true tells the
        // caller a rebind is needed, while other ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for check with bit 0x2; refreshing, showUpper and total below use 0x4, 0x8 and
     * 0x10.
     */
    private boolean onChangeViewModelCheck(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowUpper(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowUpper, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals and used for the rest of the pass.
        java.lang.Integer resId = mResId;
        java.lang.String viewModelQtyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotal = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCheck = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQty = null;
        com.melmelia.easycrm.ui.stock.StockVM viewModel = mViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxResId = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowUpper = null;
        java.lang.Boolean viewModelCheckGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCheckGetValue = false;
        java.lang.String viewModelTotalGetValue = null;
        boolean viewModelRefreshingGetValue = false;
        boolean viewModelShowUpperGetValue = false;
        boolean notSafeUnboxViewModelCheckGetValue = false;

        // 0xc1 covers a full rebind, a new viewModel or a qty change. With a null viewModel,
        // viewModelQty stays null, slot 0 is registered with null and tvQty gets null text.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.qty
                    viewModelQty = viewModel.getQty();
                }
                // Points slot 0 at the current qty LiveData, or at null, so later changes to it
                // reach onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelQty);


                if (viewModelQty != null) {
                    // read viewModel.qty.getValue()
                    viewModelQtyGetValue = viewModelQty.getValue();
                }
        }
        // Example: if check holds null or the model is null, safeUnbox gives false and llAuth
        // receives true; if check holds true, llAuth receives false.
        if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.check
                    viewModelCheck = viewModel.getCheck();
                }
                updateLiveDataRegistration(1, viewModelCheck);


                if (viewModelCheck != null) {
                    // read viewModel.check.getValue()
                    viewModelCheckGetValue = viewModelCheck.getValue();
                }


                // read safeUnbox(viewModel.check.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCheckGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckGetValue);
                // read !safeUnbox(viewModel.check.getValue())
                notSafeUnboxViewModelCheckGetValue = !androidxDatabindingViewDataBindingSafeUnboxViewModelCheckGetValue;
        }
        // 0xa0 covers a full rebind or a new resId; a null resId unboxes to 0.
        if ((dirtyFlags & 0xa0L) != 0) {

                // read safeUnbox(resId)
                androidxDatabindingViewDataBindingSafeUnboxResId = androidx.databinding.ViewDataBinding.safeUnbox(resId);
        }
        // If the model or its refreshing LiveData is null, or the value is null, the refreshing
        // value stays false.
        if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getRefreshing();
                }
                updateLiveDataRegistration(2, viewModelRefreshing);


                if (viewModelRefreshing != null) {
                    // read safeUnbox(viewModel.refreshing.getValue())
                    viewModelRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshing.getValue());
                }
        }
        // Same handling for showUpper: any null along the way yields false.
        if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showUpper
                    viewModelShowUpper = viewModel.getShowUpper();
                }
                updateLiveDataRegistration(3, viewModelShowUpper);


                if (viewModelShowUpper != null) {
                    // read safeUnbox(viewModel.showUpper.getValue())
                    viewModelShowUpperGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUpper.getValue());
                }
        }
        // 0xd0 covers a full rebind, a new viewModel or a total change; a null anywhere leaves the
        // text null.
        if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.total
                    viewModelTotal = viewModel.getTotal();
                }
                updateLiveDataRegistration(4, viewModelTotal);


                if (viewModelTotal != null) {
                    // read viewModel.total.getValue()
                    viewModelTotalGetValue = viewModelTotal.getValue();
                }
        }
        // Views are written only after all reads, each under the same mask as the value it shows,
        // so a change to total alone (0x10) leaves llAuth, tvQty, tvUpper and the refresh view
        // untouched.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.llAuth, notSafeUnboxViewModelCheckGetValue);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Receives 0 when resId is null.
            com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxResId);
        }
        // Set only on a full rebind; the callback looks up mViewModel when it fires, so a new
        // model needs no new listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView4.setOnRefreshListener(mCallback9);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Keeps the refresh indicator in step with viewModel.refreshing; false when that value
            // is unavailable.
            this.mboundView4.setRefreshing(viewModelRefreshingGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Passes the raw String, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQty, viewModelQtyGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelTotalGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Uses the unboxed showUpper value, false when it is unavailable.
            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.tvUpper, viewModelShowUpperGetValue);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        com.melmelia.easycrm.ui.stock.StockVM viewModel = mViewModel;



        // mViewModel is read when the refresh fires, not when the listener was set; with no view
        // model the event does nothing, and sourceId is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelJavaLangObjectNull1 = (viewModel) != (null);
            if (viewModelJavaLangObjectNull1) {




                viewModel.onRefresh();
            }
        }
    }
}

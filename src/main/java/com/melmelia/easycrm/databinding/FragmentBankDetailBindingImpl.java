/*
 * Keeps the fragment_bank_detail views in step with a BankDetailVM and a colour resource id.
 * Setters and LiveData change callbacks each OR one bit into mDirtyFlags and schedule a rebind.
 * executeBindings then takes those bits and updates only the affected views: three total TextViews
 * from the total, inTotal and payTotal strings, the swipe-refresh spinner from refreshing, and its
 * colours from resId. A refresh swipe reaches _internalCallbackOnRefresh through mCallback11, and
 * that method forwards to the view model that is current at that moment.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class FragmentBankDetailBindingImpl extends FragmentBankDetailBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids that no expression touches get slots 5 to 9; slots 0 to 4 are the root
        // LinearLayout, tvIn, tvOut, tvTotal and the SwipeRefreshLayout, which are found by their
        // tags.
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 5);
        // tv_back is resolved through the imported modulebase R; the other ids use the easycrm R
        // by full name.
        sViewsWithIds.put(R.id.tv_back, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.textView, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tsv, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView4;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback11;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBankDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each of indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBankDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves one observer slot for each LiveData field: 0 total, 1 inTotal, 2 payTotal and
        // 3 refreshing.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.melmelia.easycrm.view.TimeSelectView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvIn.setTag(null);
        this.tvOut.setTag(null);
        this.tvTotal.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        // This replaces the all-ones starting value with 0x40, which every mask in executeBindings
        // includes, so the first pass binds every view and sets the refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 total, 0x2 inTotal, 0x4 payTotal, 0x8 refreshing, 0x10 resId,
                // 0x20 viewModel and 0x40 full rebind; assigning here, rather than ORing, drops
                // pending bits that 0x40 already covers.
                mDirtyFlags = 0x40L;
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
        // Ids 3 and 5 select resId and viewModel; any other id returns false and changes nothing.
        // A value of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.report.bank.BankDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResId(@Nullable java.lang.Integer ResId) {
        this.mResId = ResId;
        synchronized(this) {
            // 0x10 matches only the 0x50 mask, so a new resId re-applies the colours and leaves
            // the texts and spinner alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.report.bank.BankDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in the 0x61, 0x62, 0x64 and 0x68 masks, so a new view model re-reads all
            // four LiveData fields but leaves the colours alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot passed to updateLiveDataRegistration; an unknown slot returns
        // false and asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelInTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPayTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotal, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData value changed; for example, a new total ORs in 0x1, and
            // only tvTotal is set again on the next pass.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelInTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInTotal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPayTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPayTotal, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Reading and clearing the flags under the lock keeps changes made during this pass
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resId = mResId;
        int androidxDatabindingViewDataBindingSafeUnboxResId = 0;
        com.melmelia.easycrm.ui.report.bank.BankDetailVM viewModel = mViewModel;
        java.lang.String viewModelTotalGetValue = null;
        java.lang.String viewModelInTotalGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInTotal = null;
        java.lang.String viewModelPayTotalGetValue = null;
        java.lang.Boolean viewModelRefreshingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotal = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPayTotal = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;

        // 0x6f joins the four LiveData masks, which share the 0x60 bits for a new view model or a
        // full rebind.
        if ((dirtyFlags & 0x6fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.total
                        viewModelTotal = viewModel.getTotal();
                    }
                    // This moves the slot 0 observer to the current total LiveData, or clears it
                    // when there is no view model.
                    updateLiveDataRegistration(0, viewModelTotal);


                    if (viewModelTotal != null) {
                        // read viewModel.total.getValue()
                        viewModelTotalGetValue = viewModelTotal.getValue();
                    }
            }
            // 0x62 covers inTotal changes (0x2) and a new view model or full rebind (0x60).
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inTotal
                        viewModelInTotal = viewModel.getInTotal();
                    }
                    updateLiveDataRegistration(1, viewModelInTotal);


                    if (viewModelInTotal != null) {
                        // read viewModel.inTotal.getValue()
                        viewModelInTotalGetValue = viewModelInTotal.getValue();
                    }
            }
            // 0x64 covers payTotal changes (0x4) and a new view model or full rebind.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.payTotal
                        viewModelPayTotal = viewModel.getPayTotal();
                    }
                    updateLiveDataRegistration(2, viewModelPayTotal);


                    if (viewModelPayTotal != null) {
                        // read viewModel.payTotal.getValue()
                        viewModelPayTotalGetValue = viewModelPayTotal.getValue();
                    }
            }
            // 0x68 covers refreshing changes (0x8) and a new view model or full rebind.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    updateLiveDataRegistration(3, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.getValue()
                        viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(resId)
                androidxDatabindingViewDataBindingSafeUnboxResId = androidx.databinding.ViewDataBinding.safeUnbox(resId);
        }
        // Only a full rebind sets the listener, because mCallback11 is final and never changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView4.setOnRefreshListener(mCallback11);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // safeUnbox turns a null resId into 0, and that 0 is passed to colorSchemeResources.
            com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.mboundView4, (int) (androidxDatabindingViewDataBindingSafeUnboxResId));
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // A null view model or value unboxes to false, so the spinner stops.
            this.mboundView4.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGetValue));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // A null string, from a missing view model or an unset value, is passed to setText as
            // is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIn, viewModelInTotalGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOut, viewModelPayTotalGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // tvTotal follows total, not inTotal or payTotal; each TextView has its own mask, so
            // one changed sum resets one view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelTotalGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId) {
        // The view model is read when the swipe happens, so the latest setViewModel receives the
        // refresh; sourceId is not used.
        com.melmelia.easycrm.ui.report.bank.BankDetailVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the swipe is ignored and the spinner state is left unchanged.
        if (viewModelJavaLangObjectNull) {



            viewModel.onRefresh();
        }
    }
}

/*
 * Keeps the fragment_bank views in step with a BankVM and a colour resource id. Setters and
 * LiveData change callbacks each OR one bit into mDirtyFlags and ask for a rebind. executeBindings
 * then takes the flags and updates only the views whose bits are set: the swipe-refresh spinner
 * from refreshing, the visibility of tvUpper from showUpper, and the spinner colours from resId. A
 * swipe on the SwipeRefreshLayout reaches _internalCallbackOnRefresh through mCallback16, and that
 * method forwards to the view model that is current at that moment.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class FragmentBankBindingImpl extends FragmentBankBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids that no expression touches get fixed slots 3 to 8 in the bindings array;
        // slots 0 to 2 are the root LinearLayout, tvUpper and the SwipeRefreshLayout, which are
        // found by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 3);
        // tv_back is resolved through the imported modulebase R, while the other ids use the
        // easycrm R by full name.
        sViewsWithIds.put(R.id.tv_back, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.textView, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_sum, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_summary_title, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView2;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback16;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each of indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves two observer slots: slot 0 for showUpper and slot 1 for refreshing.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvUpper.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        // This replaces the all-ones starting value with 0x10, which every mask in executeBindings
        // includes, so the first pass binds every view and sets the refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 showUpper changed, 0x2 refreshing changed, 0x4 resId, 0x8
                // viewModel and 0x10 full rebind; assigning here, rather than ORing, drops pending
                // bits that 0x10 already covers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left from a change that has not been bound yet counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3 and 5 are the resId and viewModel variables; any other id returns false and
        // changes nothing. A value of the wrong type throws ClassCastException at the cast.
        if (3 == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.report.bank.BankVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResId(@Nullable java.lang.Integer ResId) {
        this.mResId = ResId;
        synchronized(this) {
            // 0x4 matches only the 0x14 mask, so a new resId re-applies the colour scheme and
            // touches no other view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.report.bank.BankVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 falls in the 0x19 and 0x1a masks, so a new view model re-reads and re-observes
            // both LiveData fields but leaves the colours alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: 0 for showUpper, 1 for
        // refreshing. An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowUpper((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowUpper(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowUpper, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole value changed; any other id returns false and asks for no
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
                    mDirtyFlags |= 0x2L;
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
            // Reading and clearing the flags under the lock means a change made during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resId = mResId;
        int androidxDatabindingViewDataBindingSafeUnboxResId = 0;
        java.lang.Boolean viewModelShowUpperGetValue = null;
        com.melmelia.easycrm.ui.report.bank.BankVM viewModel = mViewModel;
        java.lang.Boolean viewModelRefreshingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowUpper = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;

        // 0x1b joins the two LiveData masks: 0x19 (showUpper, viewModel, full) and 0x1a
        // (refreshing, viewModel, full).
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showUpper
                        viewModelShowUpper = viewModel.getShowUpper();
                    }
                    // This moves the slot 0 observer to the current LiveData. With a null view
                    // model it passes null and clears the slot, and the value stays null.
                    updateLiveDataRegistration(0, viewModelShowUpper);


                    if (viewModelShowUpper != null) {
                        // read viewModel.showUpper.getValue()
                        viewModelShowUpperGetValue = viewModelShowUpper.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    updateLiveDataRegistration(1, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.getValue()
                        viewModelRefreshingGetValue = viewModelRefreshing.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(resId)
                androidxDatabindingViewDataBindingSafeUnboxResId = androidx.databinding.ViewDataBinding.safeUnbox(resId);
        }
        // Only a full rebind sets the listener, because mCallback16 is final and never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnRefreshListener(mCallback16);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // safeUnbox turns a null resId into 0; for example, with no resId set, 0 is passed to
            // colorSchemeResources.
            com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.mboundView2, (int) (androidxDatabindingViewDataBindingSafeUnboxResId));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null view model or LiveData value unboxes to false, so the spinner stops.
            this.mboundView2.setRefreshing(androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGetValue));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null showUpper unboxes to false, which is passed to goneUnless for tvUpper.
            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.tvUpper, androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowUpperGetValue));
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId) {
        // The view model is read when the swipe happens, not when the listener was set, so the
        // latest setViewModel wins. sourceId is not used here.
        com.melmelia.easycrm.ui.report.bank.BankVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the swipe is ignored and the spinner state is left unchanged.
        if (viewModelJavaLangObjectNull) {



            viewModel.onRefresh();
        }
    }
}

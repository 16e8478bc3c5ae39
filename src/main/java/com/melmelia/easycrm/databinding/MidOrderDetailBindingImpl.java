/*
 * Binds an order-detail summary view to an OrderDetailVM. Three LiveData booleans go to goneUnless
 * for the root layout and two groups, and four strings plus an order-detail value fill five text
 * views. Setting the view model, or any change in an observed LiveData, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears the flags. It re-reads and
 * re-registers only the sources whose bits are set, and writes only the views that depend on them.
 * Every read or write of the flags happens inside synchronized(this).
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public class MidOrderDetailBindingImpl extends MidOrderDetailBinding {

    /**
     * Null because the layout passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of four views that are found by id rather than by tag to slots 8 to 11 of the
     * array that mapBindings fills. Slots 0 to 7 hold the tagged views that the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_title, 8);
        sViewsWithIds.put(R.id.tv_preferential_title, 9);
        sViewsWithIds.put(R.id.tv_after_preferential_title, 10);
        sViewsWithIds.put(R.id.space3, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Held only in this class; executeBindings passes it, with the showPreferential value, to
     * goneUnless.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group preferentialGroup;
    /**
     * Held only in this class; its visibility follows the showReceive value, under bit 0x2.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group receiveGroup;
    // dirty flag: bits 0-7 are the view model's LiveData fields, 0x100 the view model, 0x200 invalidate all
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and collects 12 views into an array by tag index and by
     * sViewsWithIds, then hands that array to the private constructor.
     */
    public MidOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * The 8 given to the base class is the number of observable slots, one for each LiveData. It
     * matches cases 0 to 7 in onFieldChange and the indices passed to updateLiveDataRegistration.
     */
    private MidOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tagged view has its layout tag cleared after mapBindings has used it to find the
        // view.
        this.rootLayout.setTag(null);
        this.preferentialGroup = (androidx.constraintlayout.widget.Group) bindings[4];
        this.preferentialGroup.setTag(null);
        this.receiveGroup = (androidx.constraintlayout.widget.Group) bindings[5];
        this.receiveGroup.setTag(null);
        this.tvAccount.setTag(null);
        this.tvAccountTitle.setTag(null);
        this.tvAfterPreferential.setTag(null);
        this.tvPreferential.setTag(null);
        this.tvTotal.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Replaces the starting -1 flags with 0x200 and schedules a first pass, so every view is
        // bound once even with no view model. In that case every boolean reads as false and the
        // account text is "¥ 0.0".
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x200 instead of OR-ing it in. Every section mask in
     * executeBindings contains 0x200, so the next pass refreshes all eight sources and all eight
     * views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Stays true from the moment any bit is set until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 is handled, and its value is cast to OrderDetailVM, so a value of another
     * type throws ClassCastException. Any other id returns false, telling the caller this binding
     * did not take the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.orderDetail.OrderDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The old view model's LiveData observers are not removed here. The next executeBindings swaps
     * each one through updateLiveDataRegistration, because 0x100 is in every section mask.
     */
    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.orderDetail.OrderDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells property-change listeners registered on this binding that variable 5 changed,
        // before the rebind is queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that updateLiveDataRegistration used when it registered the
     * LiveData, and each case casts the object to that slot's LiveData type. Slots outside 0 to 7
     * return false and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowType1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowReceive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAccountTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowPreferential((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPreferential((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAfterDiscount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.OrderDetailRv>) object, fieldId);
        }
        return false;
    }
    /**
     * For LiveData the fieldId is 0 when the value changes. The handler then sets bit 1 << slot
     * (slot 0 gives 0x1) and returns true, which lets the base class request a rebind.
     */
    private boolean onChangeViewModelShowType1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowType1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, which only the receiveGroup section tests.
     */
    private boolean onChangeViewModelShowReceive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowReceive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which drives the tvAccountTitle text.
     */
    private boolean onChangeViewModelAccountTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccountTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, which drives the preferentialGroup visibility.
     */
    private boolean onChangeViewModelShowPreferential(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowPreferential, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, which drives the tvPreferential text.
     */
    private boolean onChangeViewModelPreferential(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPreferential, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20 for the LiveData that getYouHuiHou returns, shown in tvAfterPreferential.
     */
    private boolean onChangeViewModelAfterDiscount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAfterDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, which drives the tvTotal text.
     */
    private boolean onChangeViewModelTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets 0x80 only when a new value is set on the detail LiveData. Changes inside the
     * OrderDetailRv object itself are not observed.
     */
    private boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.OrderDetailRv> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach a view only when their section runs, because each write below tests
        // the same mask as its read.
        boolean viewModelShowType1Value = false;
        boolean viewModelShowReceiveValue = false;
        boolean viewModelShowPreferentialValue = false;
        java.lang.String viewModelAccountTitleValue = null;
        java.lang.String viewModelPreferentialText = null;
        java.lang.String viewModelAfterDiscountText = null;
        java.lang.String viewModelTotalText = null;
        java.lang.String aTypeTotalText = null;
        com.melmelia.easycrm.ui.orderDetail.OrderDetailVM viewModel = mViewModel;

        // 0x3ff covers all ten bits: eight LiveData slots, the view model and invalidate-all.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is one slot bit plus 0x100 and 0x200, so 0x301 is slot 0. A new view model
            // or invalidateAll re-reads every source. A change to showType1 alone (0x1) runs only
            // this section.
            if ((dirtyFlags & 0x301L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowType1 = null;
                if (viewModel != null) {
                    viewModelShowType1 = viewModel.getShowType1();
                }
                // Points slot 0's observer at the current LiveData, or removes it when the value
                // is null. This is what routes later changes to onFieldChange case 0, even after
                // the view model has been replaced.
                updateLiveDataRegistration(0, viewModelShowType1);
                // safeUnbox turns a null Boolean into false, so a missing view model or value
                // resolves to false.
                viewModelShowType1Value = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowType1 != null ? viewModelShowType1.getValue() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowReceive = null;
                if (viewModel != null) {
                    viewModelShowReceive = viewModel.getShowReceive();
                }
                updateLiveDataRegistration(1, viewModelShowReceive);
                viewModelShowReceiveValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowReceive != null ? viewModelShowReceive.getValue() : null);
            }
            if ((dirtyFlags & 0x380L) != 0) {
                androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.OrderDetailRv> viewModelDetail = null;
                if (viewModel != null) {
                    viewModelDetail = viewModel.getDetail();
                }
                updateLiveDataRegistration(7, viewModelDetail);
                com.melmelia.easycrm.data.model.OrderDetailRv viewModelDetailGetValue = null;
                if (viewModelDetail != null) {
                    viewModelDetailGetValue = viewModelDetail.getValue();
                }
                com.melmelia.easycrm.data.model.AccountEntity aType = null;
                if (viewModelDetailGetValue != null) {
                    aType = viewModelDetailGetValue.getAType();
                }
                // Reads the total through two null checks on the detail value and its aType. If
                // either is missing, the text becomes "¥ 0.0".
                aTypeTotalText = ("¥ ") + (aType != null ? aType.getTotal() : 0.0);
            }
            if ((dirtyFlags & 0x304L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccountTitle = null;
                if (viewModel != null) {
                    viewModelAccountTitle = viewModel.getAccountTitle();
                }
                // The account title is passed through without a prefix and may be null.
                updateLiveDataRegistration(2, viewModelAccountTitle);
                if (viewModelAccountTitle != null) {
                    viewModelAccountTitleValue = viewModelAccountTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowPreferential = null;
                if (viewModel != null) {
                    viewModelShowPreferential = viewModel.getShowPreferential();
                }
                updateLiveDataRegistration(3, viewModelShowPreferential);
                viewModelShowPreferentialValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPreferential != null ? viewModelShowPreferential.getValue() : null);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPreferential = null;
                if (viewModel != null) {
                    viewModelPreferential = viewModel.getPreferential();
                }
                updateLiveDataRegistration(4, viewModelPreferential);
                // Prefixes "¥ " to whatever the LiveData holds.
                viewModelPreferentialText = ("¥ ") + (viewModelPreferential != null ? viewModelPreferential.getValue() : null);
            }
            if ((dirtyFlags & 0x320L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAfterDiscount = null;
                if (viewModel != null) {
                    viewModelAfterDiscount = viewModel.getYouHuiHou();
                }
                updateLiveDataRegistration(5, viewModelAfterDiscount);
                viewModelAfterDiscountText = ("¥ ") + (viewModelAfterDiscount != null ? viewModelAfterDiscount.getValue() : null);
            }
            if ((dirtyFlags & 0x340L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotal = null;
                if (viewModel != null) {
                    viewModelTotal = viewModel.getTotal();
                }
                updateLiveDataRegistration(6, viewModelTotal);
                viewModelTotalText = ("¥ ") + (viewModelTotal != null ? viewModelTotal.getValue() : null);
            }
        }
        // All reads happen before any view is written. The root layout's visibility follows
        // showType1 under the same mask 0x301.
        if ((dirtyFlags & 0x301L) != 0) {
            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.rootLayout, viewModelShowType1Value);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.preferentialGroup, viewModelShowPreferentialValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.receiveGroup, viewModelShowReceiveValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // text, so repeated passes cause no needless view updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccount, aTypeTotalText);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountTitle, viewModelAccountTitleValue);
        }
        // The after-discount text comes from getYouHuiHou, under bit 0x20.
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAfterPreferential, viewModelAfterDiscountText);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferential, viewModelPreferentialText);
        }
        // Written last; tvTotal depends only on slot 6 and the view-model and invalidate bits.
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelTotalText);
        }
    }
}

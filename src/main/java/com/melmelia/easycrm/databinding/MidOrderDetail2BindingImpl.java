/*
 * Binds an OrderDetailVM to the mid_order_detail2 layout. The root layout is passed showType2
 * through goneUnless, and the two amount views show preferential and total with a ¥ prefix.
 * setViewModel, the three LiveData callbacks and invalidateAll each set a bit in mDirtyFlags and
 * lead to a rebind. executeBindings then takes and clears those bits under the object lock. It
 * re-reads only the values whose bits are set, re-registers their LiveData observers and writes
 * the results to the views. The flag mapping comment at the end lists what each bit means.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.BR;
import com.melmelia.easycrm.R;

public class MidOrderDetail2BindingImpl extends MidOrderDetail2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the two title views need id lookup. tvPreferential (slot 1) and tvTotal (slot 2)
        // carry binding expressions and are found by mapBindings through their layout tags, while
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_preferential_title, 3);
        sViewsWithIds.put(R.id.tv_total_title, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MidOrderDetail2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MidOrderDetail2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers the LiveData ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags that identified these views during mapping are cleared once the views have been
        // captured.
        this.tvPreferential.setTag(null);
        this.tvTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks everything stale, and it lies inside each of the masks 0x19, 0x1a and
                // 0x1c used in executeBindings, so the next pass recomputes all three values.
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
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.orderDetail.OrderDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melmelia.easycrm.ui.orderDetail.OrderDetailVM ViewModel) {
        // The field is assigned before bit 0x8 is set, so the pass that follows reads the new
        // model. Because 0x8 is part of every mask, that pass refreshes showType2, preferential
        // and total.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration (0 showType2, 1 preferential,
        // 2 total). Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowType2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPreferential((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTotal((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowType2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowType2, int fieldId) {
        switch (fieldId) {
            // Only BR._all is handled, because that is the id a LiveData change is reported with;
            // any other id returns false and leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPreferential(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPreferential, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelTotal(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotal, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPreferential = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowType2 = null;
        java.lang.String viewModelTotalToString = null;
        java.lang.String viewModelPreferentialToString = null;
        com.melmelia.easycrm.ui.orderDetail.OrderDetailVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotal = null;
        boolean viewModelShowType2Boolean = false;

        // 0x1f is the union of every flag, so when nothing is dirty no value is read, and the view
        // writes below are skipped by the same masks.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a showType2 change sets 0x1, and 0x1 & 0x19 is non-zero, while 0x1 & 0x1a
            // and 0x1 & 0x1c are zero, so only this read and its matching view write run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showType2
                        viewModelShowType2 = viewModel.getShowType2();
                    }
                    // Registering again on each pass keeps the observer on whichever LiveData the
                    // model holds now; passing null stops observing id 0.
                    updateLiveDataRegistration(0, viewModelShowType2);


                    // safeUnbox turns a null Boolean into false, so without a model or a value the
                    // flag passed on is false.
                    if (viewModelShowType2 != null) {
                        // read viewModel.showType2.getValue()
                        viewModelShowType2Boolean = ViewDataBinding.safeUnbox(viewModelShowType2.getValue());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.preferential
                        viewModelPreferential = viewModel.getPreferential();
                    }
                    updateLiveDataRegistration(1, viewModelPreferential);


                    // If the model, its LiveData or the value is null, the string stays null, and
                    // the concatenation below produces the text "¥ null".
                    if (viewModelPreferential != null) {
                        // read viewModel.preferential.getValue()
                        viewModelPreferentialToString = viewModelPreferential.getValue();
                    }


                    // read ("¥ ") + (viewModel.preferential.getValue())
                    viewModelPreferentialToString = ("¥ ") + (viewModelPreferentialToString);
            }
            // Total follows the same steps under mask 0x1c: id 2 is re-registered and the value
            // gets the ¥ prefix.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.total
                        viewModelTotal = viewModel.getTotal();
                    }
                    updateLiveDataRegistration(2, viewModelTotal);


                    if (viewModelTotal != null) {
                        // read viewModel.total.getValue()
                        viewModelTotalToString = viewModelTotal.getValue();
                    }


                    // read ("¥ ") + (viewModel.total.getValue())
                    viewModelTotalToString = ("¥ ") + (viewModelTotalToString);
            }
        }
        // View writes use the same masks as the reads above, so a view changes only when the value
        // it shows was recomputed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.mboundView0, viewModelShowType2Boolean);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreferential, viewModelPreferentialToString);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, viewModelTotalToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showType2
        flag 1 (0x2L): viewModel.preferential
        flag 2 (0x4L): viewModel.total
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

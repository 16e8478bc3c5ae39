/*
 * Keeps the tvNumCreate text of fragment_create_out_and_in_stock_order in step with the orderNum
 * LiveData of a CreateOutAndInStockOrderVM. Three dirty bits drive the refresh: 0x1 when the
 * observed LiveData reports a change, 0x2 when a view model is set, and 0x4 from invalidateAll.
 * setVariable or setViewModel stores the model and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, re-registers the current LiveData in observed slot 0 and
 * copies its value into the text view. Because the 0x7 mask covers every bit, any single change
 * repeats the whole read.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class FragmentCreateOutAndInStockOrderBindingImpl extends FragmentCreateOutAndInStockOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 12 line up with the superclass constructor arguments; slot 1 is passed as a
        // plain View and slots 5 and 6 as TextViewAndEditText.
        sViewsWithIds.put(R.id.cl_create_empty, 1);
        sViewsWithIds.put(R.id.iv_refresh_create, 2);
        sViewsWithIds.put(R.id.rl_bottom, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.te_custom_create, 5);
        sViewsWithIds.put(R.id.te_warehouse_create, 6);
        sViewsWithIds.put(R.id.tv_gz, 7);
        sViewsWithIds.put(R.id.tv_num_create, 8);
        sViewsWithIds.put(R.id.tv_num_title, 9);
        sViewsWithIds.put(R.id.tv_num_total, 10);
        sViewsWithIds.put(R.id.tv_sure, 11);
        sViewsWithIds.put(R.id.tv_type_total, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateOutAndInStockOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCreateOutAndInStockOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used at index 0 by updateLiveDataRegistration and dispatched by case
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[5]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so every view is assigned before the first pass; it replaces the all-ones
        // start value with exactly 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any other pending bits, which is harmless because every
                // bit leads to the same full update.
                mDirtyFlags = 0x4L;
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
        // Only id 5 is handled, and the cast throws ClassCastException for any other type; every
        // other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.create.CreateOutAndInStockOrderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.create.CreateOutAndInStockOrderVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending LiveData change, so 0x1 becomes 0x3 rather than being lost.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 5 that setVariable matches, so listeners on this binding hear about the
        // new view model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderNum((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen together under the lock, so a change flagged during this
            // pass sets a bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelOrderNum = null;
        java.lang.String viewModelOrderNumGetValue = null;
        com.melmelia.easycrm.ui.create.CreateOutAndInStockOrderVM viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.orderNum
                    viewModelOrderNum = viewModel.getOrderNum();
                }
                // This runs even when viewModelOrderNum is null, so moving to a null model drops
                // the observer on the old LiveData. Example: setViewModel(null) with flags 0 sets
                // 0x2, and the pass unregisters slot 0 and sets the text to null.
                updateLiveDataRegistration(0, viewModelOrderNum);

                if (viewModelOrderNum != null) {
                    // read viewModel.orderNum.getValue()
                    viewModelOrderNumGetValue = viewModelOrderNum.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null value, from a null model, a null LiveData or an unset value, leaves the view
            // without text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumCreate, viewModelOrderNumGetValue);
        }
    }
    private boolean onChangeViewModelOrderNum(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOrderNum, int fieldId) {
        // Only a whole-object change marks 0x1 and returns true; any other field id returns false,
        // and the flags are left as they were.
        if (fieldId == com.melmelia.easycrm.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

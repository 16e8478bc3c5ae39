/*
 * Implements the receivable-and-payable detail binding by tracking two variables, resId and
 * viewModel, in a bit mask. setVariable sends ids 3 and 5 to the typed setters. Each setter stores
 * its value, sets its own dirty bit, fires a property change under the same id and requests a
 * rebind. executeBindings then clears the mask without writing to any view, so the stored values
 * are read back only through the getters.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;

public class FragmentReceivableAndPayableDetailBindingImpl extends FragmentReceivableAndPayableDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ids registered, only the root takes a slot, which is why the count below is 1.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReceivableAndPayableDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentReceivableAndPayableDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root; setRootTag then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by the
        // invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the variable bits 0x1 (resId) and 0x2 (viewModel). The assignment
                // replaces them rather than OR-ing with them, and any nonzero mask still counts as
                // pending.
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
        // For example, setVariable(3, 7) calls setResId(7) and returns true, while setVariable(4,
        // x) changes nothing and returns false. A value of the wrong type for id 3 or 5 throws
        // ClassCastException at the cast.
        if (3 == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.report.receive.ReceivableAndPayableDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResId(@Nullable java.lang.Integer ResId) {
        this.mResId = ResId;
        synchronized(this) {
            // OR keeps bits that are already pending; after setViewModel the mask is 0x2, and this
            // call makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered with addOnPropertyChangedCallback receive id 3, the same id
        // setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.melmelia.easycrm.ui.report.receive.ReceivableAndPayableDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 5 matches the branch in setVariable that calls this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0), so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask under the lock makes hasPendingBindings false. Neither mResId nor
            // mViewModel is read here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

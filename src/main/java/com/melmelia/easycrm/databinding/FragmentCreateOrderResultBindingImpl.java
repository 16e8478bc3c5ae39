/*
 * Binds the create-order result layout by walking the inflated view tree once, picking out eleven
 * id-tagged views plus the root LinearLayout and handing them to the superclass fields. It keeps a
 * view model reference, but no expression reads it, so executeBindings only clears the pending
 * flags. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's lock.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCreateOrderResultBindingImpl extends FragmentCreateOrderResultBinding {

    /**
     * There are no included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.iv_result goes to
     * slot 2, which the private constructor casts to ImageView. Slot 0 is kept for the root, so
     * the array needs 12 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.melmelia.easycrm.R.id.vm_bg, 1);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_result, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_receive, 3);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_title, 4);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_content, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_print, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_pin_print, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_again, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_cloud_print, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_share, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_finish, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateOrderResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before the private constructor runs, because the superclass
        // constructor receives the views it found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCreateOrderResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed. The casts follow the superclass
        // parameter order, which is alphabetical by field name, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (com.coorchice.library.SuperTextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[11]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.coorchice.library.SuperTextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it. setRootTag then records this
        // binding on the root, and invalidateAll schedules the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x2, so hasPendingBindings reports true until executeBindings resets
                // the flags to 0.
                mDirtyFlags = 0x2L;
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
        // Accepts only variable id 5 and casts the value to CreateOrderResultVM, so a value of
        // another type throws ClassCastException. Any other id returns false to show it was
        // ignored.
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.create.CreateOrderResultVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty flag and requests no rebind, since
     * executeBindings never reads the view model.
     */
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.create.CreateOrderResultVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the about-info layout's views into the typed fields and holds the view model. A static id
 * table gives each view a slot, the constructor maps the tree into that array, and the views, cast
 * by slot, are passed upward. setVariable routes variable id 5 to setViewModel. A lock-guarded
 * dirty-flag word is set by invalidateAll and cleared by executeBindings. The model is stored, but
 * no view reads from it here.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.my.about.AboutInfoVM;

public class FragmentAboutInfoBindingImpl extends FragmentAboutInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots start at 1 because bindings[0] holds the root ConstraintLayout. tv_back is taken
        // from the modulebase R class, while the other ids come from this app's R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_back, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_version, 4);
        sViewsWithIds.put(R.id.relativeLayout2, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_hot_line, 6);
        sViewsWithIds.put(R.id.relativeLayout5, 7);
        sViewsWithIds.put(R.id.relativeLayout6, 8);
        sViewsWithIds.put(R.id.rl_cancel, 9);
        sViewsWithIds.put(R.id.rl_close_server, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_agreement, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAboutInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the 11 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAboutInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. linearLayout was
        // mapped to 3, so bindings[3] comes first, and tv_version at 4 comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then associates this binding with the root so it
        // can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 5 is handled, and any other id returns false so the caller sees the variable was
        // not taken. A value of another type fails the cast with ClassCastException.
        if (5 == variableId) {
            setViewModel((AboutInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AboutInfoVM ViewModel) {
        // Only stores the reference; no flag is set and no rebind is requested by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Setting zero ends the pending state that hasPendingBindings reports; no view values are
        // written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

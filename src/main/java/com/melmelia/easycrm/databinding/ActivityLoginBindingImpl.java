/*
 * Binds the login screen's views to a LoginViewModel so that the auto-login checkbox mirrors the
 * view model's autoLogin LiveData. A static id table tells mapBindings which array slot each view
 * lands in, and the constructor casts those slots into the base class's fields before marking
 * everything dirty. setViewModel and LiveData callbacks set bits in mDirtyFlags under this
 * object's lock and request a rebind; executeBindings later takes the bits, re-reads autoLogin,
 * re-registers its observer and sets the checkbox.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.BR;
import com.melmelia.easycrm.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a fixed slot in the bindings array; the root (slot 0) and the checkbox
        // (slot 1) have no entry here and are found without this table, so numbering starts at 2.
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.ll_input, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_company, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_phone, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ll_password, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_password, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ll_auto_login, 8);
        sViewsWithIds.put(R.id.linearLayout3, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_login, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_register, 11);
        sViewsWithIds.put(R.id.linearLayout2, 12);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ll_immi, 13);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_version, 14);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llCheck, 15);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ivCheck, 16);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvPrivacy, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 18 covers slots 0 to 17, one past the highest slot in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData slot 0 used for
        // autoLogin; the casts must follow the base constructor's parameter order, or views get
        // the wrong types.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.CheckBox) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (com.coorchice.library.SuperTextView) bindings[14]
            );
        // The checkbox and root tags are cleared once mapBindings has used them to find these
        // views.
        this.cbAutoLogin.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Flag 0x4 plus a rebind request makes the first executeBindings run even if no view model
        // is ever set, which leaves the checkbox unchecked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 5 is the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false to tell the caller this layout has no
        // such variable.
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.login.LoginViewModel ViewModel) {
        // The field is written before the flag, so a rebind that sees bit 0x2 reads the new view
        // model; null is accepted and yields an unchecked box.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one executeBindings registers autoLogin under; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAutoLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAutoLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAutoLogin, int fieldId) {
        switch (fieldId) {
            // Only the BR._all notification sets bit 0x1 and returns true so a rebind follows;
            // other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock and the views are touched outside it, so a
        // change arriving mid-bind sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAutoLogin = null;
        boolean viewModelAutoLoginGetValue = false;
        com.melmelia.easycrm.ui.login.LoginViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelAutoLoginAndroidxLifecycleLiveDataBooleanValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.autoLogin
                    viewModelAutoLogin = viewModel.getAutoLogin();
                }
                // Called even when autoLogin is null so that an observer left on an earlier view
                // model's LiveData is dropped; with a non-null value slot 0 starts observing the
                // new one.
                updateLiveDataRegistration(0, viewModelAutoLogin);


                if (viewModelAutoLogin != null) {
                    // read viewModel.autoLogin.getValue()
                    viewModelAutoLoginAndroidxLifecycleLiveDataBooleanValue = viewModelAutoLogin.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.autoLogin.getValue())
                viewModelAutoLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoLoginAndroidxLifecycleLiveDataBooleanValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // One-way only: toggling the checkbox does not write back into autoLogin here.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbAutoLogin, viewModelAutoLoginGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.autoLogin
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds the user-info edit layout to a UserInfoVM. It fills six EditTexts, a mobile TextView and
 * the avatar from the employee held in the view model's emp LiveData. One LiveData is watched, in
 * slot 0; setViewModel, onFieldChange and invalidateAll record bits in mDirtyFlags and request a
 * rebind, and executeBindings takes and clears those bits and writes the views. Bit 0x1 is emp,
 * 0x2 the view model and 0x4 a full refresh, and all three select one single group. Unlike
 * FragmentUserInfoBindingImpl, values reach the views without any fallback text.
 */
package com.melmelia.easycrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class FragmentUserInfoEditBindingImpl extends FragmentUserInfoEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 9 to 12 hold views found by id: tv_back and tv_edit come from the modulebase R, while
     * rl_phone and ivRight come from the app's R. Slots 0 to 8 hold the root and the eight views
     * with expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 9);
        sViewsWithIds.put(R.id.tv_edit, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_phone, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ivRight, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 13 slots: the root, eight bound views and four views found by id.
     */
    public FragmentUserInfoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, namely viewModel.emp in slot 0. The casts follow
        // the parent's parameter order, so etEmail takes slot 6 and rlPhone slot 11.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared only on the root layout and the views with expressions; rlPhone,
        // ivRight, tvBack and tvEdit were found by id and keep theirs.
        this.etEmail.setTag(null);
        this.etIntroduction.setTag(null);
        this.etName.setTag(null);
        this.etQq.setTag(null);
        this.etTelExtension.setTag(null);
        this.etTelPhone.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTelMobile.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass writes every view.
        invalidateAll();
    }

    /**
     * Assigns 0x4 outright, since that single bit already falls inside the 0x7 mask.
     */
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

    /**
     * Accepts only id 5, the id that setViewModel announces. Any other id returns false and its
     * value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.my.userinfo.UserInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2, which lies in mask 0x7, so the next pass reads emp from the new model and moves
     * the slot-0 observer onto it.
     */
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.my.userinfo.UserInfoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Only slot 0 is observed; any other slot returns false and records nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmp((androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.LoginEmployee>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 records 0x1 and returns true, so a rebind is requested.
     */
    private boolean onChangeViewModelEmp(androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.LoginEmployee> ViewModelEmp, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reads and clears the flags under the lock, so a change made during binding causes another
     * pass instead of being dropped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmpPhoneNum = null;
        java.lang.String viewModelEmpIntroduction = null;
        java.lang.String viewModelEmpQQ = null;
        com.melmelia.easycrm.ui.my.userinfo.UserInfoVM viewModel = mViewModel;
        java.lang.String viewModelEmpName = null;
        androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.LoginEmployee> viewModelEmp = null;
        java.lang.String viewModelEmpTelNumber = null;
        com.melmelia.easycrm.data.model.LoginEmployee viewModelEmpValue = null;
        java.lang.String viewModelEmpEmail = null;
        java.lang.String viewModelEmpPhoneExtension = null;
        java.lang.String viewModelEmpPhoto = null;


        // Mask 0x7 covers every defined bit, so any recorded change reads the whole chain again
        // from viewModel down to each field.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.emp
                    viewModelEmp = viewModel.getEmp();
                }
                // Registers the observer again on each pass; when the view model is null, null is
                // registered in slot 0.
                updateLiveDataRegistration(0, viewModelEmp);


                if (viewModelEmp != null) {
                    // read viewModel.emp.getValue()
                    viewModelEmpValue = viewModelEmp.getValue();
                }


                // With no employee, every string and the photo stay null and are passed to the
                // views as null.
                if (viewModelEmpValue != null) {
                    // read viewModel.emp.getValue().getName()
                    viewModelEmpName = viewModelEmpValue.getName();
                    // read viewModel.emp.getValue().getPhoto()
                    viewModelEmpPhoto = viewModelEmpValue.getPhoto();
                    // read viewModel.emp.getValue().getEmail()
                    viewModelEmpEmail = viewModelEmpValue.getEmail();
                    // read viewModel.emp.getValue().getPhoneNum()
                    viewModelEmpPhoneNum = viewModelEmpValue.getPhoneNum();
                    // read viewModel.emp.getValue().getQQ()
                    viewModelEmpQQ = viewModelEmpValue.getQQ();
                    // read viewModel.emp.getValue().getTelNumber()
                    viewModelEmpTelNumber = viewModelEmpValue.getTelNumber();
                    // read viewModel.emp.getValue().getIntroduction()
                    viewModelEmpIntroduction = viewModelEmpValue.getIntroduction();
                    // read viewModel.emp.getValue().getPhoneExtension()
                    viewModelEmpPhoneExtension = viewModelEmpValue.getPhoneExtension();
                }
        }
        // Every bound view is rewritten together; for example, an emp change that sets only 0x1
        // still rewrites all eight views.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelEmpEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIntroduction, viewModelEmpIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, viewModelEmpName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etQq, viewModelEmpQQ);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTelExtension, viewModelEmpPhoneExtension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTelPhone, viewModelEmpPhoneNum);
            com.melmelia.easycrm.util.BindingAdaptersKt.loadUrlPic(this.ivAvatar, viewModelEmpPhoto, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTelMobile, viewModelEmpTelNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emp
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

/*
 * Binds a user-info screen to a UserInfoVM. It finds the layout's views, watches two LiveData
 * fields of the view model, and copies the employee's photo and text fields into the views and an
 * admin Boolean into the unbind button. setViewModel, onFieldChange and invalidateAll only record
 * bits in mDirtyFlags and ask for a rebind; executeBindings later takes and clears those bits and
 * refreshes just the groups they select. Bit 0x1 is the emp LiveData, 0x2 the admin LiveData, 0x4
 * the view model itself and 0x8 a full refresh. After its initializer, mDirtyFlags is read and
 * written only under the instance lock.
 */
package com.melmelia.easycrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

/**
 * Concrete binding for the user-info layout; the parent class holds the view fields such as tvName
 * and btnUnBind and the mViewModel slot that this class fills and reads.
 */
public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding  {

    /**
     * The layout includes no sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots in the bindings array to views located by id rather than by binding tag: tv_back
     * takes slot 10 and tv_edit slot 11, after slots 0 to 9, which hold the root layout and the
     * views with expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 10);
        sViewsWithIds.put(R.id.tv_edit, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills a 12-slot array, one slot per view this
     * binding keeps; the private constructor then casts each slot to its view type.
     */
    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 for viewModel.emp and slot 1 for
        // viewModel.admin, matching onFieldChange and updateLiveDataRegistration. The casts follow
        // the parent constructor's parameter order, not slot order; for example slot 9, the
        // Button, is passed first and slot 1, the avatar, second.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that marked each bound view for mapBindings; tvBack and tvEdit were
        // found by id and keep theirs. setRootTag then stores this binding on the root so it can
        // be found again from that view.
        this.btnUnBind.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmail.setTag(null);
        this.tvIntroduction.setTag(null);
        this.tvName.setTag(null);
        this.tvQq.setTag(null);
        this.tvTelExtension.setTag(null);
        this.tvTelMobile.setTag(null);
        this.tvTelPhone.setTag(null);
        setRootTag(root);
        // Sets 0x8 so the first executeBindings runs both the emp group (mask 0xd) and the admin
        // group (mask 0xe).
        invalidateAll();
    }

    /**
     * Replaces the flags rather than OR-ing into them, because 0x8 alone already selects every
     * group of views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; executeBindings zeroes the field, so this turns false after a
     * pass and true again at the next recorded change.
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
     * Generic setter keyed by id; 5 is the id that setViewModel announces through
     * notifyPropertyChanged. Any other id is ignored and reported with false. A non-null value of
     * another type under id 5 fails the cast with ClassCastException.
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
     * Stores the model, then sets 0x4, which lies in both 0xd and 0xe, so both groups refresh. It
     * notifies listeners of property 5 and schedules a rebind; the views change only when
     * executeBindings runs, not during this call.
     */
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.my.userinfo.UserInfoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration. Returning true means a bit was recorded and a rebind is wanted;
     * an unknown slot returns false and leaves the flags unchanged.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmp((androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.LoginEmployee>) object, fieldId);
            case 1 :
                return onChangeViewModelAdmin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, records 0x1. That bit is in mask 0xd but not in
     * 0xe, so the avatar and text views refresh while the unbind button is left as it is.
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
     * Records 0x2 for fieldId 0. Since 0x2 & 0xd is 0 and 0x2 & 0xe is 0x2, an admin change
     * recomputes only the button's visibility.
     */
    private boolean onChangeViewModelAdmin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAdmin, int fieldId) {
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

    /**
     * Reads and zeroes mDirtyFlags in one locked step. A change that arrives during the pass
     * therefore sets a fresh bit and schedules another pass instead of being lost. The locals
     * below hold every value computed before any view is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmpPhoneNum = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAdminValue = false;
        boolean viewModelEmpNameIsEmpty = false;
        boolean viewModelEmpQQIsEmpty = false;
        java.lang.String viewModelEmpIntroduction = null;
        java.lang.String viewModelEmpQQ = null;
        com.melmelia.easycrm.ui.my.userinfo.UserInfoVM viewModel = mViewModel;
        boolean viewModelEmpIntroductionIsEmpty = false;
        java.lang.String viewModelEmpName = null;
        androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.LoginEmployee> viewModelEmp = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdmin = null;
        java.lang.String viewModelEmpTelNumber = null;
        com.melmelia.easycrm.data.model.LoginEmployee viewModelEmpValue = null;
        java.lang.String viewModelEmpPhoneExtension = null;
        boolean viewModelEmpPhoneExtensionIsEmpty = false;
        boolean viewModelEmpTelNumberIsEmpty = false;
        java.lang.String viewModelEmpPhoneNumIsEmptyTvTelPhoneAndroidStringBlackViewModelEmpPhoneNum = null;
        boolean viewModelEmpPhoneNumIsEmpty = false;
        java.lang.String viewModelEmpIntroductionIsEmptyTvIntroductionAndroidStringBlackViewModelEmpIntroduction = null;
        java.lang.String viewModelEmpQQIsEmptyTvQqAndroidStringBlackViewModelEmpQQ = null;
        java.lang.String viewModelEmpEmail = null;
        boolean viewModelEmpEmailIsEmpty = false;
        java.lang.String viewModelEmpTelNumberIsEmptyTvTelMobileAndroidStringBlackViewModelEmpTelNumber = null;
        java.lang.String viewModelEmpPhoneExtensionIsEmptyTvTelExtensionAndroidStringBlackViewModelEmpPhoneExtension = null;
        java.lang.String viewModelEmpNameIsEmptyTvNameAndroidStringBlackViewModelEmpName = null;
        java.lang.String viewModelEmpPhoto = null;
        java.lang.Boolean viewModelAdminValue = null;
        java.lang.String viewModelEmpEmailIsEmptyTvEmailAndroidStringBlackViewModelEmpEmail = null;


        // Mask 0xd combines emp (0x1), viewModel (0x4) and full refresh (0x8). Example: an emp
        // change leaves 0x1, and 0x1 & 0xd = 0x1, so this block runs; an admin change leaves 0x2,
        // and 0x2 & 0xd = 0, so it is skipped.
        if ((dirtyFlags & 0xdL) != 0) {



                // With no view model, viewModelEmp stays null and so does every employee field
                // read below.
                if (viewModel != null) {
                    // read viewModel.emp
                    viewModelEmp = viewModel.getEmp();
                }
                // Registers slot 0 again on every pass, so after setViewModel swaps models the new
                // model's emp LiveData is the one being watched.
                updateLiveDataRegistration(0, viewModelEmp);


                // getValue is read only when the LiveData exists, and the fields only when that
                // value is non-null; otherwise all eight strings stay null.
                if (viewModelEmp != null) {
                    // read viewModel.emp.getValue()
                    viewModelEmpValue = viewModelEmp.getValue();
                }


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


                // TextUtils.isEmpty is true both for null and for "", so a missing view model, a
                // missing employee and a blank field all take the same branch.
                if ((dirtyFlags & 0xdL) != 0) {
                    // read TextUtils.isEmpty(viewModel.emp.getValue().getName())
                    viewModelEmpNameIsEmpty = android.text.TextUtils.isEmpty(viewModelEmpName);
                }


                // read TextUtils.isEmpty(viewModel.emp.getValue().getEmail())
                viewModelEmpEmailIsEmpty = android.text.TextUtils.isEmpty(viewModelEmpEmail);
                // read TextUtils.isEmpty(viewModel.emp.getValue().getPhoneNum())
                viewModelEmpPhoneNumIsEmpty = android.text.TextUtils.isEmpty(viewModelEmpPhoneNum);
                // read TextUtils.isEmpty(viewModel.emp.getValue().getQQ())
                viewModelEmpQQIsEmpty = android.text.TextUtils.isEmpty(viewModelEmpQQ);
                // read TextUtils.isEmpty(viewModel.emp.getValue().getTelNumber())
                viewModelEmpTelNumberIsEmpty = android.text.TextUtils.isEmpty(viewModelEmpTelNumber);
                // read TextUtils.isEmpty(viewModel.emp.getValue().getIntroduction())
                viewModelEmpIntroductionIsEmpty = android.text.TextUtils.isEmpty(viewModelEmpIntroduction);
                // read TextUtils.isEmpty(viewModel.emp.getValue().getPhoneExtension())
                viewModelEmpPhoneExtensionIsEmpty = android.text.TextUtils.isEmpty(viewModelEmpPhoneExtension);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelEmpNameIsEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelEmpEmailIsEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelEmpPhoneNumIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelEmpQQIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelEmpTelNumberIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelEmpIntroductionIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelEmpPhoneExtensionIsEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // Each text falls back to the string resource R.string.black when its field is
                // empty. For example, a name "abc" is shown as is, while a null or "" name shows
                // the resource text. Each resource is read through the Resources of the view it is
                // meant for.
                if (viewModelEmpNameIsEmpty) {
                    // read @string/black
                    viewModelEmpNameIsEmptyTvNameAndroidStringBlackViewModelEmpName = tvName.getResources().getString(com.melmelia.easycrm.R.string.black);
                }
                else {
                    // read viewModel.emp.getValue().getName()
                    viewModelEmpNameIsEmptyTvNameAndroidStringBlackViewModelEmpName = viewModelEmpName;
                }
                if (viewModelEmpEmailIsEmpty) {
                    // read @string/black
                    viewModelEmpEmailIsEmptyTvEmailAndroidStringBlackViewModelEmpEmail = tvEmail.getResources().getString(com.melmelia.easycrm.R.string.black);
                }
                else {
                    // read viewModel.emp.getValue().getEmail()
                    viewModelEmpEmailIsEmptyTvEmailAndroidStringBlackViewModelEmpEmail = viewModelEmpEmail;
                }
                if (viewModelEmpPhoneNumIsEmpty) {
                    // read @string/black
                    viewModelEmpPhoneNumIsEmptyTvTelPhoneAndroidStringBlackViewModelEmpPhoneNum = tvTelPhone.getResources().getString(com.melmelia.easycrm.R.string.black);
                }
                else {
                    // read viewModel.emp.getValue().getPhoneNum()
                    viewModelEmpPhoneNumIsEmptyTvTelPhoneAndroidStringBlackViewModelEmpPhoneNum = viewModelEmpPhoneNum;
                }
                if (viewModelEmpQQIsEmpty) {
                    // read @string/black
                    viewModelEmpQQIsEmptyTvQqAndroidStringBlackViewModelEmpQQ = tvQq.getResources().getString(com.melmelia.easycrm.R.string.black);
                }
                else {
                    // read viewModel.emp.getValue().getQQ()
                    viewModelEmpQQIsEmptyTvQqAndroidStringBlackViewModelEmpQQ = viewModelEmpQQ;
                }
                if (viewModelEmpTelNumberIsEmpty) {
                    // read @string/black
                    viewModelEmpTelNumberIsEmptyTvTelMobileAndroidStringBlackViewModelEmpTelNumber = tvTelMobile.getResources().getString(com.melmelia.easycrm.R.string.black);
                }
                else {
                    // read viewModel.emp.getValue().getTelNumber()
                    viewModelEmpTelNumberIsEmptyTvTelMobileAndroidStringBlackViewModelEmpTelNumber = viewModelEmpTelNumber;
                }
                if (viewModelEmpIntroductionIsEmpty) {
                    // read @string/black
                    viewModelEmpIntroductionIsEmptyTvIntroductionAndroidStringBlackViewModelEmpIntroduction = tvIntroduction.getResources().getString(com.melmelia.easycrm.R.string.black);
                }
                else {
                    // read viewModel.emp.getValue().getIntroduction()
                    viewModelEmpIntroductionIsEmptyTvIntroductionAndroidStringBlackViewModelEmpIntroduction = viewModelEmpIntroduction;
                }
                if (viewModelEmpPhoneExtensionIsEmpty) {
                    // read @string/black
                    viewModelEmpPhoneExtensionIsEmptyTvTelExtensionAndroidStringBlackViewModelEmpPhoneExtension = tvTelExtension.getResources().getString(com.melmelia.easycrm.R.string.black);
                }
                else {
                    // read viewModel.emp.getValue().getPhoneExtension()
                    viewModelEmpPhoneExtensionIsEmptyTvTelExtensionAndroidStringBlackViewModelEmpPhoneExtension = viewModelEmpPhoneExtension;
                }
        }

        // Mask 0xe combines admin (0x2), viewModel (0x4) and full refresh (0x8), so a change to
        // emp alone skips this block.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.admin
                    viewModelAdmin = viewModel.getAdmin();
                }
                // Re-registers slot 1 on each pass, for the same reason as slot 0 above.
                updateLiveDataRegistration(1, viewModelAdmin);


                // viewModelAdminValue stays null when the view model, its LiveData or its value is
                // missing; safeUnbox below then turns that null into false.
                if (viewModelAdmin != null) {
                    // read viewModel.admin.getValue()
                    viewModelAdminValue = viewModelAdmin.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.admin.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelAdminValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdminValue);
        }
        // Views are written only after every value has been computed. The photo URL passed to
        // loadUrlPic is null when there is no employee.
        if ((dirtyFlags & 0xdL) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.loadUrlPic(this.ivAvatar, viewModelEmpPhoto, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, viewModelEmpEmailIsEmptyTvEmailAndroidStringBlackViewModelEmpEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntroduction, viewModelEmpIntroductionIsEmptyTvIntroductionAndroidStringBlackViewModelEmpIntroduction);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelEmpNameIsEmptyTvNameAndroidStringBlackViewModelEmpName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQq, viewModelEmpQQIsEmptyTvQqAndroidStringBlackViewModelEmpQQ);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTelExtension, viewModelEmpPhoneExtensionIsEmptyTvTelExtensionAndroidStringBlackViewModelEmpPhoneExtension);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTelMobile, viewModelEmpTelNumberIsEmptyTvTelMobileAndroidStringBlackViewModelEmpTelNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTelPhone, viewModelEmpPhoneNumIsEmptyTvTelPhoneAndroidStringBlackViewModelEmpPhoneNum);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives true only when admin holds Boolean.TRUE; a null or false value passes
            // false.
            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.btnUnBind, androidxDatabindingViewDataBindingSafeUnboxViewModelAdminValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emp
        flag 1 (0x2L): viewModel.admin
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(viewModel.emp.value.phoneNum) ? @string/black : viewModel.emp.value.phoneNum
        flag 5 (0x20L): TextUtils.isEmpty(viewModel.emp.value.phoneNum) ? @string/black : viewModel.emp.value.phoneNum
        flag 6 (0x40L): TextUtils.isEmpty(viewModel.emp.value.telNumber) ? @string/black : viewModel.emp.value.telNumber
        flag 7 (0x80L): TextUtils.isEmpty(viewModel.emp.value.telNumber) ? @string/black : viewModel.emp.value.telNumber
        flag 8 (0x100L): TextUtils.isEmpty(viewModel.emp.value.QQ) ? @string/black : viewModel.emp.value.QQ
        flag 9 (0x200L): TextUtils.isEmpty(viewModel.emp.value.QQ) ? @string/black : viewModel.emp.value.QQ
        flag 10 (0x400L): TextUtils.isEmpty(viewModel.emp.value.introduction) ? @string/black : viewModel.emp.value.introduction
        flag 11 (0x800L): TextUtils.isEmpty(viewModel.emp.value.introduction) ? @string/black : viewModel.emp.value.introduction
        flag 12 (0x1000L): TextUtils.isEmpty(viewModel.emp.value.phoneExtension) ? @string/black : viewModel.emp.value.phoneExtension
        flag 13 (0x2000L): TextUtils.isEmpty(viewModel.emp.value.phoneExtension) ? @string/black : viewModel.emp.value.phoneExtension
        flag 14 (0x4000L): TextUtils.isEmpty(viewModel.emp.value.name) ? @string/black : viewModel.emp.value.name
        flag 15 (0x8000L): TextUtils.isEmpty(viewModel.emp.value.name) ? @string/black : viewModel.emp.value.name
        flag 16 (0x10000L): TextUtils.isEmpty(viewModel.emp.value.email) ? @string/black : viewModel.emp.value.email
        flag 17 (0x20000L): TextUtils.isEmpty(viewModel.emp.value.email) ? @string/black : viewModel.emp.value.email
    flag mapping end*/
}

/*
 * Fills the organization detail screen from a BTypeEntity and a shop status string. setBType and
 * setShopStatus store their value, set a dirty bit and request a rebind; executeBindings later
 * reads each displayed BTypeEntity getter once and writes the texts and row adapters for whichever
 * bits are set. No observable fields are tracked, so the views change only when one of these
 * setters or invalidateAll is called again. The view model is only stored and is not read by any
 * binding expression here.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.modulebase.R;

public class FragmentOrganizationDetailBindingImpl extends FragmentOrganizationDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 17 to 21 are views that have ids but no binding expression; slots 0 to 16 are the
        // bound views, which are found from their layout tags rather than from this table.
        sViewsWithIds.put(R.id.tv_back, 17);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_qr_code, 18);
        sViewsWithIds.put(R.id.tv_edit, 19);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ll_name, 20);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llShopStatus, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentOrganizationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 slots cover indices 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentOrganizationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            );
        // Each bound view in slots 0 to 16 has its tag cleared once mapping no longer needs it.
        this.llAddress.setTag(null);
        this.llContact.setTag(null);
        this.llDefaultEType.setTag(null);
        this.llNum.setTag(null);
        this.llPhone.setTag(null);
        this.llRemark.setTag(null);
        this.llTelPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvContact.setTag(null);
        this.tvDefaultEType.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        this.tvPhone.setTag(null);
        this.tvRemark.setTag(null);
        this.tvShopStatus.setTag(null);
        this.tvTelPhone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks, 0x9 and 0xa, so the first pass writes every bound
                // view.
                mDirtyFlags = 0x8L;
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
        // Each id matches the one the setter passes to notifyPropertyChanged: 1 for BType and 4
        // for shopStatus; 5 selects the view model, and any other id returns false.
        if (1 == variableId) {
            setBType((com.melmelia.easycrm.data.model.BTypeEntity) variable);
        }
        else if (4 == variableId) {
            setShopStatus((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.organization.OrganizationDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBType(@Nullable com.melmelia.easycrm.data.model.BTypeEntity BType) {
        this.mBType = BType;
        synchronized(this) {
            // Flag 0x1 falls in mask 0x9, so a new BTypeEntity rewrites every row and text except
            // tvShopStatus.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setShopStatus(@Nullable java.lang.String ShopStatus) {
        this.mShopStatus = ShopStatus;
        synchronized(this) {
            // Flag 0x2 falls only in mask 0xa. Example: setShopStatus with no other pending bits
            // leaves flags at 0x2; 0x2 & 0x9 is 0, so no BTypeEntity getter is called and only
            // tvShopStatus is updated.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.organization.OrganizationDetailViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every call returns false, so no field change ever schedules a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step lets a setter called during this
            // pass queue bits for the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        java.lang.String BTypeDefaultEType = null;
        java.lang.String BTypeBComment = null;
        java.lang.String BTypePerson = null;
        java.lang.String BTypeBUserCode = null;
        com.melmelia.easycrm.data.model.BTypeEntity BType = mBType;
        java.lang.String BTypeDefaultEtypeAreaMoPhoneTelAndAddressDefaultInput = null;
        java.lang.String shopStatus = mShopStatus;
        java.lang.String BTypeArea = null;
        java.lang.String BTypeMoPhone = null;
        java.lang.String BTypeBFullName = null;
        java.lang.String BTypeTelAndAddress = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // A null BType leaves every string null, so each row is passed null to goneEmpty
                // and each TextView gets null text; reading each getter once into a local lets one
                // value feed both a row and its text.
                if (BType != null) {
                    // read BType.defaultInputName
                    BTypeDefaultEType = BType.getDefaultInputName();
                    // read BType.BComment
                    BTypeBComment = BType.getBComment();
                    // read BType.person
                    BTypePerson = BType.getPerson();
                    // read BType.BUserCode
                    BTypeBUserCode = BType.getBUserCode();
                    // read BType.area
                    BTypeArea = BType.getArea();
                    // read BType.moPhone
                    BTypeMoPhone = BType.getMoPhone();
                    // read BType.BFullName
                    BTypeBFullName = BType.getBFullName();
                    // read BType.telAndAddress
                    BTypeTelAndAddress = BType.getTelAndAddress();
                    // read BType.defaultInput
                    BTypeDefaultEtypeAreaMoPhoneTelAndAddressDefaultInput = BType.getDefaultInput();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneEmpty(this.llAddress, BTypeArea);
            com.melmelia.easycrm.util.BindingAdaptersKt.goneEmpty(this.llContact, BTypePerson);
            // This row's visibility follows defaultInputName, which tvDefaultEType below shows.
            com.melmelia.easycrm.util.BindingAdaptersKt.goneEmpty(this.llDefaultEType, BTypeDefaultEType);
            com.melmelia.easycrm.util.BindingAdaptersKt.goneEmpty(this.llNum, BTypeBUserCode);
            com.melmelia.easycrm.util.BindingAdaptersKt.goneEmpty(this.llPhone, BTypeTelAndAddress);
            com.melmelia.easycrm.util.BindingAdaptersKt.goneEmpty(this.llRemark, BTypeBComment);
            com.melmelia.easycrm.util.BindingAdaptersKt.goneEmpty(this.llTelPhone, BTypeMoPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, BTypeArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContact, BTypePerson);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDefaultEType, BTypeDefaultEType);
            // tvName has no row passed to goneEmpty, and llName is not bound at all.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, BTypeBFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, BTypeBUserCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, BTypeTelAndAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, BTypeBComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTelPhone, BTypeMoPhone);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // shopStatus is written without any row call; this class never changes llShopStatus.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopStatus, shopStatus);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): BType
        flag 1 (0x2L): shopStatus
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

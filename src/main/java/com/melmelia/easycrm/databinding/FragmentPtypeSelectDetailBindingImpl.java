/*
 * Concrete binding that copies six strings from a PType into text views. mapBindings fills a
 * 42-slot array: slots 0 to 6 are not in the id table and hold the root FrameLayout plus the six
 * text views that executeBindings writes, while slots 7 to 41 come from the id table. setPType and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the flags, reads the PType once and writes its getter results into those six views.
 * setVariable reaches the same setter through variable id 2.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.data.model.PType;

public class FragmentPtypeSelectDetailBindingImpl extends FragmentPtypeSelectDetailBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of the views that only need references to slots 7 to 41, since slots 0 to 6 are
     * already taken; for example, R.id.etPrice is slot 23 and becomes etPrice.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvStandard, 7);
        sViewsWithIds.put(R.id.tvType, 8);
        sViewsWithIds.put(R.id.rlStock, 9);
        sViewsWithIds.put(R.id.tv_stock_num, 10);
        sViewsWithIds.put(R.id.ll_content, 11);
        sViewsWithIds.put(R.id.ll_batch, 12);
        sViewsWithIds.put(R.id.te_production_date, 13);
        sViewsWithIds.put(R.id.te_valid_period, 14);
        sViewsWithIds.put(R.id.te_batch, 15);
        sViewsWithIds.put(R.id.ll_ptype, 16);
        sViewsWithIds.put(R.id.rl_unit, 17);
        sViewsWithIds.put(R.id.rv_unit, 18);
        sViewsWithIds.put(R.id.line_unit, 19);
        sViewsWithIds.put(R.id.rl_gift, 20);
        sViewsWithIds.put(R.id.cb_gift, 21);
        sViewsWithIds.put(R.id.rlPrice, 22);
        sViewsWithIds.put(R.id.etPrice, 23);
        sViewsWithIds.put(R.id.rl_select_price, 24);
        sViewsWithIds.put(R.id.iv_num_jian, 25);
        sViewsWithIds.put(R.id.etNum, 26);
        sViewsWithIds.put(R.id.iv_num_plus, 27);
        sViewsWithIds.put(R.id.rl_discount, 28);
        sViewsWithIds.put(R.id.etDiscount, 29);
        sViewsWithIds.put(R.id.tv_percent, 30);
        sViewsWithIds.put(R.id.vm_discount, 31);
        sViewsWithIds.put(R.id.rlPDNum, 32);
        sViewsWithIds.put(R.id.tvPDNum, 33);
        sViewsWithIds.put(R.id.ll_num, 34);
        sViewsWithIds.put(R.id.iv_reduce, 35);
        sViewsWithIds.put(R.id.etPDNum, 36);
        sViewsWithIds.put(R.id.iv_plus, 37);
        sViewsWithIds.put(R.id.rl_serial_number, 38);
        sViewsWithIds.put(R.id.llRemark, 39);
        sViewsWithIds.put(R.id.etComment, 40);
        sViewsWithIds.put(R.id.rl_delete, 41);
    }
    /**
     * The root and the two unnamed text views in slots 3 and 4 have no public field, so they are
     * kept here for executeBindings. The public tvStandard and tvType fields are different views,
     * in slots 7 and 8, and are not written by this class.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * 42 is the array size, covering slots 0 through 41.
     */
    public FragmentPtypeSelectDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order; for example,
     * tvName is slot 1 and tvBarCode is slot 5. The 0 means no observable fields are tracked.
     */
    private FragmentPtypeSelectDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[35]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[15]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[13]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[31]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Each view that executeBindings writes has its tag cleared here, as do the root and the
        // two unnamed views above.
        this.tvBarCode.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        this.tvPriceName.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass runs even if setPType is never called; with mPType still
        // null, the six views are given null text.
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
        if (2 == variableId) {
            setPType((PType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPType(@Nullable PType PType) {
        this.mPType = PType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pTypeStandard = null;
        java.lang.String pTypeType = null;
        java.lang.String pTypePFullName = null;
        // mPType is read once into a local, so all six strings come from the same object even if
        // the field is replaced during the pass.
        com.melmelia.easycrm.data.model.PType pType = mPType;
        java.lang.String pTypeSelectPriceName = null;
        java.lang.String pTypePUserCode = null;
        java.lang.String pTypeBarCode = null;

        // The mask 0x3 passes on 0x1 from setPType, on 0x2 from invalidateAll, and on the initial
        // all-ones value.
        if ((dirtyFlags & 0x3L) != 0) {

                // When pType is null, all six strings stay null, and the views below receive null
                // text.
                if (pType != null) {
                    // read pType.standard
                    pTypeStandard = pType.getStandard();
                    // read pType.type
                    pTypeType = pType.getType();
                    // read pType.PFullName
                    pTypePFullName = pType.getPFullName();
                    // read pType.selectPriceName
                    pTypeSelectPriceName = pType.getSelectPriceName();
                    // read pType.PUserCode
                    pTypePUserCode = pType.getPUserCode();
                    // read pType.barCode
                    pTypeBarCode = pType.getBarCode();
                }
        }
        // The views are written only when a bit in 0x3 was set; with dirtyFlags of 0, the pass
        // leaves every view as it is.
        if ((dirtyFlags & 0x3L) != 0) {

            // The view names do not all match their sources: mboundView3 gets the standard,
            // mboundView4 the type, tvNum the PUserCode and tvPriceName the selectPriceName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, pTypeStandard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, pTypeType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBarCode, pTypeBarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, pTypePFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, pTypePUserCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceName, pTypeSelectPriceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

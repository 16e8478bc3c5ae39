/*
 * Concrete binding for the commodity create and update layout: it maps the view tree to a 45-slot
 * array and hands each slot to the superclass as a typed field. It has no binding expressions.
 * setViewModel only stores the model, onFieldChange always returns false, and executeBindings just
 * clears the dirty bits. invalidateAll and hasPendingBindings still keep the framework's
 * bookkeeping, so a pass runs after construction and after each invalidateAll, but it changes no
 * view.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class FragmentCommodityNewAndUpdateBindingImpl extends FragmentCommodityNewAndUpdateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // 43 ids map to slots 2 to 44. Slots 0 and 1 are found through binding tags and kept in
        // mboundView0 and mboundView1.
        sViewsWithIds = new android.util.SparseIntArray();
        // R here is com.melmelia.modulebase.R by import, so tv_back and tv_title come from that
        // module, while the other ids name com.melmelia.easycrm.R explicitly.
        sViewsWithIds.put(R.id.tv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_save, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_parent_class, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_parent_title, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_parent_title, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_parent_class, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_num, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_get_code, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_name, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_barcode1, 12);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_barcode1, 13);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_standard, 14);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_area, 15);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_type, 16);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_valid_days, 17);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rlPJNumber, 18);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.cb, 19);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_remark, 20);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rvPhoto, 21);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_unit1, 22);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_unit1_price, 23);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_unit1_price_title, 24);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_unit1_price, 25);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_unit1_price, 26);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ll_unit2, 27);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_unit2, 28);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_unit2_rate, 29);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_barcode2, 30);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_barcode2, 31);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_unit2_price, 32);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_unit2_price_title, 33);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_unit2_price, 34);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_unit2_price, 35);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ll_unit3, 36);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_unit3, 37);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_unit3_rate, 38);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.te_barcode3, 39);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_barcode3, 40);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_unit3_price, 41);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_unit3_price_title, 42);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_unit3_price, 43);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_unit3_price, 44);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 0 and 1 are kept only in these private fields and are not exposed like the other
     * views.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCommodityNewAndUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 covers slots 0 to 44 and must match the largest index in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentCommodityNewAndUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. Arguments follow the superclass
        // parameter order, so for example cb comes from slot 19 and etRemark from slot 20.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[15]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[12]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[30]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[39]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[11]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[9]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[14]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[16]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[22]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[28]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[29]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[37]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[38]
            , (com.melmelia.easycrm.view.TextViewAndEditText) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[42]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so a later lookup for that root returns this instance.
        setRootTag(root);
        // Schedules one pass even though nothing is bound, so hasPendingBindings is true until it
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit that invalidateAll sets. It keeps hasPendingBindings true until
                // executeBindings clears it, and assigning the bit replaces the initial all-ones
                // value.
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
        // Only id 5 (viewModel) is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.commodity.update.CommodityNewAndUpdateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.commodity.update.CommodityNewAndUpdateVM ViewModel) {
        // Only stored: no dirty bit is set, notifyPropertyChanged is not called and no rebind is
        // requested, since no expression in this layout reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Clearing the bits is the whole pass, so afterwards hasPendingBindings returns false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered with a local field count of 0, so nothing calls here expecting a
        // rebind, and false requests none.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the scan fragment's layout by mapping 29 view slots and handing them to the
 * FragmentScanBinding constructor: slot 0 is the root RelativeLayout, slot 1 holds an included
 * pop_select_ptype_shop layout and slots 2 to 28 are views found by id. No view here takes a value
 * from resId or viewModel, so the only binding work is keeping the included binding in step.
 * invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings each pass through to
 * rlPopShop. mDirtyFlags records whether a rebind is due.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.easycrm.BR;
import com.melmelia.easycrm.R;

public class FragmentScanBindingImpl extends FragmentScanBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares one include under the view at slot 0 whose binding object is stored at slot 1
        // as a PopSelectPtypeShopBinding; the size 29 matches the binding count passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"pop_select_ptype_shop"},
            new int[] {1},
            new int[] {R.layout.pop_select_ptype_shop});
        // Maps each view id to its slot in the bindings array; the private constructor indexes the
        // array by these same numbers, so changing a slot here means changing the matching cast
        // there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rim, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 3);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_back, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_add, 6);
        sViewsWithIds.put(R.id.viewScanCode, 7);
        sViewsWithIds.put(R.id.tvScanResult, 8);
        sViewsWithIds.put(R.id.flushBtn, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num, 10);
        sViewsWithIds.put(R.id.ll_p_content, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_name, 12);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_barcode, 13);
        sViewsWithIds.put(R.id.rl_qty, 14);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_qty_reduce, 15);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_qty_num, 16);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_qty_plus, 17);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_gift, 18);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_gift_reduce, 19);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_gift_num, 20);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_gift_plus, 21);
        sViewsWithIds.put(R.id.rl_product, 22);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_shop, 23);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_total_qty, 24);
        sViewsWithIds.put(R.id.tvSelectFirst, 25);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_size, 26);
        sViewsWithIds.put(R.id.tvSelectEnd, 27);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_sure, 28);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and fills an array of 29 entries, which
        // the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 belongs to the included binding,
        // which is why onFieldChange handles only case 0. A cast throws ClassCastException if the
        // layout puts a different view type at a slot.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.melmelia.easycrm.databinding.PopSelectPtypeShopBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (com.melmelia.easycrm.view.ViewfinderView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tag on the root that mapBindings used to find it.
        this.mboundView0.setTag(null);
        // Makes this binding the container of the included one, so rebind requests from rlPopShop
        // are handled through this binding.
        setContainedBinding(this.rlPopShop);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit this class uses for a full invalidation; the included binding is
                // invalidated as well so both bind again together.
                mDirtyFlags = 0x8L;
        }
        rlPopShop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since executeBindings runs
        // it.
        if (rlPopShop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 and 5 are the ids of resId and viewModel; any other id returns false so the caller
        // knows the variable was not taken. A value of the wrong type throws ClassCastException.
        if (3 == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.commodity.CommodityListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResId(@Nullable java.lang.Integer ResId) {
        // Only stores the value; no dirty bit is set, and executeBindings reads neither variable.
        this.mResId = ResId;
    }

    public void setViewModel(@Nullable com.melmelia.easycrm.ui.commodity.CommodityListVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner, so any LiveData it observes follows
        // the same lifecycle.
        rlPopShop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRlPopShop((com.melmelia.easycrm.databinding.PopSelectPtypeShopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlPopShop(com.melmelia.easycrm.databinding.PopSelectPtypeShopBinding RlPopShop, int fieldId) {
        // Only a change to the whole included binding (BR._all) sets bit 0x1; any other field id
        // returns false and no rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because the only binding left to run is
            // the included one's own pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(rlPopShop);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

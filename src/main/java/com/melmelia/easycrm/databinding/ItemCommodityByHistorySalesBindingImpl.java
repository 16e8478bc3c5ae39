/*
 * A static table maps each view id to a slot in a 19-entry array, mapBindings fills that array by
 * walking the root's view tree, and the private constructor passes the slots to the parent's
 * fields. No variables are bound, so the rebind machinery tracks a single dirty bit: invalidateAll
 * sets it, requestRebind schedules executeBindings, and executeBindings clears it.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.modulebase.R;

public class ItemCommodityByHistorySalesBindingImpl extends ItemCommodityByHistorySalesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // iv_photo's id is read from the imported com.melmelia.modulebase.R. Every other id here
        // names com.melmelia.easycrm.R in full.
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ll_name, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_name, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_xu, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ivHistory, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_user_code, 6);
        // The keys here are resource ids. Their slots 7, 9 and 16 feed tvQty,
        // ivAdd and rv.
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_qty, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.fr_add, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_add, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_select_qty, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_disable, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_arrow, 12);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvLastTime, 13);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvPriceInfo, 14);
        // Example: when mapBindings meets the view with id R.id.fr, it stores that view at
        // bindings[15], which the private constructor passes as the fr field.
        sViewsWithIds.put(com.melmelia.easycrm.R.id.fr, 15);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 16);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.llBatch, 17);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv_batch, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemCommodityByHistorySalesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: slot 0 holds the root, which has no entry in sViewsWithIds, and slots 1
        // to 18 hold the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemCommodityByHistorySalesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on root, where DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Marks the binding dirty at construction, so executeBindings runs on the next scheduled
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all touch.
        synchronized(this) {
                // mDirtyFlags starts as all ones, so pending bindings already report true before
                // this line. Setting 0x1 leaves bit 0 as the only bit this class ever sets.
                mDirtyFlags = 0x1L;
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
        // Accepts any variableId, stores nothing and always returns true. The class has no
        // variable fields to receive a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is ignored and no rebind
        // follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written here. Clearing the flags is the whole effect, and
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

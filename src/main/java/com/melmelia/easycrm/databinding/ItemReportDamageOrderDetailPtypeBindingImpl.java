/*
 * Concrete binding for the report damage order detail row. mapBindings locates the LinearLayout
 * root and ten child views in one pass, and the constructor passes them to the parent. No variable
 * is read and no field is observed, so the binding cycle only moves a dirty flag: invalidateAll
 * sets it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view. Every read or write of the flag sits in a block synchronized on the
 * instance.
 */
package com.melmelia.easycrm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.melmelia.modulebase.R;

public class ItemReportDamageOrderDetailPtypeBindingImpl extends ItemReportDamageOrderDetailPtypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills, and slot 0 stays free for
        // the root. The iv_photo and tv_type ids come from the imported modulebase R, the other
        // eight from the easycrm R.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_photo, 1);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_name, 2);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_xu, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_standard, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_assist_unit_name, 7);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_qty, 8);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_price, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_total, 10);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemReportDamageOrderDetailPtypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover the root plus the ten mapped ids. sIncludes is null, so no included
        // layouts are expanded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemReportDamageOrderDetailPtypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach constructor parameters through the table above. For example,
        // tv_assist_unit_name is slot 7 and becomes tvAssistUnitName, while tv_xu is slot 3 and
        // becomes tvXu. The local field count is 0 because nothing is observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (SuperTextView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried in from the layout. setRootTag then stores this binding
        // on the root view so it can be found from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, so this call leaves it at
        // 1 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts any variable id and stores nothing, since no code here reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag to 0, which makes hasPendingBindings false. No view is written,
            // so views keep whatever callers set on them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

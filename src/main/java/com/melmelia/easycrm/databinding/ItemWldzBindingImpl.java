/*
 * Concrete binding for item_wldz that locates its views once and then has nothing to update. The
 * constructor runs mapBindings over the root with ten slots, using sViewsWithIds to put each view
 * with an id at a fixed index. It then casts the slots into the parent constructor and requests an
 * initial rebind. It holds no variables and observes no fields (local field count 0), so
 * executeBindings only clears the dirty flag.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public class ItemWldzBindingImpl extends ItemWldzBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 is left for the root view, and ids map to slots 1 to 9, which the constructor
        // below must read at the same indices. tv_number is resolved from the modulebase R class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_b_name, 2);
        sViewsWithIds.put(R.id.tv_v_name, 3);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_number, 4);
        sViewsWithIds.put(R.id.tv_a_name, 5);
        sViewsWithIds.put(R.id.tv_add_ys, 6);
        sViewsWithIds.put(R.id.tv_reduce_ys, 7);
        sViewsWithIds.put(R.id.tv_balance_ys, 8);
        sViewsWithIds.put(R.id.tv_jscz_total, 9);
    }
    @NonNull
    private final com.noober.background.view.BLLinearLayout mboundView0;

    public ItemWldzBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemWldzBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters: for example, tvAName takes slot 5
        // and tvBName takes slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.noober.background.view.BLLinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root so the
        // library can find it again for the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x1 is the only bit in use; while it is set, hasPendingBindings reports
                // true until executeBindings clears it.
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
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on data, so running the bindings only marks them clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

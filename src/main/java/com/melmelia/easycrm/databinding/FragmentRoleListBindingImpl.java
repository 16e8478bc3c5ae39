/*
 * Applies the role list's two variables to a SwipeRefreshLayout and sends its pull-to-refresh
 * gesture back to the view model. Each setter stores its value, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the flags under a lock, then updates only
 * the view properties whose input bits are set. The view model's refreshing LiveData is observed
 * through local field 0, so a change sets bit 0x1 through onFieldChange and updates the spinner
 * state. Refresh gestures reach _internalCallbackOnRefresh through one listener created in the
 * constructor.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.modulebase.R;

public class FragmentRoleListBindingImpl extends FragmentRoleListBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 6 are found by id. Slot 0 is the root and slot 1 is the refresh layout,
        // neither of which is located through this table.
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 2);
        // tv_back resolves through the modulebase R, and the other ids through the app's R.
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.textView, 4);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_add, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView1;
    /**
     * Created once with this binding as its listener and source id 1, and installed only on full
     * invalidation.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback3;

    public FragmentRoleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the refresh layout and five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRoleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the view model's refreshing LiveData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created after the views are stored and before invalidateAll, so the first
        // executeBindings can install it.
        mCallback3 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full invalidation. Every mask executeBindings tests includes 0x8, so
                // all three view updates run.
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
        // Unknown ids leave this false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        // 3: resId, 5: viewModel
        if (3 == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.role.RoleListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResId(@Nullable java.lang.Integer ResId) {
        // Sets bit 0x2, so only the colour-scheme update reruns. notifyPropertyChanged(3) tells
        // observers of the binding itself.
        this.mResId = ResId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.role.RoleListVM ViewModel) {
        // Bit 0x4 reruns the refreshing group, which reads the new model's LiveData and moves the
        // observer registration to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 only ever holds the refreshing LiveData, which makes this cast hold. Other slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        // fieldId 0 is a change of the LiveData's value. Returning true sets bit 0x1 and lets the
        // library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks new work for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resId = mResId;
        com.melmelia.easycrm.ui.role.RoleListVM viewModel = mViewModel;
        int safeUnboxResId = 0;
        boolean viewModelRefreshingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;

        // 0xa is resId (0x2) or invalidateAll (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                // null resId becomes 0
                safeUnboxResId = safeUnbox(resId);
        }
        // 0xd combines the refreshing value (0x1), viewModel (0x4) and invalidateAll (0x8), and
        // each needs the current LiveData and its value.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getRefreshing();
                }
                // Runs even with null, so clearing the view model drops the earlier observer. Slot
                // 0 links back to case 0 of onFieldChange.
                updateLiveDataRegistration(0, viewModelRefreshing);

                if (viewModelRefreshing != null) {
                    // read viewModel.refreshing.getValue(), null becomes false
                    viewModelRefreshingGetValue = safeUnbox(viewModelRefreshing.getValue());
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // With dirtyFlags 0x2 alone, this is the only view update that runs.
            com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.mboundView1, safeUnboxResId);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on full invalidation, because mCallback3 does not change after
            // construction.
            this.mboundView1.setOnRefreshListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // With no view model, or with a LiveData holding null or false, this passes false and
            // the indicator is hidden.
            this.mboundView1.setRefreshing(viewModelRefreshingGetValue);
        }
    }

    /**
     * sourceId is not consulted here, and a refresh that arrives while no view model is set does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Reads the field once into a local so the null check and the call see the same model.
        com.melmelia.easycrm.ui.role.RoleListVM viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onRefresh();
        }
    }
    /**
     * The initial all-ones value is replaced by invalidateAll's 0x8 in the constructor. The bits
     * are named in the mapping below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.refreshing
        flag 1 (0x2L): resId
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag mapping end*/
}

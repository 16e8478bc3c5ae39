/*
 * Binds the commodity list fragment's views and keeps the visibility of tvAdd and tvUpper in step
 * with the view model's add and showUpper LiveData values. Construction maps the inflated view
 * tree into a 20-slot array, wires the included pop_select_ptype_shop binding in as a child, and
 * calls invalidateAll to schedule the first pass. Setters, LiveData callbacks through
 * onFieldChange, and invalidateAll set bits in mDirtyFlags under the object lock. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. The included
 * binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.melmelia.easycrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.BR;
import com.melmelia.easycrm.R;
import com.melmelia.easycrm.util.BindingAdaptersKt;

public class FragmentCommodityListBindingImpl extends FragmentCommodityListBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(20);
        // View slot 3 (rlPopShop) holds an include of pop_select_ptype_shop, and that include's
        // binding object is placed in slot 4, which the constructor passes on as llPop.
        sIncludes.setIncludes(3, 
            new String[] {"pop_select_ptype_shop"},
            new int[] {4},
            new int[] {R.layout.pop_select_ptype_shop});
        // Views known only by android:id are found by id and placed in slots 5 to 19. Slots 0 to 3
        // are the root and the views located through their binding tags, which the constructor
        // clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_header, 5);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 6);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_back, 7);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_title, 8);
        sViewsWithIds.put(R.id.ll_btn, 9);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_setting, 10);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.et_search, 11);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.ll_scan, 12);
        sViewsWithIds.put(R.id.refreshLayout, 13);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 14);
        sViewsWithIds.put(R.id.rl_product, 15);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_shop, 16);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_total_qty, 17);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_size, 18);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_sure, 19);
    }

    public FragmentCommodityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns an array of 20 entries indexed as in the
        // static tables, so the count here must match those tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentCommodityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, matching ids 0 to 2 in onFieldChange.
        // The casts follow the superclass constructor's parameter order, not slot order, so slot
        // numbers jump around.
        super(bindingComponent, root, 3
            , (com.melmelia.easycrm.view.SearchEditText) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.melmelia.easycrm.databinding.PopSelectPtypeShopBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            );
        // Makes this the containing binding of llPop, so rebind requests from the included binding
        // are routed through this one.
        setContainedBinding(this.llPop);
        // The tags only served to locate slots 0 to 3 during mapBindings, and they are reset once
        // the views are held in fields.
        this.rlParent.setTag(null);
        this.rlPopShop.setTag(null);
        this.tvAdd.setTag(null);
        this.tvUpper.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that root
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which is part of both masks 0x32 and 0x34 in executeBindings, so
                // a full invalidate re-reads showUpper and add. For example, 0x20 & 0x32 = 0x20,
                // which is non-zero.
                mDirtyFlags = 0x20L;
        }
        llPop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // ends by running llPop's bindings.
        if (llPop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 goes to setResId and id 5 to setViewModel. Any other id changes nothing and returns
        // false, so the caller can tell that the variable is not part of this layout; a wrong
        // object type for a known id fails in the cast.
        boolean variableSet = true;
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

    @Override
    public void setResId(@Nullable java.lang.Integer ResId) {
        // Only stored: no dirty bit is set and no rebind is requested, and executeBindings never
        // reads mResId, so a new value changes no view here.
        mResId = ResId;
    }
    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.commodity.CommodityListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in both 0x32 and 0x34, so the next pass fetches both LiveData objects from
            // the new model and moves the observers onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // LiveData-backed expressions are only observed while a lifecycle owner is set, so the
        // owner is forwarded to the included binding as well.
        super.setLifecycleOwner(lifecycleOwner);
        llPop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used for the contained binding (0) or given to
        // updateLiveDataRegistration (1, 2). Returning true makes the framework request a rebind,
        // while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeLlPop((com.melmelia.easycrm.databinding.PopSelectPtypeShopBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowUpper((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAdd((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlPop(com.melmelia.easycrm.databinding.PopSelectPtypeShopBinding LlPop, int fieldId) {
        // Only a BR._all notification sets bit 0x1; any other field id returns false and causes no
        // rebind from here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowUpper(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowUpper, int fieldId) {
        // LiveData changes arrive as BR._all, so a new showUpper value sets 0x2, and the next pass
        // re-reads showUpper alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdd(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAdd, int fieldId) {
        // Bit 0x4 is only in mask 0x34, so a change to add updates tvAdd and leaves tvUpper
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melmelia.easycrm.ui.commodity.CommodityListVM viewModel = mViewModel;
        // These false defaults are what a null model, a null LiveData or a null value all produce.
        boolean viewModelShowUpperGetValue = false;
        boolean viewModelAddGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowUpper = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelAdd = null;

        // 0x36 is the union of 0x32 and 0x34, so the reads are skipped when only the llPop bit 0x1
        // is set.
        if ((dirtyFlags & 0x36L) != 0) {


            // Entered for bit 0x2 (showUpper changed), 0x10 (new model) or 0x20 (full refresh).
            // For example, flags 0x10 give 0x10 & 0x32 = 0x10.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showUpper
                        viewModelShowUpper = viewModel.getShowUpper();
                    }
                    // Registering under local field 1 routes this LiveData's changes to
                    // onChangeViewModelShowUpper; passing null when the model is null drops any
                    // earlier observer.
                    updateLiveDataRegistration(1, viewModelShowUpper);


                    // safeUnbox turns a null Boolean into false, so an unset LiveData counts as
                    // false.
                    if (viewModelShowUpper != null) {
                        // read viewModel.showUpper.getValue()
                        viewModelShowUpperGetValue = ViewDataBinding.safeUnbox(viewModelShowUpper.getValue());
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.add
                        viewModelAdd = viewModel.getAdd();
                    }
                    // Registering under local field 2 routes changes to onChangeViewModelAdd, and
                    // null again removes the previous registration.
                    updateLiveDataRegistration(2, viewModelAdd);


                    if (viewModelAdd != null) {
                        // read viewModel.add.getValue()
                        viewModelAddGetValue = ViewDataBinding.safeUnbox(viewModelAdd.getValue());
                    }
            }
        }
        // The view updates use the same masks as the reads, so each view is touched only when its
        // value may have changed.
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdaptersKt.goneUnless(this.tvAdd, viewModelAddGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdaptersKt.goneUnless(this.tvUpper, viewModelShowUpperGetValue);
        }
        // Runs the included binding's pending bindings after this one's, within the same pass.
        executeBindingsOn(llPop);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): llPop
        flag 1 (0x2L): viewModel.showUpper
        flag 2 (0x4L): viewModel.add
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}

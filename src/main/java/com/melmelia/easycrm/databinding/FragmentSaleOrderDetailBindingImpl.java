/*
 * Binds a sale-order detail screen. Views from the inflated layout are looked up into a 45-slot
 * array, and an order-detail view model's LiveData values are copied into text views, visibility
 * groups and a swipe-to-refresh container. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits under the
 * lock and refreshes just the views whose bits are set. Four included sub-layout bindings share
 * the same view model and lifecycle owner, and are invalidated, checked and executed together with
 * this one. A pull-to-refresh gesture is routed back through _internalCallbackOnRefresh to the
 * view model's onRefresh.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the refresh-listener callback interface so that mCallback11, created with this
 * binding and source id 1, can forward SwipeRefreshLayout refresh events to
 * _internalCallbackOnRefresh.
 */
public class FragmentSaleOrderDetailBindingImpl extends FragmentSaleOrderDetailBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 45 binding slots, indices 0 to 44. The four sub-layouts included under
        // the view at slot 3 are stored at slots 21 to 24, each paired by position with its layout
        // resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(3, 
            new String[] {"mid_order_detail", "mid_order_detail2", "mid_order_detail3", "mid_order_detail4"},
            new int[] {21, 22, 23, 24},
            new int[] {com.melmelia.easycrm.R.layout.mid_order_detail,
                com.melmelia.easycrm.R.layout.mid_order_detail2,
                com.melmelia.easycrm.R.layout.mid_order_detail3,
                com.melmelia.easycrm.R.layout.mid_order_detail4});
        // Views that have an id but no binding expression are found by id and placed in slots 25
        // to 44. Ids from the base module (the back and title texts) sit in the same table as the
        // app's own ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_title, 25);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_back, 26);
        sViewsWithIds.put(com.melmelia.modulebase.R.id.tv_title, 27);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_menu, 28);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_status, 29);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_num_title, 30);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_out_warehouse_title, 31);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.space1, 32);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_qty_title, 33);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv, 34);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.space_settled_order, 35);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_settled_order_title, 36);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv_settled_order, 37);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.space2, 38);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.space4, 39);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_date_title, 40);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_create_title, 41);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_handle_title, 42);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_summary_title, 43);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_comment_title, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Constraint groups whose visibility each follows one detail field through goneEmpty in
     * executeBindings; they have no public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView12;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView17;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView19;
    /**
     * Pull-to-refresh container. Its colors come from resId, its spinner from the view model's
     * refreshing LiveData, and its listener is set once on a full invalidate.
     */
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mboundView2;
    /**
     * Parent of the four included sub-layouts, as set up by setIncludes(3, ...).
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView9;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback11;

    /**
     * mapBindings walks the root view tree and returns the 45-element array that the private
     * constructor below unpacks by slot index.
     */
    public FragmentSaleOrderDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentSaleOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 10 matches the field ids 0 to 9 handled in onFieldChange. Each
        // argument is cast from its slot, so a slot holding a different view type would throw
        // ClassCastException here.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (com.melmelia.easycrm.databinding.MidOrderDetailBinding) bindings[21]
            , (com.melmelia.easycrm.databinding.MidOrderDetail2Binding) bindings[22]
            , (com.melmelia.easycrm.databinding.MidOrderDetail3Binding) bindings[23]
            , (com.melmelia.easycrm.databinding.MidOrderDetail4Binding) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Views that carry a binding expression have their layout tag cleared once they are
        // mapped, so the tag used to find them does not stay on the view.
        this.gpCustom.setTag(null);
        // Links each included binding to this one as its container. The links are made before
        // invalidateAll at the end, which cascades into all four.
        setContainedBinding(this.il1);
        setContainedBinding(this.il2);
        setContainedBinding(this.il3);
        setContainedBinding(this.il4);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.constraintlayout.widget.Group) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.Group) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.Group) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.Group) bindings[9];
        this.mboundView9.setTag(null);
        this.tvComment.setTag(null);
        this.tvCreate.setTag(null);
        this.tvCustom.setTag(null);
        this.tvCustomTitle.setTag(null);
        this.tvDate.setTag(null);
        this.tvGz.setTag(null);
        this.tvHandle.setTag(null);
        this.tvNum.setTag(null);
        this.tvOutWarehouse.setTag(null);
        this.tvSummary.setTag(null);
        this.tvUpdate.setTag(null);
        this.tvWarehouse.setTag(null);
        this.tvWarehouseTitle.setTag(null);
        // Stores this binding on the root view so the binding can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        // Sets only the full-invalidate flag and requests a rebind. The first executeBindings
        // therefore writes every view and also installs the refresh listener, which is set only
        // under that flag.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 12 rather than ORing it in. Every mask tested in executeBindings
     * includes 0x1000, so one pass refreshes everything. The four includes are invalidated too
     * before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        il1.invalidateAll();
        il2.invalidateAll();
        il3.invalidateAll();
        il4.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or any included binding does. The
     * check of its own flags is made under the lock; the include checks are not.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (il1.hasPendingBindings()) {
            return true;
        }
        if (il2.hasPendingBindings()) {
            return true;
        }
        if (il3.hasPendingBindings()) {
            return true;
        }
        if (il4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than 3 or 5, so callers can tell the variable does not belong
     * to this layout. A value of the wrong type for a known id fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: resId
        if (3 == variableId) {
            setResId((java.lang.Integer) variable);
        }
        // 5: viewModel
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.orderDetail.OrderDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks flag 10 and requests a rebind, after which executeBindings reapplies the refresh
     * colors; a null id becomes 0 through safeUnbox. notifyPropertyChanged(3) tells listeners on
     * this binding that resId changed.
     */
    @Override
    public void setResId(@Nullable java.lang.Integer ResId) {
        this.mResId = ResId;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Marks flag 11. Every view-model-dependent mask (0x1804, 0x1808, 0x1810, 0x1840, 0x1880,
     * 0x1a00, 0x1800) contains 0x800, so replacing the view model re-reads and re-registers all
     * six LiveData fields and pushes the new model into the includes.
     */
    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.orderDetail.OrderDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * LiveData-backed bindings receive updates only when a lifecycle owner is set. The owner is
     * therefore forwarded to each included binding as well as kept here.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        il1.setLifecycleOwner(lifecycleOwner);
        il2.setLifecycleOwner(lifecycleOwner);
        il3.setLifecycleOwner(lifecycleOwner);
        il4.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot used when the object was registered. LiveData slots 2, 3, 4, 6, 7
     * and 9 match the updateLiveDataRegistration calls in executeBindings, while 0, 1, 5 and 8
     * belong to the included bindings. Returning true signals that a rebind is needed; unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMidOrderDetail((com.melmelia.easycrm.databinding.MidOrderDetailBinding) object, fieldId);
            case 1 :
                return onChangeMidOrderDetail4((com.melmelia.easycrm.databinding.MidOrderDetail4Binding) object, fieldId);
            case 2 :
                return onChangeViewModelGz((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelDetail((androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.OrderDetailRv>) object, fieldId);
            case 4 :
                return onChangeViewModelUpdate((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeMidOrderDetail3((com.melmelia.easycrm.databinding.MidOrderDetail3Binding) object, fieldId);
            case 6 :
                return onChangeViewModelCustomerTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMidOrderDetail2((com.melmelia.easycrm.databinding.MidOrderDetail2Binding) object, fieldId);
            case 9 :
                return onChangeViewModelWarehouseTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each change handler only sets its flag bit under the lock and returns true for fieldId 0,
     * the whole-object change; reading the new value waits for executeBindings. Any other field id
     * is ignored and returns false.
     */
    private boolean onChangeMidOrderDetail(com.melmelia.easycrm.databinding.MidOrderDetailBinding MidOrderDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMidOrderDetail4(com.melmelia.easycrm.databinding.MidOrderDetail4Binding MidOrderDetail4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData reports every value change as fieldId 0. Any new gz value therefore sets flag 2,
     * and tvGz's visibility is recomputed on the next pass.
     */
    private boolean onChangeViewModelGz(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGz, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.OrderDetailRv> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpdate(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUpdate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMidOrderDetail3(com.melmelia.easycrm.databinding.MidOrderDetail3Binding MidOrderDetail3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomerTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCustomerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMidOrderDetail2(com.melmelia.easycrm.databinding.MidOrderDetail2Binding MidOrderDetail2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarehouseTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWarehouseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock. A change that arrives while views are being
     * updated sets a fresh bit and gets its own pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer resId = mResId;
        com.melmelia.easycrm.ui.orderDetail.OrderDetailVM viewModel = mViewModel;
        // All locals start as 0, null or false. When the view model, a LiveData or its value is
        // null they keep these defaults, and the defaults are what reach the views.
        int androidxDatabindingViewDataBindingSafeUnboxResId = 0;
        java.lang.String warehouseTitle = null;
        java.lang.Boolean viewModelGzGet = null;
        androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.OrderDetailRv> viewModelDetail = null;
        com.melmelia.easycrm.data.model.OrderDetailRv viewModelDetailG = null;
        java.lang.String viewModelDetailKFullName = null;
        java.lang.String viewModelDetailEFullName = null;
        java.lang.String viewModelDetailInputName = null;
        java.lang.String viewModelDetailBFullName = null;
        java.lang.String viewModelDetailComment = null;
        java.lang.String viewModelDetailNumber = null;
        java.lang.String viewModelDetailKFullName2 = null;
        java.lang.String viewModelDetailDate = null;
        java.lang.String viewModelDetailSummary = null;
        boolean viewModelGz1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWarehouseTitle = null;
        java.lang.Boolean viewModelUpdateGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomerTitle = null;
        java.lang.Boolean viewModelRefreshingGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUpdate = null;
        boolean viewModelUpdate1 = false;
        java.lang.String viewModelCustomerTitle1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelGz = null;

        // 0x1400 is resId (0x400) or full invalidate (0x1000); safeUnbox turns a null resId into
        // 0.
        if ((dirtyFlags & 0x1400L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxResId = androidx.databinding.ViewDataBinding.safeUnbox(resId);
        }
        // 0x1adc is the union of full invalidate, viewModel and the six view-model LiveData flags
        // (gz, detail, update, customerTitle, refreshing, warehouseTitle). When only include or
        // resId bits are dirty, for example 0x400, the whole block of view-model reads is skipped.
        if ((dirtyFlags & 0x1adcL) != 0) {


            // Taken when gz changed (0x4), the view model was replaced (0x800) or everything was
            // invalidated (0x1000).
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gz
                        viewModelGz = viewModel.getGz();
                    }
                    // Observes the current gz LiveData in slot 2, replacing whatever was observed
                    // there before. Passing null stops observing, which happens when the view
                    // model is null.
                    updateLiveDataRegistration(2, viewModelGz);


                    if (viewModelGz != null) {
                        // read viewModel.gz.getValue()
                        viewModelGzGet = viewModelGz.getValue();
                    }
                    // A null or unset value unboxes to false, so tvGz is passed false below.
                    viewModelGz1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGzGet);
            }
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.getDetail();
                    }
                    // Slot 3 tracks the detail LiveData; a change of its value sets flag 3 through
                    // onChangeViewModelDetail.
                    updateLiveDataRegistration(3, viewModelDetail);


                    if (viewModelDetail != null) {
                        // read viewModel.detail.getValue()
                        viewModelDetailG = viewModelDetail.getValue();
                    }


                    // With no detail object all nine strings stay null. The block at 494 then sets
                    // the texts and group visibilities from those nulls.
                    if (viewModelDetailG != null) {
                        // read viewModel.detail.getValue().EFullName
                        viewModelDetailEFullName = viewModelDetailG.getEFullName();
                        // read viewModel.detail.getValue().InputName
                        viewModelDetailInputName = viewModelDetailG.getInputName();
                        // read viewModel.detail.getValue().BFullName
                        viewModelDetailBFullName = viewModelDetailG.getBFullName();
                        // read viewModel.detail.getValue().Comment
                        viewModelDetailComment = viewModelDetailG.getComment();
                        // read viewModel.detail.getValue().Number
                        viewModelDetailNumber = viewModelDetailG.getNumber();
                        // read viewModel.detail.getValue().KFullName2
                        viewModelDetailKFullName2 = viewModelDetailG.getKFullName2();
                        // read viewModel.detail.getValue().Date
                        viewModelDetailDate = viewModelDetailG.getDate();
                        // read viewModel.detail.getValue().Summary
                        viewModelDetailSummary = viewModelDetailG.getSummary();
                        // read viewModel.detail.getValue().KFullName
                        viewModelDetailKFullName = viewModelDetailG.getKFullName();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.update
                        viewModelUpdate = viewModel.getUpdate();
                    }
                    // Slot 4 tracks the update LiveData; a null value unboxes to false below.
                    updateLiveDataRegistration(4, viewModelUpdate);


                    if (viewModelUpdate != null) {
                        // read viewModel.update.getValue()
                        viewModelUpdateGet = viewModelUpdate.getValue();
                    }
                    viewModelUpdate1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUpdateGet);
            }
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customerTitle
                        viewModelCustomerTitle = viewModel.getCustomerTitle();
                    }
                    // Slot 6 tracks the customer title LiveData; its String value is used as it
                    // is, null included.
                    updateLiveDataRegistration(6, viewModelCustomerTitle);


                    if (viewModelCustomerTitle != null) {
                        // read viewModel.customerTitle.getValue()
                        viewModelCustomerTitle1 = viewModelCustomerTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    // Slot 7 tracks the refreshing LiveData that drives the swipe spinner.
                    updateLiveDataRegistration(7, viewModelRefreshing);


                    if (viewModelRefreshing != null) {
                        // read viewModel.refreshing.getValue()
                        viewModelRefreshingGet = viewModelRefreshing.getValue();
                    }
                    // A null refreshing value becomes false, so the spinner is turned off rather
                    // than left running.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGet);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.warehouseTitle
                        viewModelWarehouseTitle = viewModel.getWarehouseTitle();
                    }
                    // Slot 9 tracks the warehouse title LiveData, whose value goes straight to
                    // tvWarehouseTitle.
                    updateLiveDataRegistration(9, viewModelWarehouseTitle);


                    if (viewModelWarehouseTitle != null) {
                        // read viewModel.warehouseTitle.getValue()
                        warehouseTitle = viewModelWarehouseTitle.getValue();
                    }
            }
        }
        // Uses the same mask as the detail read above, so these views are written only in a pass
        // in which the strings were actually read.
        if ((dirtyFlags & 0x1808L) != 0) {
            // Each group is paired with the field its text view shows: gpCustom with BFullName
            // (tvCustom), mboundView12 with KFullName (tvWarehouse), mboundView9 with KFullName2
            // (tvOutWarehouse), and the summary and comment groups with their texts.
            com.melmelia.easycrm.util.BindingAdaptersKt.goneEmpty(this.gpCustom, viewModelDetailBFullName);
            com.melmelia.easycrm.util.BindingAdaptersKt.goneEmpty(this.mboundView12, viewModelDetailKFullName);
            com.melmelia.easycrm.util.BindingAdaptersKt.goneEmpty(this.mboundView17, viewModelDetailSummary);
            com.melmelia.easycrm.util.BindingAdaptersKt.goneEmpty(this.mboundView19, viewModelDetailComment);
            com.melmelia.easycrm.util.BindingAdaptersKt.goneEmpty(this.mboundView9, viewModelDetailKFullName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, viewModelDetailComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreate, viewModelDetailInputName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustom, viewModelDetailBFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, viewModelDetailDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHandle, viewModelDetailEFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, viewModelDetailNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOutWarehouse, viewModelDetailKFullName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, viewModelDetailSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarehouse, viewModelDetailKFullName);
        }
        // 0x1800 means the view model reference changed or everything was invalidated. A LiveData
        // value change alone does not resend the model to the includes.
        if ((dirtyFlags & 0x1800L) != 0) {
                // pass the view model on to the included layouts
                this.il1.setViewModel(viewModel);
                this.il2.setViewModel(viewModel);
                this.il3.setViewModel(viewModel);
                this.il4.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
                // Reapplied only when resId changed or on a full invalidate; a null resId arrives
                // here as 0.
                com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxResId);
        }
        // mCallback11 never changes, so the listener is installed only on a full invalidate, such
        // as the first bind after construction.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.mboundView2.setOnRefreshListener(mCallback11);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // Runs on the first bind and whenever the refreshing value or the view model changes.
            this.mboundView2.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingGet);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomTitle, viewModelCustomerTitle1);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // The visibility of tvGz and tvUpdate follows the unboxed booleans, with null treated
            // as false.
            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.tvGz, viewModelGz1);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.tvUpdate, viewModelUpdate1);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarehouseTitle, warehouseTitle);
        }
        // Runs each included binding's pending work after this binding's own views, in order il1
        // to il4.
        executeBindingsOn(il1);
        executeBindingsOn(il2);
        executeBindingsOn(il3);
        executeBindingsOn(il4);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.melmelia.easycrm.ui.orderDetail.OrderDetailVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied into a local first, so a concurrent setViewModel cannot make it
        // null between the check and the call. sourceId is not consulted because 1 is the only
        // callback id here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // A refresh gesture made while no view model is set does nothing.
            viewModel.onRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): il1
        flag 1 (0x2L): il4
        flag 2 (0x4L): viewModel.gz
        flag 3 (0x8L): viewModel.detail
        flag 4 (0x10L): viewModel.update
        flag 5 (0x20L): il3
        flag 6 (0x40L): viewModel.customerTitle
        flag 7 (0x80L): viewModel.refreshing
        flag 8 (0x100L): il2
        flag 9 (0x200L): viewModel.warehouseTitle
        flag 10 (0x400L): resId
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidate all
    flag mapping end*/
}

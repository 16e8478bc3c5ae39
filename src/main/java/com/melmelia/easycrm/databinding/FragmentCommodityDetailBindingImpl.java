/*
 * Keeps the commodity detail views in step with CommodityDetailVM by tracking which inputs changed
 * in a bit mask and rewriting only the affected views. Calls to setViewModel and the three
 * LiveData observers (two on pType, one on shopStatus) set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears the mask, re-reads the model, moves the observers
 * to the current LiveData objects and pushes strings and the checkbox state into the views. Bits
 * 0x1, 0x2 and 0x4 belong to observer slots 0, 1 and 2, bit 0x8 to the view model and bit 0x10 to
 * a full invalidation.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.modulebase.R;

/**
 * Maps the root's descendants into a 26-slot array. It passes the public views to the superclass
 * and keeps three views without public fields to itself.
 */
public class FragmentCommodityDetailBindingImpl extends FragmentCommodityDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 13 to 25 of the bindings array. Views in slots 0 to 12 have no
        // entry here and are found through their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 13);
        sViewsWithIds.put(R.id.tv_edit, 14);
        // The tv_back and tv_edit ids come from the modulebase R class imported above, and the
        // rest come from the easycrm R class.
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvDelete, 15);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.iv_commodity, 16);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rlPJCode, 17);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tvPJCode, 18);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rlShopStatus, 19);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rl_unit, 20);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_unit_title, 21);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_unit, 22);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv_unit, 23);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.tv_unit_barcode, 24);
        sViewsWithIds.put(com.melmelia.easycrm.R.id.rv_price, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The text views in slots 4 and 6 have no public field. Slot 4 shows the standard name and
     * slot 6 shows the type name.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentCommodityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns one object per slot, 26 in all, which
        // the private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentCommodityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange. The
        // casts follow the superclass parameter order, so slot 10 becomes cb, slot 8 becomes
        // tvArea and slot 9 becomes tvValidDays.
        super(bindingComponent, root, 3
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            );
        // Views found by tag have their tags reset to null after mapping. The root and the other
        // tagged views follow below.
        this.cb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvArea.setTag(null);
        this.tvBarcode.setTag(null);
        this.tvName.setTag(null);
        this.tvNum.setTag(null);
        this.tvRemark.setTag(null);
        this.tvShopStatus.setTag(null);
        this.tvStandard.setTag(null);
        this.tvType.setTag(null);
        this.tvValidDays.setTag(null);
        // Records this binding on the root view so that the root can be linked back to it.
        setRootTag(root);
        // Ends construction with a full invalidation so that the first pass writes every bound
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just 0x10. Every group mask (0x19,
                // 0x1a and 0x1c) contains 0x10, so the next pass refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits whose rebind has already been
            // requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id that setViewModel announces. Any other id
        // returns false and changes nothing, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.commodity.detail.CommodityDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.melmelia.easycrm.ui.commodity.detail.CommodityDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three group masks, so a new view model makes the next pass re-read
            // pType and shopStatus and re-register every observer.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property listeners on this binding that property 5 changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings.
        // Returning true asks the base class to rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPType((androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.GetCPPPTypeDetailRv>) object, fieldId);
            case 1 :
                return onChangeViewModelShopStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPType1((androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.GetCPPPTypeDetailRv>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPType(androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.GetCPPPTypeDetailRv> ViewModelPType, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts as a change for a LiveData source. Any other id is ignored
            // and returns false.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShopStatus(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelShopStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Marks only the shop status group, so a status update rewrites tvShopStatus
                    // alone.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPType1(androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.GetCPPPTypeDetailRv> ViewModelPType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Slot 2 observes the same pType LiveData as slot 0, so one pType update sets
                    // both 0x1 and 0x4 and refreshes both groups.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A change that arrives during the pass sets
        // fresh bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every group in this pass uses the same view model even if setViewModel
        // runs meanwhile.
        com.melmelia.easycrm.ui.commodity.detail.CommodityDetailVM viewModel = mViewModel;
        com.melmelia.easycrm.data.model.GetCPPPTypeDetailRv viewModelPTypeGetValue = null;
        androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.GetCPPPTypeDetailRv> viewModelPType = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelShopStatus = null;
        java.lang.String viewModelShopStatusGetValue = null;
        int viewModelPTypeGetUsefulLifeDay = 0;
        int viewModelPTypeGetPJobManCode = 0;
        androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.GetCPPPTypeDetailRv> viewModelPType1 = null;
        com.melmelia.easycrm.data.model.GetCPPPTypeDetailRv viewModelPType1GetValue = null;
        java.lang.String viewModelPTypeGetUsefulLifeDayJavaLangString = null;
        java.lang.String viewModelPTypeTypeName = null;
        java.lang.String viewModelPTypePUserCode = null;
        java.lang.String viewModelPTypeBarCode = null;
        java.lang.String viewModelPTypePComment = null;
        java.lang.String viewModelPTypeArea = null;
        java.lang.String viewModelPTypePFullName = null;
        boolean viewModelPTypePJobManCodeInt1Boolean = false;
        java.lang.String viewModelPTypeType = null;
        java.lang.String viewModelPTypeStandard = null;
        java.lang.String viewModelPTypeStandardName = null;

        // 0x1f covers all five bits. With none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Group for the pType text fields, covering bits 0x1, 0x8 and 0x10. For example, a new
            // view model sets 0x8, and 0x8 & 0x19 is 0x8, so this group runs, as do the other two.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pType
                        viewModelPType = viewModel.getPType();
                    }
                // Moves observer slot 0 to the current pType LiveData and drops the previous one.
                // A null view model or LiveData leaves the slot unobserved.
                updateLiveDataRegistration(0, viewModelPType);


                if (viewModelPType != null) {
                    // read viewModel.pType.getValue()
                    viewModelPTypeGetValue = viewModelPType.getValue();
                }


                    // When the LiveData holds null, every string stays null and the life-days
                    // count stays 0. The views then get empty texts, and tvValidDays shows "0".
                    if (viewModelPTypeGetValue != null) {
                        // read viewModel.pType.getValue().getTypeName()
                        viewModelPTypeTypeName = viewModelPTypeGetValue.getTypeName();
                        // read viewModel.pType.getValue().getPUserCode()
                        viewModelPTypePUserCode = viewModelPTypeGetValue.getPUserCode();
                        // read viewModel.pType.getValue().getBarCode()
                        viewModelPTypeBarCode = viewModelPTypeGetValue.getBarCode();
                        // read viewModel.pType.getValue().getPComment()
                        viewModelPTypePComment = viewModelPTypeGetValue.getPComment();
                        // read viewModel.pType.getValue().getArea()
                        viewModelPTypeArea = viewModelPTypeGetValue.getArea();
                        // read viewModel.pType.getValue().getPFullName()
                        viewModelPTypePFullName = viewModelPTypeGetValue.getPFullName();
                        // read viewModel.pType.getValue().getType()
                        viewModelPTypeType = viewModelPTypeGetValue.getType();
                        // read viewModel.pType.getValue().getUsefulLifeDay()
                        viewModelPTypeGetUsefulLifeDay = viewModelPTypeGetValue.getUsefulLifeDay();
                        // read viewModel.pType.getValue().getStandard()
                        viewModelPTypeStandard = viewModelPTypeGetValue.getStandard();
                    }


                    // read String.valueOf(viewModel.pType.getValue().getUsefulLifeDay())
                    viewModelPTypeGetUsefulLifeDayJavaLangString = java.lang.String.valueOf(viewModelPTypeGetUsefulLifeDay);
            }
            // Group for the shop status, covering bits 0x2, 0x8 and 0x10. A shopStatus update sets
            // only 0x2, so only this group and tvShopStatus are touched.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shopStatus
                        viewModelShopStatus = viewModel.getShopStatus();
                    }
                updateLiveDataRegistration(1, viewModelShopStatus);


                if (viewModelShopStatus != null) {
                    // read viewModel.shopStatus.getValue()
                    viewModelShopStatusGetValue = viewModelShopStatus.getValue();
                }
            }
            // Group for the standard name and the checkbox, covering bits 0x4, 0x8 and 0x10. It
            // reads pType through observer slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pType
                        viewModelPType1 = viewModel.getPType();
                    }
                updateLiveDataRegistration(2, viewModelPType1);


                if (viewModelPType1 != null) {
                    // read viewModel.pType.getValue()
                    viewModelPType1GetValue = viewModelPType1.getValue();
                }


                    // A null value leaves the job-man code at 0, so the checkbox ends up
                    // unchecked.
                    if (viewModelPType1GetValue != null) {
                        // read viewModel.pType.getValue().getStandardName()
                        viewModelPTypeStandardName = viewModelPType1GetValue.getStandardName();
                        // read viewModel.pType.getValue().getPJobManCode()
                        viewModelPTypeGetPJobManCode = viewModelPType1GetValue.getPJobManCode();
                    }


                    // read ((viewModel.pType.getValue().getPJobManCode()) == (1))
                    viewModelPTypePJobManCodeInt1Boolean = ((viewModelPTypeGetPJobManCode) == (1));
            }
        }
        // Writes use the same masks as the reads, so a view is written only in a pass that
        // computed its value. Otherwise the null and zero defaults above would overwrite what it
        // shows.
        if ((dirtyFlags & 0x1cL) != 0) {

            // Checked only when getPJobManCode() returns exactly 1, so 0, 2 or -1 all leave the
            // box unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cb, viewModelPTypePJobManCodeInt1Boolean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelPTypeStandardName);
        }
        // mboundView6 gets the type name and tvType gets the type. tvValidDays gets the life days
        // as a decimal string, so 30 becomes "30".
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelPTypeTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, viewModelPTypeArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBarcode, viewModelPTypeBarCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelPTypePFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, viewModelPTypePUserCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, viewModelPTypePComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStandard, viewModelPTypeStandard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, viewModelPTypeType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidDays, viewModelPTypeGetUsefulLifeDayJavaLangString);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null status text leaves this view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopStatus, viewModelShopStatusGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pType
        flag 1 (0x2L): viewModel.shopStatus
        flag 2 (0x4L): viewModel.pType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}

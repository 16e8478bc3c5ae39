/*
 * Pushes values from nine MutableLiveData properties of MyViewModel into the fragment_my views:
 * user photo and name, expiry date, and the visibility of several containers. Change tracking
 * lives in the 64-bit mask mDirtyFlags: bits 0x1 to 0x100 each mark one LiveData slot changed,
 * 0x200 marks a newly set view model and 0x400 marks a full invalidation. Setters and LiveData
 * callbacks only set bits and request a rebind. executeBindings later takes and clears the mask,
 * rereads just the affected LiveData, re-registers their observers and writes only the views those
 * bits feed.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.BR;
import com.melmelia.easycrm.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    /**
     * Stays null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Resolves slots 11 to 40 by view id. Slots 0 to 10 are absent here and are the views
        // whose tags the constructor clears, since those views are located through their layout
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_user, 11);
        sViewsWithIds.put(R.id.rl_user_setting, 12);
        sViewsWithIds.put(R.id.iv_user_setting, 13);
        sViewsWithIds.put(R.id.rl_unit, 14);
        sViewsWithIds.put(R.id.iv_unit, 15);
        sViewsWithIds.put(R.id.rl_commodity, 16);
        sViewsWithIds.put(R.id.iv_commodity, 17);
        sViewsWithIds.put(R.id.rl_warehouse, 18);
        sViewsWithIds.put(R.id.iv_warehouse, 19);
        sViewsWithIds.put(R.id.rl_staff, 20);
        sViewsWithIds.put(R.id.iv_staff, 21);
        sViewsWithIds.put(R.id.rl_craft, 22);
        sViewsWithIds.put(R.id.iv_craft, 23);
        sViewsWithIds.put(R.id.rl_business, 24);
        sViewsWithIds.put(R.id.iv_business, 25);
        sViewsWithIds.put(R.id.rlWarning, 26);
        sViewsWithIds.put(R.id.ivWarning, 27);
        sViewsWithIds.put(R.id.rl_bluetooth, 28);
        sViewsWithIds.put(R.id.iv_bluetooth, 29);
        sViewsWithIds.put(R.id.iv_blue_tooth, 30);
        sViewsWithIds.put(R.id.tv_blue_tooth_name, 31);
        sViewsWithIds.put(R.id.rl_about, 32);
        sViewsWithIds.put(R.id.iv_about, 33);
        sViewsWithIds.put(R.id.rl_privacy, 34);
        sViewsWithIds.put(R.id.iv_privacy, 35);
        sViewsWithIds.put(R.id.rl_after_sale, 36);
        sViewsWithIds.put(R.id.iv_after_sale, 37);
        sViewsWithIds.put(R.id.rl_consults, 38);
        sViewsWithIds.put(R.id.iv_consults, 39);
        sViewsWithIds.put(R.id.ll_sign_out, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Together with mboundView0 (slot 0, the root), these are the layouts in slots 5 to 10 that
     * have no field in the parent class; executeBindings toggles their visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;

    public FragmentMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 41-element array indexed by slot, 0
        // through 40, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData observer slots, matching ids 0 to 8 used by
        // updateLiveDataRegistration and onFieldChange. Each array index must match the parameter
        // position in FragmentMyBinding; for example, ivUser comes from slot 1 and tvName from
        // slot 2.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Views located through layout tags have those tags cleared, leaving setTag free for other
        // code on these views.
        this.ivUser.setTag(null);
        this.llExpireTime.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvName.setTag(null);
        // Records this binding on the root view so that later lookups from the root can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views are filled
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every update mask in executeBindings (0x601 through
                // 0x700) contains 0x400, so this one bit is enough to make every section run. It
                // also replaces the all-ones starting value.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings instead of running it now, so several changes in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones value the mask starts with before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other variable id, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 5: id of the viewModel variable
        if (5 == variableId) {
            // The cast throws ClassCastException if the object is not a MyViewModel; null passes
            // the cast and clears the model.
            setViewModel((com.melmelia.easycrm.ui.my.MyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.my.MyViewModel ViewModel) {
        // Stored before the bit is set, so a rebind triggered from another thread reads the new
        // model. Bit 0x200 is in every update mask, so all nine LiveData are re-read and
        // re-registered against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that the viewModel variable (id 5) changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; returning true tells the
        // base class to schedule a rebind. An id outside 0 to 8 returns false and triggers
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPType((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmp((androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.LoginEmployee>) object, fieldId);
            case 2 :
                return onChangeViewModelBType((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBusiness((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsBuyOut((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDeadTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelKType((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCraft((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelEType((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, pType; bit 0x1 drives the visibility of mboundView6.
     */
    private boolean onChangeViewModelPType(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPType, int fieldId) {
        // LiveData changes are reported with BR._all; any other field id is ignored and returns
        // false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, emp; bit 0x2 drives the photo in ivUser and the text in tvName.
     */
    private boolean onChangeViewModelEmp(androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.LoginEmployee> ViewModelEmp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bType; bit 0x4 drives the visibility of mboundView5.
     */
    private boolean onChangeViewModelBType(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, business; bit 0x8 drives the visibility of mboundView10.
     */
    private boolean onChangeViewModelBusiness(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBusiness, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, isBuyOut; bit 0x10 drives llExpireTime, inverted.
     */
    private boolean onChangeViewModelIsBuyOut(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsBuyOut, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, deadTime; bit 0x20 drives the text of tvEndDate.
     */
    private boolean onChangeViewModelDeadTime(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDeadTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, KType; bit 0x40 drives the visibility of mboundView7.
     */
    private boolean onChangeViewModelKType(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelKType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, craft; bit 0x80 drives the visibility of mboundView9.
     */
    private boolean onChangeViewModelCraft(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCraft, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, EType; bit 0x100 drives the visibility of mboundView8.
     */
    private boolean onChangeViewModelEType(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits and is handled by the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model, a LiveData or its value
        // is null: null strings and false flags.
        java.lang.String companyModelName = null;
        boolean viewModelPTypeGetValue = false;
        androidx.lifecycle.MutableLiveData<com.melmelia.easycrm.data.model.LoginEmployee> viewModelEmp = null;
        java.lang.String viewModelEmpGetValuePhoto = null;
        boolean viewModelBTypeGetValue = false;
        boolean viewModelBusinessGetValue = false;
        boolean viewModelIsBuyOutGetValue = false;
        boolean viewModelIsBuyOutGetValueNot = false;
        java.lang.String viewModelDeadTimeGetValue = null;
        boolean viewModelKTypeGetValue = false;
        boolean viewModelCraftGetValue = false;
        boolean viewModelETypeGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPType = null;
        com.melmelia.easycrm.ui.my.MyViewModel viewModel = mViewModel;
        com.melmelia.easycrm.data.model.LoginEmployee viewModelEmpGetValue = null;
        java.lang.Boolean viewModelPTypeGetValueBox = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBType = null;
        java.lang.Boolean viewModelBTypeGetValueBox = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBusiness = null;
        java.lang.Boolean viewModelBusinessGetValueBox = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsBuyOut = null;
        java.lang.Boolean viewModelIsBuyOutGetValueBox = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDeadTime = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelKType = null;
        java.lang.Boolean viewModelKTypeGetValueBox = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCraft = null;
        java.lang.Boolean viewModelCraftGetValueBox = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEType = null;
        java.lang.Boolean viewModelETypeGetValueBox = null;

        // 0x7ff covers all eleven bits, so the whole read phase is skipped when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 combines the pType bit with the new-model and invalidate bits. For example, a
            // pType change alone sets only 0x1, so of the per-property sections only this read and
            // the mboundView6 update run.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pType
                        viewModelPType = viewModel.getPType();
                    }
                    // Called even when viewModelPType is null: it drops the observer from whatever
                    // LiveData slot 0 held before and, for a non-null value, observes the new one
                    // so its changes come back through onFieldChange(0, ...).
                    updateLiveDataRegistration(0, viewModelPType);
                if (viewModelPType != null) {
                    // read viewModel.pType.getValue()
                    viewModelPTypeGetValueBox = viewModelPType.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pType.getValue())
                    viewModelPTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPTypeGetValueBox);
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emp
                        viewModelEmp = viewModel.getEmp();
                    }
                    updateLiveDataRegistration(1, viewModelEmp);


                    if (viewModelEmp != null) {
                        // read viewModel.emp.getValue()
                        viewModelEmpGetValue = viewModelEmp.getValue();
                    }


                    if ((dirtyFlags & 0x602L) != 0) {
                        // With no employee value, name and photo stay null, so tvName is cleared
                        // and loadUrlPic receives a null photo.
                        if (viewModelEmpGetValue != null) {
                            // read viewModel.emp.getValue().name
                            companyModelName = viewModelEmpGetValue.getName();
                            // read viewModel.emp.getValue().photo
                            viewModelEmpGetValuePhoto = viewModelEmpGetValue.getPhoto();
                        }
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bType
                        viewModelBType = viewModel.getBType();
                    }
                    updateLiveDataRegistration(2, viewModelBType);
                if (viewModelBType != null) {
                    // read viewModel.bType.getValue()
                    viewModelBTypeGetValueBox = viewModelBType.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bType.getValue())
                    viewModelBTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBTypeGetValueBox);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.business
                        viewModelBusiness = viewModel.getBusiness();
                    }
                    updateLiveDataRegistration(3, viewModelBusiness);
                if (viewModelBusiness != null) {
                    // read viewModel.business.getValue()
                    viewModelBusinessGetValueBox = viewModelBusiness.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.business.getValue())
                    viewModelBusinessGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBusinessGetValueBox);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBuyOut
                        viewModelIsBuyOut = viewModel.isBuyOut();
                    }
                    updateLiveDataRegistration(4, viewModelIsBuyOut);
                if (viewModelIsBuyOut != null) {
                    // read viewModel.isBuyOut.getValue()
                    viewModelIsBuyOutGetValueBox = viewModelIsBuyOut.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBuyOut.getValue())
                    viewModelIsBuyOutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBuyOutGetValueBox);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBuyOut.getValue())
                viewModelIsBuyOutGetValueNot = !viewModelIsBuyOutGetValue;
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deadTime
                        viewModelDeadTime = viewModel.getDeadTime();
                    }
                    updateLiveDataRegistration(5, viewModelDeadTime);
                // A String needs no unboxing; a null value reaches setText as null and empties
                // tvEndDate.
                if (viewModelDeadTime != null) {
                    // read viewModel.deadTime.getValue()
                    viewModelDeadTimeGetValue = viewModelDeadTime.getValue();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.KType
                        viewModelKType = viewModel.getKType();
                    }
                    updateLiveDataRegistration(6, viewModelKType);
                if (viewModelKType != null) {
                    // read viewModel.KType.getValue()
                    viewModelKTypeGetValueBox = viewModelKType.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.KType.getValue())
                    viewModelKTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelKTypeGetValueBox);
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.craft
                        viewModelCraft = viewModel.getCraft();
                    }
                    updateLiveDataRegistration(7, viewModelCraft);
                if (viewModelCraft != null) {
                    // read viewModel.craft.getValue()
                    viewModelCraftGetValueBox = viewModelCraft.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.craft.getValue())
                    viewModelCraftGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCraftGetValueBox);
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.EType
                        viewModelEType = viewModel.getEType();
                    }
                    updateLiveDataRegistration(8, viewModelEType);
                if (viewModelEType != null) {
                    // read viewModel.EType.getValue()
                    viewModelETypeGetValueBox = viewModelEType.getValue();
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.EType.getValue())
                    viewModelETypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelETypeGetValueBox);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x602L) != 0) {

            // Writes come only after all reads, and each one is guarded by the same mask as its
            // read. A view is touched only when its own property, the model or everything changed.
            com.melmelia.easycrm.util.BindingAdaptersKt.loadUrlPic(this.ivUser, viewModelEmpGetValuePhoto, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, companyModelName);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.llExpireTime, viewModelIsBuyOutGetValueNot);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.mboundView10, viewModelBusinessGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.mboundView5, viewModelBTypeGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.mboundView6, viewModelPTypeGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.mboundView7, viewModelKTypeGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.mboundView8, viewModelETypeGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            com.melmelia.easycrm.util.BindingAdaptersKt.goneUnless(this.mboundView9, viewModelCraftGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Receives the deadTime text unchanged; there is no formatting here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndDate, viewModelDeadTimeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

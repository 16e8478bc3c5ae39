/*
 * Binds a BossOneReportVM and a colour resource id to a RelativeLayout that holds a
 * SwipeRefreshLayout and seventeen text views. Eighteen view-model LiveData values are shown:
 * seventeen strings fill the text views, and one Boolean drives the refresh spinner. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object's lock, then updates only the views whose bits are
 * set. Each LiveData is observed under a fixed local slot from 0 to 17, and onFieldChange maps
 * that slot back to its bit. A pull-to-refresh gesture comes back through
 * _internalCallbackOnRefresh and reaches the view model's onRefresh.
 */
package com.melmelia.easycrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melmelia.modulebase.R;

/**
 * Implements the refresh callback's Listener interface, so that the one OnRefreshListener created
 * in the constructor can call back into this binding instead of each gesture needing its own
 * listener class.
 */
public class FragmentBossOneReportBindingImpl extends FragmentBossOneReportBinding implements com.melmelia.easycrm.generated.callback.OnRefreshListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that carry no binding expressions but must still be
     * found by id, such as the title bar and the two recycler views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots 19 to 24 follow on after slots 0 to 18, which hold the root, the
        // SwipeRefreshLayout and the seventeen bound text views, so all 25 slots passed to
        // mapBindings are distinct.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 19);
        sViewsWithIds.put(R.id.tv_back, 20);
        sViewsWithIds.put(R.id.tv_title, 21);
        sViewsWithIds.put(R.id.timeSelectView, 22);
        sViewsWithIds.put(R.id.cash_flow_recyclerview, 23);
        sViewsWithIds.put(R.id.fupankan_recyclerview, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created once in the constructor and attached to the SwipeRefreshLayout only on a full rebind
     * (bit 0x100000), so the same listener instance stays in place across every later rebind.
     */
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback5;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks the root view and fills a 25-element array whose
     * indexes match the slots used by the private constructor's casts.
     */
    public FragmentBossOneReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the mapped views into the base class fields by slot index, so the cast order here
     * must match the parameter order of FragmentBossOneReportBinding's constructor.
     */
    private FragmentBossOneReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 18 matches the eighteen LiveData slots (0 to 17) that
        // updateLiveDataRegistration and onFieldChange use, so the base class has room to hold one
        // observer per slot.
        super(bindingComponent, root, 18
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.melmelia.easycrm.view.TimeSelectView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Slot 0 is the root layout, kept here because the base class has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tags that mapBindings used to find each bound view, so the views' tags
        // are free once binding is set up.
        this.mboundView0.setTag(null);
        this.swr.setTag(null);
        this.tvBqlrze.setTag(null);
        this.tvBqxjhj.setTag(null);
        this.tvBqyfje.setTag(null);
        this.tvBqyhckhj.setTag(null);
        this.tvBqysje.setTag(null);
        this.tvBqzjze.setTag(null);
        this.tvCkhj.setTag(null);
        this.tvDqkcye.setTag(null);
        this.tvJhzje.setTag(null);
        this.tvRkhj.setTag(null);
        this.tvSr.setTag(null);
        this.tvXscb.setTag(null);
        this.tvXsje.setTag(null);
        this.tvXsml.setTag(null);
        this.tvYe.setTag(null);
        this.tvYh.setTag(null);
        this.tvZc.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.melmelia.easycrm.generated.callback.OnRefreshListener(this, 1);
        // Must run last, after every view field and mCallback5 are set, because it schedules the
        // first executeBindings, which reads them all; it also replaces the initial -1L flags with
        // the single full-rebind bit.
        invalidateAll();
    }

    /**
     * Uses plain assignment rather than OR, because bit 0x100000 on its own already forces every
     * block in executeBindings to run. Every LiveData mask includes 0x100000, and so does the
     * colour mask 0x140000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Only schedules the rebind; views change later, in executeBindings.
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set, meaning a setter or LiveData
     * change has come in since the last executeBindings cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter for layout variables: id 3 is resId and id 5 is viewModel, the same ids the
     * typed setters pass to notifyPropertyChanged. A value of the wrong type makes the cast throw
     * a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setResId((java.lang.Integer) variable);
        }
        else if (5 == variableId) {
            setViewModel((com.melmelia.easycrm.ui.report.boss.BossOneReportVM) variable);
        }
        else {
            // Unknown ids are not an error; returning false tells the caller that this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing a new resId marks only bit 0x40000. In executeBindings that bit matches the
     * colour-scheme mask 0x140000 but is left out of 0x1bffff, so a resId change re-applies
     * colours without re-reading any LiveData.
     */
    @Override
    public void setResId(@Nullable java.lang.Integer ResId) {
        this.mResId = ResId;
        synchronized(this) {
            // The OR runs under the lock so it cannot race with executeBindings, which reads and
            // clears the flags under the same lock.
            mDirtyFlags |= 0x40000L;
        }
        // Tells observers of this binding that the variable with id 3 changed; the rebind is
        // requested separately on the next line.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Storing a new view model sets bit 0x80000. That bit is part of every LiveData mask
     * (0x18xxxx), so the next executeBindings re-reads all eighteen LiveData from the new model
     * and moves each observer registration over to them.
     */
    @Override
    public void setViewModel(@Nullable com.melmelia.easycrm.ui.report.boss.BossOneReportVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // For example, the flags are 0x0 before the call and 0x80000 after it; in
            // executeBindings, 0x80000 & 0x180001 is nonzero, so the xscb block runs, and the same
            // holds for the seventeen other LiveData blocks.
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration (0 to 17), so each case here must keep the same slot-to-getter
     * pairing as executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cast in each case relies on that slot only ever holding the LiveData registered for
        // it; slot 11 is the only Boolean one.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelXscb((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBqyhckhj((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelZc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCkhj((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelYh((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBqysje((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelXsje((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelBqyfje((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelRkhj((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelXsml((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelDqkcye((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelBqzjze((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelJhzje((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelYe((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelBqlrze((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelBqxjhj((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // A slot outside 0 to 17 is not tracked here, so false tells the base class not to request
        // a rebind.
        return false;
    }
    /**
     * Each onChange handler follows this pattern. Only fieldId 0 (the whole value changed) sets
     * that LiveData's dirty bit, and returning true makes the base class schedule executeBindings;
     * any other fieldId leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelXscb(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelXscb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBqyhckhj(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBqyhckhj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelZc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelZc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCkhj(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCkhj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYh(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelYh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBqysje(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBqysje, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelXsje(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelXsje, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBqyfje(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBqyfje, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSr(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRkhj(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelRkhj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelXsml(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelXsml, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * The Boolean slot; its bit 0x800 later makes executeBindings push the value into the spinner
     * instead of into a text view.
     */
    private boolean onChangeViewModelRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDqkcye(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDqkcye, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBqzjze(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBqzjze, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJhzje(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelJhzje, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYe(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelYe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBqlrze(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBqlrze, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Last slot, 17, with bit 0x20000; any new observed value would need slot 18 and a bit that
     * does not collide with 0x40000 (resId), 0x80000 (viewModel) or 0x100000 (full rebind).
     */
    private boolean onChangeViewModelBqxjhj(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBqxjhj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the base class's schedule after requestRebind. It first reads values for each dirty
     * group, then applies them to the views, so every value it shows comes from one consistent
     * snapshot of the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives while views
        // are being updated sets a fresh bit and schedules another pass, instead of being wiped
        // out by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when resId is null, so the colour adapter is then called with 0.
        int resIdRData0 = 0;
        java.lang.Integer resId = mResId;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBqlrze = null;
        java.lang.String viewModelBqlrzeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBqxjhj = null;
        java.lang.String viewModelBqxjhjValue = null;
        com.melmelia.easycrm.ui.report.boss.BossOneReportVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBqyfje = null;
        java.lang.String viewModelBqyfjeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBqzjze = null;
        java.lang.String viewModelBqzjzeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBqyhckhj = null;
        java.lang.String viewModelBqyhckhjValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCkhj = null;
        java.lang.String viewModelCkhjValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDqkcye = null;
        java.lang.String viewModelDqkcyeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelBqysje = null;
        java.lang.String viewModelBqysjeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelJhzje = null;
        java.lang.String viewModelJhzjeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRkhj = null;
        java.lang.String viewModelRkhjValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSr = null;
        java.lang.String viewModelSrValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelXscb = null;
        java.lang.String viewModelXscbValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelXsje = null;
        java.lang.String viewModelXsjeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelXsml = null;
        java.lang.String viewModelXsmlValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelYe = null;
        java.lang.String viewModelYeValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelYh = null;
        java.lang.String viewModelYhValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelZc = null;
        java.lang.String viewModelZcValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRefreshing = null;
        boolean viewModelRefreshingGetValue = false;

        // The mask 0x140000 is the resId bit plus the full-rebind bit.
        if ((dirtyFlags & 0x140000L) != 0) {
                if (resId != null) {
                    // read resId
                    resIdRData0 = androidx.databinding.ViewDataBinding.safeUnbox(resId);
                }
        }
        // The mask 0x1bffff covers every bit except resId (0x40000): the eighteen LiveData bits,
        // viewModel and full rebind. A change to resId alone therefore skips all of the LiveData
        // work below.
        if ((dirtyFlags & 0x1bffffL) != 0) {

            // Each mask in this group is one LiveData's own bit plus 0x80000 (viewModel) and
            // 0x100000 (full rebind); for example 0x180001 = 0x100000 | 0x80000 | 0x1, so xscb is
            // re-read when it changes, when the model is swapped, or on a full rebind.
            if ((dirtyFlags & 0x180001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.xscb
                        viewModelXscb = viewModel.getXscb();
                    }
                    // Called even when viewModelXscb is null: with no view model this removes the
                    // observer from any earlier LiveData in slot 0, and with a new model it moves
                    // the observer to the new object.
                    updateLiveDataRegistration(0, viewModelXscb);
                    // An unset LiveData or a missing view model leaves the value null, and that
                    // null is later passed to the text adapter.
                    if (viewModelXscb != null) {
                        // read viewModel.xscb.getValue()
                        viewModelXscbValue = viewModelXscb.getValue();
                    }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bqyhckhj
                        viewModelBqyhckhj = viewModel.getBqyhckhj();
                    }
                    updateLiveDataRegistration(1, viewModelBqyhckhj);
                    if (viewModelBqyhckhj != null) {
                        // read viewModel.bqyhckhj.getValue()
                        viewModelBqyhckhjValue = viewModelBqyhckhj.getValue();
                    }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.zc
                        viewModelZc = viewModel.getZc();
                    }
                    updateLiveDataRegistration(2, viewModelZc);
                    if (viewModelZc != null) {
                        // read viewModel.zc.getValue()
                        viewModelZcValue = viewModelZc.getValue();
                    }
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ckhj
                        viewModelCkhj = viewModel.getCkhj();
                    }
                    updateLiveDataRegistration(3, viewModelCkhj);
                    if (viewModelCkhj != null) {
                        // read viewModel.ckhj.getValue()
                        viewModelCkhjValue = viewModelCkhj.getValue();
                    }
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.yh
                        viewModelYh = viewModel.getYh();
                    }
                    updateLiveDataRegistration(4, viewModelYh);
                    if (viewModelYh != null) {
                        // read viewModel.yh.getValue()
                        viewModelYhValue = viewModelYh.getValue();
                    }
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bqysje
                        viewModelBqysje = viewModel.getBqysje();
                    }
                    updateLiveDataRegistration(5, viewModelBqysje);
                    if (viewModelBqysje != null) {
                        // read viewModel.bqysje.getValue()
                        viewModelBqysjeValue = viewModelBqysje.getValue();
                    }
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.xsje
                        viewModelXsje = viewModel.getXsje();
                    }
                    updateLiveDataRegistration(6, viewModelXsje);
                    if (viewModelXsje != null) {
                        // read viewModel.xsje.getValue()
                        viewModelXsjeValue = viewModelXsje.getValue();
                    }
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bqyfje
                        viewModelBqyfje = viewModel.getBqyfje();
                    }
                    updateLiveDataRegistration(7, viewModelBqyfje);
                    if (viewModelBqyfje != null) {
                        // read viewModel.bqyfje.getValue()
                        viewModelBqyfjeValue = viewModelBqyfje.getValue();
                    }
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sr
                        viewModelSr = viewModel.getSr();
                    }
                    updateLiveDataRegistration(8, viewModelSr);
                    if (viewModelSr != null) {
                        // read viewModel.sr.getValue()
                        viewModelSrValue = viewModelSr.getValue();
                    }
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rkhj
                        viewModelRkhj = viewModel.getRkhj();
                    }
                    updateLiveDataRegistration(9, viewModelRkhj);
                    if (viewModelRkhj != null) {
                        // read viewModel.rkhj.getValue()
                        viewModelRkhjValue = viewModelRkhj.getValue();
                    }
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.xsml
                        viewModelXsml = viewModel.getXsml();
                    }
                    updateLiveDataRegistration(10, viewModelXsml);
                    if (viewModelXsml != null) {
                        // read viewModel.xsml.getValue()
                        viewModelXsmlValue = viewModelXsml.getValue();
                    }
            }
            // Same pattern for the refresh flag in slot 11.
            if ((dirtyFlags & 0x180800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.refreshing
                        viewModelRefreshing = viewModel.getRefreshing();
                    }
                    // The unbox below turns a null LiveData or a null value into false, so with no
                    // view model the spinner is told to stop.
                    updateLiveDataRegistration(11, viewModelRefreshing);
                    // read viewModel.refreshing.getValue()
                    viewModelRefreshingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dqkcye
                        viewModelDqkcye = viewModel.getDqkcye();
                    }
                    updateLiveDataRegistration(12, viewModelDqkcye);
                    if (viewModelDqkcye != null) {
                        // read viewModel.dqkcye.getValue()
                        viewModelDqkcyeValue = viewModelDqkcye.getValue();
                    }
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bqzjze
                        viewModelBqzjze = viewModel.getBqzjze();
                    }
                    updateLiveDataRegistration(13, viewModelBqzjze);
                    if (viewModelBqzjze != null) {
                        // read viewModel.bqzjze.getValue()
                        viewModelBqzjzeValue = viewModelBqzjze.getValue();
                    }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.jhzje
                        viewModelJhzje = viewModel.getJhzje();
                    }
                    updateLiveDataRegistration(14, viewModelJhzje);
                    if (viewModelJhzje != null) {
                        // read viewModel.jhzje.getValue()
                        viewModelJhzjeValue = viewModelJhzje.getValue();
                    }
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.ye
                        viewModelYe = viewModel.getYe();
                    }
                    updateLiveDataRegistration(15, viewModelYe);
                    if (viewModelYe != null) {
                        // read viewModel.ye.getValue()
                        viewModelYeValue = viewModelYe.getValue();
                    }
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bqlrze
                        viewModelBqlrze = viewModel.getBqlrze();
                    }
                    updateLiveDataRegistration(16, viewModelBqlrze);
                    if (viewModelBqlrze != null) {
                        // read viewModel.bqlrze.getValue()
                        viewModelBqlrzeValue = viewModelBqlrze.getValue();
                    }
            }
            // The highest slot; its mask 0x1a0000 follows the same own-bit, viewModel and
            // full-rebind pattern.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bqxjhj
                        viewModelBqxjhj = viewModel.getBqxjhj();
                    }
                    updateLiveDataRegistration(17, viewModelBqxjhj);
                    if (viewModelBqxjhj != null) {
                        // read viewModel.bqxjhj.getValue()
                        viewModelBqxjhjValue = viewModelBqxjhj.getValue();
                    }
            }
        }
        // The apply phase begins here; each condition repeats the mask of the read block that
        // produced its value, so a view is only touched when its value was just read.
        if ((dirtyFlags & 0x140000L) != 0) {

            // Passes the resource id to an app-level binding adapter for the SwipeRefreshLayout; 0
            // is passed when resId is null.
            com.melmelia.easycrm.util.BindingAdaptersKt.colorSchemeResources(this.swr, resIdRData0);
        }
        // Bit 0x100000 is set only by invalidateAll, so the listener is attached on the first bind
        // and on later full invalidations, never on ordinary value changes.
        if ((dirtyFlags & 0x100000L) != 0) {

            this.swr.setOnRefreshListener(mCallback5);
        }
        // Runs when the refreshing LiveData fires, when the view model changes or on a full
        // rebind; the value comes from the unboxed read above.
        if ((dirtyFlags & 0x180800L) != 0) {

            this.swr.setRefreshing(viewModelRefreshingGetValue);
        }
        // The text view updates follow. Their order does not matter, because each one depends only
        // on its own mask and its value read above.
        if ((dirtyFlags & 0x190000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBqlrze, viewModelBqlrzeValue);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBqxjhj, viewModelBqxjhjValue);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBqyfje, viewModelBqyfjeValue);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBqyhckhj, viewModelBqyhckhjValue);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBqysje, viewModelBqysjeValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBqzjze, viewModelBqzjzeValue);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCkhj, viewModelCkhjValue);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDqkcye, viewModelDqkcyeValue);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJhzje, viewModelJhzjeValue);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRkhj, viewModelRkhjValue);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSr, viewModelSrValue);
        }
        // Uses the same mask as the xscb read block, 0x180001, so a change to another LiveData
        // such as yh (0x10) leaves this text view untouched.
        if ((dirtyFlags & 0x180001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXscb, viewModelXscbValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXsje, viewModelXsjeValue);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvXsml, viewModelXsmlValue);
        }
        if ((dirtyFlags & 0x188000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYe, viewModelYeValue);
        }
        if ((dirtyFlags & 0x180010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvYh, viewModelYhValue);
        }
        // Last text view; if no view model is set, every one of these receives null on a full
        // rebind.
        if ((dirtyFlags & 0x180004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvZc, viewModelZcValue);
        }
    }
    /**
     * Reached when the user pulls to refresh, through mCallback5; sourceId is not checked because
     * mCallback5 (source id 1) is the only callback this binding creates.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.melmelia.easycrm.ui.report.boss.BossOneReportVM viewModel = mViewModel;

        // mViewModel is read when the gesture happens, not when the listener was made, so a view
        // model set or replaced later is the one that receives the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model, the gesture calls nothing here; the spinner then stays as the
        // refreshing LiveData last set it, and that value is false after a bind with no model.
        if (viewModelJavaLangObjectNull) {

            // The view model is expected to reload and update its LiveData; the refreshing flag
            // then flows back through slot 11 to stop the spinner.
            viewModel.onRefresh();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.xscb
        flag 1 (0x2L): viewModel.bqyhckhj
        flag 2 (0x4L): viewModel.zc
        flag 3 (0x8L): viewModel.ckhj
        flag 4 (0x10L): viewModel.yh
        flag 5 (0x20L): viewModel.bqysje
        flag 6 (0x40L): viewModel.xsje
        flag 7 (0x80L): viewModel.bqyfje
        flag 8 (0x100L): viewModel.sr
        flag 9 (0x200L): viewModel.rkhj
        flag 10 (0x400L): viewModel.xsml
        flag 11 (0x800L): viewModel.refreshing
        flag 12 (0x1000L): viewModel.dqkcye
        flag 13 (0x2000L): viewModel.bqzjze
        flag 14 (0x4000L): viewModel.jhzje
        flag 15 (0x8000L): viewModel.ye
        flag 16 (0x10000L): viewModel.bqlrze
        flag 17 (0x20000L): viewModel.bqxjhj
        flag 18 (0x40000L): resId
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): null
    flag mapping end*/
}

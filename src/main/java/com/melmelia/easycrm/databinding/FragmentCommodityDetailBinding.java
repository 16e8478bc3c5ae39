/*
 * Holds typed references to the views of the commodity detail layout and the current
 * CommodityDetailVM. It also offers static factories that either inflate that layout or attach to
 * a view already inflated from it. Each inflate and bind overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(), and that twin hands
 * the layout id to ViewDataBinding. The concrete subclass supplies the view objects through the
 * constructor and implements setViewModel, which is where view updates are scheduled.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.commodity.detail.CommodityDetailVM;

/**
 * Abstract so that callers depend only on the view fields and the view model accessors, while the
 * subclass tracks changes and writes values into the views.
 */
public abstract class FragmentCommodityDetailBinding extends ViewDataBinding {
    /**
     * The subclass checks this box only when the product's job-man code is exactly 1.
     */
    @NonNull
    public final CheckBox cb;

    @NonNull
    public final ImageView ivCommodity;

    @NonNull
    public final RelativeLayout rlPJCode;

    @NonNull
    public final RelativeLayout rlShopStatus;

    @NonNull
    public final RelativeLayout rlUnit;

    @NonNull
    public final RecyclerView rvPrice;

    @NonNull
    public final RecyclerView rvUnit;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvBarcode;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvPJCode;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvShopStatus;

    @NonNull
    public final TextView tvStandard;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final TextView tvUnitBarcode;

    @NonNull
    public final TextView tvUnitTitle;

    @NonNull
    public final TextView tvValidDays;

    /**
     * Last view model passed to setViewModel, and null until one is set. The subclass reads it
     * when it fills the views, and getViewModel returns it as is.
     */
    @Bindable
    protected CommodityDetailVM mViewModel;

    /**
     * Receives each view already located in the inflated tree and stores it in its final field.
     * _localFieldCount is the number of observable slots the subclass tracks, and the base class
     * takes it together with the root view.
     */
    protected FragmentCommodityDetailBinding(Object _bindingComponent, View _root,
                                             int _localFieldCount, CheckBox cb, ImageView ivCommodity, RelativeLayout rlPJCode,
                                             RelativeLayout rlShopStatus, RelativeLayout rlUnit, RecyclerView rvPrice,
                                             RecyclerView rvUnit, TextView tvArea, TextView tvBack, TextView tvBarcode,
                                             TextView tvDelete, TextView tvEdit, TextView tvName, TextView tvNum,
                                             TextView tvPJCode, TextView tvRemark, TextView tvShopStatus,
                                             TextView tvStandard, TextView tvType, TextView tvUnit, TextView tvUnitBarcode,
                                             TextView tvUnitTitle, TextView tvValidDays) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cb = cb;
        this.ivCommodity = ivCommodity;
        this.rlPJCode = rlPJCode;
        this.rlShopStatus = rlShopStatus;
        this.rlUnit = rlUnit;
        this.rvPrice = rvPrice;
        this.rvUnit = rvUnit;
        this.tvArea = tvArea;
        this.tvBack = tvBack;
        this.tvBarcode = tvBarcode;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvPJCode = tvPJCode;
        this.tvRemark = tvRemark;
        this.tvShopStatus = tvShopStatus;
        this.tvStandard = tvStandard;
        this.tvType = tvType;
        this.tvUnit = tvUnit;
        this.tvUnitBarcode = tvUnitBarcode;
        this.tvUnitTitle = tvUnitTitle;
        this.tvValidDays = tvValidDays;
    }

    /**
     * The implementation stores the model, marks the binding dirty and schedules a rebind. With
     * null, the next pass writes empty texts and clears the checkbox.
     */
    public abstract void setViewModel(@Nullable CommodityDetailVM viewModel);

    @Nullable
    public CommodityDetailVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component so that this call behaves like the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout resource and builds the binding for it. When attachToRoot is true,
        // the inflated root is added to root.
        return ViewDataBinding.<FragmentCommodityDetailBinding>inflateInternal(inflater, R.layout.fragment_commodity_detail, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not resolved against a container
        // and the view stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        return ViewDataBinding.<FragmentCommodityDetailBinding>inflateInternal(inflater, R.layout.fragment_commodity_detail, null, false, component);
    }

    public static FragmentCommodityDetailBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommodityDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind builds the binding from the view and the layout id, and the result is cast
        // to this type.
        return (FragmentCommodityDetailBinding) bind(component, view, R.layout.fragment_commodity_detail);
    }
}

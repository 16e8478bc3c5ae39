/*
 * Holds typed references to the views of the commodity list layout and two bindable variables, a
 * CommodityListVM and an Integer resource id. It also offers static factories that inflate the
 * layout or attach to a view already inflated from it. Overloads without a component argument
 * forward to their deprecated twins with DataBindingUtil.getDefaultComponent(), and those twins
 * hand the layout id to ViewDataBinding. The concrete subclass supplies the views through the
 * constructor and implements both setters, which is where view updates are scheduled.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.commodity.CommodityListVM;
import com.melmelia.easycrm.view.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract, so callers see only the view fields and the variable accessors while a subclass does
 * the change tracking.
 */
public abstract class FragmentCommodityListBinding extends ViewDataBinding {
    @NonNull
    public final SearchEditText etSearch;

    @NonNull
    public final ImageView ivShop;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final LinearLayout llHeader;

    /**
     * Not a view but the binding of a nested layout, so that layout's views are reached through
     * this object's own fields.
     */
    @NonNull
    public final PopSelectPtypeShopBinding llPop;

    @NonNull
    public final LinearLayout llScan;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlParent;

    @NonNull
    public final RelativeLayout rlPopShop;

    @NonNull
    public final RelativeLayout rlProduct;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSure;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTotalQty;

    @NonNull
    public final TextView tvUpper;

    /**
     * Holds the value given to setViewModel, or null until one is set. getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected CommodityListVM mViewModel;

    /**
     * Boxed, so the field can be null as well as hold any resource id. getResId returns whatever
     * this field holds.
     */
    @Bindable
    protected Integer mResId;

    /**
     * Takes every view already located in the inflated tree, including the nested binding llPop,
     * and stores each in its final field. The argument order must match what the subclass passes.
     */
    protected FragmentCommodityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           SearchEditText etSearch, ImageView ivShop, LinearLayout llBtn, LinearLayout llHeader,
                                           PopSelectPtypeShopBinding llPop, LinearLayout llScan, SmartRefreshLayout refreshLayout,
                                           RelativeLayout rlParent, RelativeLayout rlPopShop, RelativeLayout rlProduct,
                                           RelativeLayout rlTitle, RecyclerView rv, TextView tvAdd, TextView tvBack,
                                           TextView tvSetting, TextView tvSize, TextView tvSure, TextView tvTitle,
                                           TextView tvTotalQty, TextView tvUpper) {
        // The base class receives the component, the root and the number of observable slots the
        // subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivShop = ivShop;
        this.llBtn = llBtn;
        this.llHeader = llHeader;
        this.llPop = llPop;
        this.llScan = llScan;
        this.refreshLayout = refreshLayout;
        this.rlParent = rlParent;
        this.rlPopShop = rlPopShop;
        this.rlProduct = rlProduct;
        this.rlTitle = rlTitle;
        this.rv = rv;
        this.tvAdd = tvAdd;
        this.tvBack = tvBack;
        this.tvSetting = tvSetting;
        this.tvSize = tvSize;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
        this.tvTotalQty = tvTotalQty;
        this.tvUpper = tvUpper;
    }

    /**
     * Abstract. The subclass decides how a new view model is stored and when the views are
     * refreshed.
     */
    public abstract void setViewModel(@Nullable CommodityListVM viewModel);

    @Nullable
    public CommodityListVM getViewModel() {
        return mViewModel;
    }

    /**
     * Abstract like setViewModel. A null resId is allowed by the annotation.
     */
    public abstract void setResId(@Nullable Integer resId);

    @Nullable
    public Integer getResId() {
        return mResId;
    }

    @NonNull
    public static FragmentCommodityListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and otherwise behaves like the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommodityListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout resource and builds the binding for it. When attachToRoot is true,
        // the inflated root is added to root.
        return ViewDataBinding.<FragmentCommodityListBinding>inflateInternal(inflater, R.layout.fragment_commodity_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not resolved against a container
        // and the view stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCommodityListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        // Same as the attaching overload but with a null root and attachToRoot false.
        return ViewDataBinding.<FragmentCommodityListBinding>inflateInternal(inflater, R.layout.fragment_commodity_list, null, false, component);
    }

    public static FragmentCommodityListBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from this layout, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCommodityListBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind builds the binding from the view and the layout id, and the result is cast
        // to this type.
        return (FragmentCommodityListBinding) bind(component, view, R.layout.fragment_commodity_list);
    }
}

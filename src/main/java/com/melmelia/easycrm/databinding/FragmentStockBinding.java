/*
 * Declares the view fields and two bindable variables, resId and viewModel, for the fragment_stock
 * layout, plus static factories that inflate or bind that layout. Subclasses supply the variable
 * setters. FragmentStockBindingImpl stores each value, marks it dirty and requests a rebind, then
 * reads resId and the view model's LiveData while binding. The short inflate and bind overloads
 * use DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_stock.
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
import com.melmelia.easycrm.ui.stock.StockVM;
import com.melmelia.easycrm.view.SearchEditText;
import com.melmelia.easycrm.view.filter.FilterView;

public abstract class FragmentStockBinding extends ViewDataBinding {

    @NonNull

    public final SearchEditText etSearch;
    @NonNull

    public final FilterView filterView;
    @NonNull

    public final ImageView ivBarcode;
    @NonNull

    public final ImageView ivSortArrow;
    /**
     * Typed as a plain View; FragmentStockBindingImpl drives it with goneUnless from the negated
     * viewModel.check value.
     */
    @NonNull

    public final View llAuth;
    @NonNull

    public final LinearLayout llCondition;
    @NonNull

    public final RelativeLayout rlFilter;
    @NonNull

    public final RelativeLayout rlParent;
    @NonNull

    public final RelativeLayout rlSearch;
    @NonNull

    public final RelativeLayout rlSort;
    @NonNull

    public final RelativeLayout rlStock;
    @NonNull

    public final RelativeLayout rlStructure;
    @NonNull

    public final RelativeLayout rlTitle;
    @NonNull

    public final RecyclerView rv;
    @NonNull

    public final TextView tvQty;
    @NonNull

    public final TextView tvQtyTitle;
    @NonNull

    public final TextView tvSetting;
    @NonNull

    public final TextView tvSort;
    @NonNull

    public final TextView tvStructure;
    @NonNull

    public final TextView tvTitle;
    @NonNull

    public final TextView tvTotal;
    @NonNull

    public final TextView tvTotalTitle;
    @NonNull

    public final TextView tvUpper;
    @NonNull

    public final View vLine;
    /**
     * An Integer, so it can be null; FragmentStockBindingImpl unboxes it with safeUnbox, which
     * turns null into 0, before passing it to colorSchemeResources.
     */
    @Bindable
    protected Integer mResId;
    /**
     * Source of the qty, total, check, refreshing and showUpper LiveData read during binding, and
     * target of onRefresh when the list is pulled to refresh; may be null.
     */
    @Bindable
    protected StockVM mViewModel;

    /**
     * Only subclasses build this; FragmentStockBindingImpl passes 5 as _localFieldCount, one slot
     * per LiveData it observes, and the views are stored in the order given.
     */
    protected FragmentStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SearchEditText etSearch, FilterView filterView, ImageView ivBarcode, ImageView ivSortArrow,
        View llAuth, LinearLayout llCondition, RelativeLayout rlFilter, RelativeLayout rlParent,
        RelativeLayout rlSearch, RelativeLayout rlSort, RelativeLayout rlStock,
        RelativeLayout rlStructure, RelativeLayout rlTitle, RecyclerView rv, TextView tvQty,
        TextView tvQtyTitle, TextView tvSetting, TextView tvSort, TextView tvStructure,
        TextView tvTitle, TextView tvTotal, TextView tvTotalTitle, TextView tvUpper, View vLine) {
        super( _bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.filterView = filterView;
        this.ivBarcode = ivBarcode;
        this.ivSortArrow = ivSortArrow;
        this.llAuth = llAuth;
        this.llCondition = llCondition;
        this.rlFilter = rlFilter;
        this.rlParent = rlParent;
        this.rlSearch = rlSearch;
        this.rlSort = rlSort;
        this.rlStock = rlStock;
        this.rlStructure = rlStructure;
        this.rlTitle = rlTitle;
        this.rv = rv;
        this.tvQty = tvQty;
        this.tvQtyTitle = tvQtyTitle;
        this.tvSetting = tvSetting;
        this.tvSort = tvSort;
        this.tvStructure = tvStructure;
        this.tvTitle = tvTitle;
        this.tvTotal = tvTotal;
        this.tvTotalTitle = tvTotalTitle;
        this.tvUpper = tvUpper;
        this.vLine = vLine;
    }

    /**
     * FragmentStockBindingImpl's version stores the value, sets dirty bit 0x20 and requests a
     * rebind.
     */
    public abstract void setResId(@Nullable Integer resId);

    @Nullable
    public Integer getResId() {
        // Null until setResId runs, or after it is called with null.
        return mResId;
    }

    /**
     * In FragmentStockBindingImpl a new model sets bit 0x40, which makes the next pass re-read and
     * re-register all five LiveData from it.
     */
    public abstract void setViewModel(@Nullable StockVM viewModel);

    @Nullable
    public StockVM getViewModel() {
        // Null until setViewModel runs or after it is given null.
        return mViewModel;
    }

    @NonNull
    public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot only has an effect when root is non-null.
        return ViewDataBinding.<FragmentStockBinding>inflateInternal(inflater, R.layout.fragment_stock, root, attachToRoot, component);
    }

    @NonNull

    public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentStockBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // Null root and no attachment, so the caller places the returned root view.
        return ViewDataBinding.<FragmentStockBinding>inflateInternal(inflater, R.layout.fragment_stock, null, false, component);
    }

    public static FragmentStockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentStockBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from fragment_stock and casts
        // it to this type.
        return (FragmentStockBinding)bind(component, view, R.layout.fragment_stock);
    }
}

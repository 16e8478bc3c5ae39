/*
 * Holds the views of the fragment_label_commodity_select layout as public final fields, so a
 * fragment can reach the search box, list, refresh container, included shop popup and bottom bar
 * without lookups. Callers get an instance from a static inflate overload, which inflates the
 * layout, or from bind, which wraps a view already inflated from that layout. Both paths go
 * through ViewDataBinding, which builds the concrete subclass, and that subclass passes the
 * resolved views into the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLabelCommoditySelectBinding extends ViewDataBinding {
    @NonNull
    public final SearchEditText etSearch;
    @NonNull
    public final ImageView ivShop;
    /**
     * Not a view but the binding object of the included popup layout, so the popup's own views are
     * reached through this field rather than directly.
     */
    @NonNull
    public final PopSelectPtypeShopBinding llPop;
    @NonNull
    public final LinearLayout llScan;
    @NonNull
    public final RelativeLayout rlPopShop;
    @NonNull
    public final RelativeLayout rlProduct;
    @NonNull
    public final RelativeLayout rlSearch;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SmartRefreshLayout swr;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvSure;
    @NonNull
    public final TextView tvTotalQty;
    @NonNull
    public final TextView tvUpper;

    /**
     * Only subclasses call this, once they have resolved every view. _localFieldCount tells the
     * base class how many observable slots the subclass tracks, and each view argument is stored
     * as given.
     */
    protected FragmentLabelCommoditySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SearchEditText etSearch, ImageView ivShop, PopSelectPtypeShopBinding llPop, LinearLayout llScan,
            RelativeLayout rlPopShop, RelativeLayout rlProduct, RelativeLayout rlSearch, RelativeLayout rlTitle,
            RecyclerView rv, SmartRefreshLayout swr, TextView tvBack, TextView tvSize, TextView tvSure,
            TextView tvTotalQty, TextView tvUpper) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivShop = ivShop;
        this.llPop = llPop;
        this.llScan = llScan;
        this.rlPopShop = rlPopShop;
        this.rlProduct = rlProduct;
        this.rlSearch = rlSearch;
        this.rlTitle = rlTitle;
        this.rv = rv;
        this.swr = swr;
        this.tvBack = tvBack;
        this.tvSize = tvSize;
        this.tvSure = tvSure;
        this.tvTotalQty = tvTotalQty;
        this.tvUpper = tvUpper;
    }

    @NonNull
    public static FragmentLabelCommoditySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component. root and attachToRoot
        // behave as in LayoutInflater.inflate, so with attachToRoot false the root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelCommoditySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLabelCommoditySelectBinding>inflateInternal(inflater, R.layout.fragment_label_commodity_select, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLabelCommoditySelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelCommoditySelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the inflated view is detached and has no container layout parameters, so
        // the caller must add getRoot() to a hierarchy itself.
        return ViewDataBinding.<FragmentLabelCommoditySelectBinding>inflateInternal(inflater, R.layout.fragment_label_commodity_select, null, false, component);
    }
    public static FragmentLabelCommoditySelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLabelCommoditySelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id selecting this binding type when the base class
        // resolves it.
        return (FragmentLabelCommoditySelectBinding)bind(component, view, R.layout.fragment_label_commodity_select);
    }
}

/*
 * Declares the binding for the fragment_commodity_sales_cost_list layout and exposes eleven views
 * as public final fields: a FilterView, a TimeSelectView, a SmartRefreshLayout around a
 * RecyclerView, three LinearLayouts and four TextViews. It has no bindable variables, so the
 * calling code fills the TextViews and shows or hides views through these references. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with this layout's id. The bind
 * overloads wrap an already inflated view, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TimeSelectView;
import com.melmelia.easycrm.view.filter.FilterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCommoditySalesCostListBinding extends ViewDataBinding {
  @NonNull
  public final FilterView filterView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TimeSelectView tsv;

  @NonNull
  public final TextView tvAfterGrossMargin;

  @NonNull
  public final TextView tvGrossMargin;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvTotalSale;

  /**
   * The views arrive in the same order as the fields and are stored unchanged; _localFieldCount is
   * passed through to the base class.
   */
  protected FragmentCommoditySalesCostListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterView filterView, LinearLayout llBack, LinearLayout llFilter,
      LinearLayout llNoData, RecyclerView rv, SmartRefreshLayout srl, TimeSelectView tsv,
      TextView tvAfterGrossMargin, TextView tvGrossMargin, TextView tvTotalCost,
      TextView tvTotalSale) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterView = filterView;
    this.llBack = llBack;
    this.llFilter = llFilter;
    this.llNoData = llNoData;
    this.rv = rv;
    this.srl = srl;
    this.tsv = tsv;
    this.tvAfterGrossMargin = tvAfterGrossMargin;
    this.tvGrossMargin = tvGrossMargin;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalSale = tvTotalSale;
  }

  @NonNull
  public static FragmentCommoditySalesCostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommoditySalesCostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding
    // created for this layout.
    return ViewDataBinding.<FragmentCommoditySalesCostListBinding>inflateInternal(inflater, R.layout.fragment_commodity_sales_cost_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommoditySalesCostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommoditySalesCostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<FragmentCommoditySalesCostListBinding>inflateInternal(inflater, R.layout.fragment_commodity_sales_cost_list, null, false, component);
  }

  public static FragmentCommoditySalesCostListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommoditySalesCostListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout and casts it to this type.
    return (FragmentCommoditySalesCostListBinding)bind(component, view, R.layout.fragment_commodity_sales_cost_list);
  }
}

/*
 * Wraps the item_commodity_sales_cost_detail layout, exposing its nine TextViews as final public
 * fields. It offers two ways to get an instance: inflate a new copy of the layout, or bind a view
 * that already exists. The single-argument-style overloads add DataBindingUtil's default component
 * and forward to the deprecated overloads, which do the actual work through ViewDataBinding. Field
 * values are fixed once the protected constructor has run, and a concrete subclass supplies them.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class ItemCommoditySalesCostDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommodity;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSalesGross;

  @NonNull
  public final TextView tvSalesIncome;

  @NonNull
  public final TextView tvSalesNum;

  @NonNull
  public final TextView tvSalesPrice;

  @NonNull
  public final TextView tvStock;

  /**
   * Parameters arrive in the order the subclass casts its located views, so reordering them here
   * means changing that subclass too. Each view is assigned to the field of the same name.
   */
  protected ItemCommoditySalesCostDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCommodity, TextView tvCost, TextView tvCostPrice,
      TextView tvDate, TextView tvSalesGross, TextView tvSalesIncome, TextView tvSalesNum,
      TextView tvSalesPrice, TextView tvStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommodity = tvCommodity;
    this.tvCost = tvCost;
    this.tvCostPrice = tvCostPrice;
    this.tvDate = tvDate;
    this.tvSalesGross = tvSalesGross;
    this.tvSalesIncome = tvSalesIncome;
    this.tvSalesNum = tvSalesNum;
    this.tvSalesPrice = tvSalesPrice;
    this.tvStock = tvStock;
  }

  @NonNull
  public static ItemCommoditySalesCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, so callers that never set one pass null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommoditySalesCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_commodity_sales_cost_detail under root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemCommoditySalesCostDetailBinding>inflateInternal(inflater, R.layout.item_commodity_sales_cost_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommoditySalesCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommoditySalesCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both the parent and attaching are left out, matching LayoutInflater's behaviour for a null
    // root.
    return ViewDataBinding.<ItemCommoditySalesCostDetailBinding>inflateInternal(inflater, R.layout.item_commodity_sales_cost_detail, null, false, component);
  }

  public static ItemCommoditySalesCostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommoditySalesCostDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of binding against item_commodity_sales_cost_detail. A view from another
    // layout does not fit this type.
    return (ItemCommoditySalesCostDetailBinding)bind(component, view, R.layout.item_commodity_sales_cost_detail);
  }
}

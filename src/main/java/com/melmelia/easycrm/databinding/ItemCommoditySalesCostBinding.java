/*
 * Gives typed access to the nine TextViews of the item_commodity_sales_cost layout, and creates
 * instances either by inflating that layout or by wrapping a view that is already inflated. Each
 * inflate or bind overload without a component argument fetches DataBindingUtil's default
 * component and passes it to the overload that takes one. Only those overloads call
 * ViewDataBinding, so each path names the layout resource once. The class is abstract, and a
 * subclass hands in the located views through the protected constructor.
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

public abstract class ItemCommoditySalesCostBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommodity;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountGross;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvSalesGross;

  @NonNull
  public final TextView tvStock;

  /**
   * Stores each view that a subclass has already found in the inflated hierarchy. The component,
   * root view and count of observed local fields go to ViewDataBinding unchanged.
   */
  protected ItemCommoditySalesCostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCommodity, TextView tvCost, TextView tvDiscount, TextView tvDiscountGross,
      TextView tvNumber, TextView tvOrder, TextView tvSales, TextView tvSalesGross,
      TextView tvStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommodity = tvCommodity;
    this.tvCost = tvCost;
    this.tvDiscount = tvDiscount;
    this.tvDiscountGross = tvDiscountGross;
    this.tvNumber = tvNumber;
    this.tvOrder = tvOrder;
    this.tvSales = tvSales;
    this.tvSalesGross = tvSalesGross;
    this.tvStock = tvStock;
  }

  @NonNull
  public static ItemCommoditySalesCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null until one has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommoditySalesCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ItemCommoditySalesCostBinding>inflateInternal(inflater, R.layout.item_commodity_sales_cost, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommoditySalesCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommoditySalesCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned view carries no layout
    // parameters from a container.
    return ViewDataBinding.<ItemCommoditySalesCostBinding>inflateInternal(inflater, R.layout.item_commodity_sales_cost, null, false, component);
  }

  public static ItemCommoditySalesCostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommoditySalesCostBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to bind against. The cast assumes view is
    // the root of an inflated item_commodity_sales_cost.
    return (ItemCommoditySalesCostBinding)bind(component, view, R.layout.item_commodity_sales_cost);
  }
}

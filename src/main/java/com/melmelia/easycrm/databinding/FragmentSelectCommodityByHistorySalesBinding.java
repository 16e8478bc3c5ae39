/*
 * Declares the binding for the fragment_select_commodity_by_history_sales layout. It exposes
 * public references to fourteen members, among them llPop, a nested PopSelectPtypeShopBinding for
 * an included layout. Static factories either inflate the layout or bind an existing view. No
 * bindable variables are declared. Each factory without a component argument forwards to the
 * overload that takes one, passing the default component.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TimeSelectView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSelectCommodityByHistorySalesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShop;

  /**
   * A binding object rather than a View, so its views are reached through that binding; it is a
   * separate member from rlPopShop.
   */
  @NonNull
  public final PopSelectPtypeShopBinding llPop;

  @NonNull
  public final TimeSelectView pickerDate;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlPopShop;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSelectQty;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTotalQty;

  /**
   * _localFieldCount comes from the subclass; the views arrive already cast from its binding
   * array, in this parameter order.
   */
  protected FragmentSelectCommodityByHistorySalesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivShop, PopSelectPtypeShopBinding llPop,
      TimeSelectView pickerDate, RelativeLayout rlParent, RelativeLayout rlPopShop,
      RelativeLayout rlProduct, RelativeLayout rlTitleBar, RecyclerView rv,
      SmartRefreshLayout smartRefresh, TextView tvBack, TextView tvSelectQty, TextView tvSetting,
      TextView tvSure, TextView tvTotalQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShop = ivShop;
    this.llPop = llPop;
    this.pickerDate = pickerDate;
    this.rlParent = rlParent;
    this.rlPopShop = rlPopShop;
    this.rlProduct = rlProduct;
    this.rlTitleBar = rlTitleBar;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.tvBack = tvBack;
    this.tvSelectQty = tvSelectQty;
    this.tvSetting = tvSetting;
    this.tvSure = tvSure;
    this.tvTotalQty = tvTotalQty;
  }

  @NonNull
  public static FragmentSelectCommodityByHistorySalesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently has set, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCommodityByHistorySalesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it; with true the view becomes a child of root.
    return ViewDataBinding.<FragmentSelectCommodityByHistorySalesBinding>inflateInternal(inflater, R.layout.fragment_select_commodity_by_history_sales, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectCommodityByHistorySalesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCommodityByHistorySalesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentSelectCommodityByHistorySalesBinding>inflateInternal(inflater, R.layout.fragment_select_commodity_by_history_sales, null, false, component);
  }

  public static FragmentSelectCommodityByHistorySalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCommodityByHistorySalesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentSelectCommodityByHistorySalesBinding)bind(component, view, R.layout.fragment_select_commodity_by_history_sales);
  }
}

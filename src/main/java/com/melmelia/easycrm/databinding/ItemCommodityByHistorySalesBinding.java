/*
 * Gives typed access to the eighteen views of item_commodity_by_history_sales, among them two
 * FrameLayouts, five ImageViews, two nested RecyclerViews and a SuperTextView. The static inflate
 * methods build the layout, and bind wraps a tree already inflated from it. In both cases a
 * concrete subclass finds the views and hands them to the protected constructor, which stores each
 * one in a final field. ItemCommodityByHistorySalesBindingImpl is such a subclass: it maps view
 * ids to array slots and passes those slots in this constructor's parameter order.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.melmelia.easycrm.R;

public abstract class ItemCommodityByHistorySalesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fr;

  @NonNull
  public final FrameLayout frAdd;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDisable;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvBatch;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceInfo;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSelectQty;

  @NonNull
  public final TextView tvUserCode;

  @NonNull
  public final SuperTextView tvXu;

  /**
   * Parameter order matters because the Impl subclass passes its array slots by position.
   * Reordering parameters of the same type would swap views between fields; for example, fr comes
   * from slot 15 and frAdd from slot 8.
   */
  protected ItemCommodityByHistorySalesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fr, FrameLayout frAdd, ImageView ivAdd, ImageView ivArrow,
      ImageView ivDisable, ImageView ivHistory, ImageView ivPhoto, LinearLayout llBatch,
      LinearLayout llName, RecyclerView rv, RecyclerView rvBatch, TextView tvLastTime,
      TextView tvName, TextView tvPriceInfo, TextView tvQty, TextView tvSelectQty,
      TextView tvUserCode, SuperTextView tvXu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fr = fr;
    this.frAdd = frAdd;
    this.ivAdd = ivAdd;
    this.ivArrow = ivArrow;
    this.ivDisable = ivDisable;
    this.ivHistory = ivHistory;
    this.ivPhoto = ivPhoto;
    this.llBatch = llBatch;
    this.llName = llName;
    this.rv = rv;
    this.rvBatch = rvBatch;
    this.tvLastTime = tvLastTime;
    this.tvName = tvName;
    this.tvPriceInfo = tvPriceInfo;
    this.tvQty = tvQty;
    this.tvSelectQty = tvSelectQty;
    this.tvUserCode = tvUserCode;
    this.tvXu = tvXu;
  }

  @NonNull
  public static ItemCommodityByHistorySalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommodityByHistorySalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the no-parent one name R.layout.item_commodity_by_history_sales. The
    // others only supply the default component.
    return ViewDataBinding.<ItemCommodityByHistorySalesBinding>inflateInternal(inflater, R.layout.item_commodity_by_history_sales, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommodityByHistorySalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommodityByHistorySalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root is left unattached and loses its XML layout parameters.
    return ViewDataBinding.<ItemCommodityByHistorySalesBinding>inflateInternal(inflater, R.layout.item_commodity_by_history_sales, null, false, component);
  }

  public static ItemCommodityByHistorySalesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommodityByHistorySalesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A ClassCastException follows if view carries a binding of another class.
    return (ItemCommodityByHistorySalesBinding)bind(component, view, R.layout.item_commodity_by_history_sales);
  }
}

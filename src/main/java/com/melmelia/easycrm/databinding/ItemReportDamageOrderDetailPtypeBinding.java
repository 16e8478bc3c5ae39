/*
 * Holds typed, final references to the views of the item_report_damage_order_detail_ptype layout:
 * one ImageView, eight TextViews and a SuperTextView. Callers can then reach them without looking
 * views up by id. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout
 * id, and every bind overload ends in ViewDataBinding.bind on a view that already exists.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass finds the views and hands them to the protected constructor, which stores them.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.melmelia.easycrm.R;

public abstract class ItemReportDamageOrderDetailPtypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvAssistUnitName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final SuperTextView tvXu;

  /**
   * Receives views the subclass has already located. _localFieldCount is passed on to
   * ViewDataBinding unchanged, and parameter order must match the order the subclass supplies them
   * in.
   */
  protected ItemReportDamageOrderDetailPtypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivPhoto, TextView tvAssistUnitName, TextView tvName,
      TextView tvNum, TextView tvPrice, TextView tvQty, TextView tvStandard, TextView tvTotal,
      TextView tvType, SuperTextView tvXu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvAssistUnitName = tvAssistUnitName;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.tvStandard = tvStandard;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
    this.tvXu = tvXu;
  }

  @NonNull
  public static ItemReportDamageOrderDetailPtypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Fills in the default component and delegates, so the view is inflated with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportDamageOrderDetailPtypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the returned root is detached, and the caller must add it to a container
    // itself.
    return ViewDataBinding.<ItemReportDamageOrderDetailPtypeBinding>inflateInternal(inflater, R.layout.item_report_damage_order_detail_ptype, null, false, component);
  }

  @NonNull
  public static ItemReportDamageOrderDetailPtypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component. When attachToRoot is true,
    // the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReportDamageOrderDetailPtypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ItemReportDamageOrderDetailPtypeBinding>inflateInternal(inflater, R.layout.item_report_damage_order_detail_ptype, root, attachToRoot, component);
  }

  public static ItemReportDamageOrderDetailPtypeBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReportDamageOrderDetailPtypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the cast narrows it. The layout id
    // selects which binding the library builds for the view.
    return (ItemReportDamageOrderDetailPtypeBinding)bind(component, view, R.layout.item_report_damage_order_detail_ptype);
  }
}

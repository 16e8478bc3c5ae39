/*
 * Exposes the eight views of the item_price_history layout as typed final fields, among them a
 * ConstraintLayout, a Guideline, an ImageView, four TextViews and a plain View. Instances come
 * from the static inflate overloads or from bind, and both pass R.layout.item_price_history to
 * ViewDataBinding. ViewDataBinding builds the concrete binding, such as
 * ItemPriceHistoryBindingImpl, which finds the views and hands them to the protected constructor.
 * Overloads without a component fetch DataBindingUtil's default component first.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class ItemPriceHistoryBinding extends ViewDataBinding {
  /**
   * ItemPriceHistoryBindingImpl fills this from slot 0 of its view array, the layout's root view.
   */
  @NonNull
  public final ConstraintLayout consSelectPrice;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivChose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final View view;

  /**
   * ItemPriceHistoryBindingImpl passes these in this exact order from its view array; for example,
   * slot 5 becomes guideline and slot 6 becomes tvPrice. Reordering the parameters without
   * changing those casts would bind the wrong views or fail on a cast.
   */
  protected ItemPriceHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout consSelectPrice, Guideline guideline, ImageView ivChose, TextView tvDate,
      TextView tvDiscountPrice, TextView tvPrice, TextView tvQty, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consSelectPrice = consSelectPrice;
    this.guideline = guideline;
    this.ivChose = ivChose;
    this.tvDate = tvDate;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvPrice = tvPrice;
    this.tvQty = tvQty;
    this.view = view;
  }

  @NonNull
  public static ItemPriceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPriceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_price_history, adding the result to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemPriceHistoryBinding>inflateInternal(inflater, R.layout.item_price_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPriceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPriceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and must be added by the caller.
    return ViewDataBinding.<ItemPriceHistoryBinding>inflateInternal(inflater, R.layout.item_price_history, null, false, component);
  }

  public static ItemPriceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPriceHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_price_history; the lookup result is cast to this type.
    return (ItemPriceHistoryBinding)bind(component, view, R.layout.item_price_history);
  }
}

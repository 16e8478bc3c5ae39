/*
 * Holds final references to the views of the pop_price_select layout: a parent layout, a
 * price-selection container, a RecyclerView and two SuperTextViews. Static factories either
 * inflate that layout or bind a view already inflated from it. Every path ends in
 * ViewDataBinding.inflateInternal or the base bind, with a component. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.melmelia.easycrm.R;

/**
 * Abstract so that a concrete subclass can locate the views and pass them, with its
 * observable-slot count, to this constructor.
 */
public abstract class PopPriceSelectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final LinearLayout llSelectPriceParent;

  @NonNull
  public final RecyclerView rvPrice;

  @NonNull
  public final SuperTextView tvCommodityPrice;

  @NonNull
  public final SuperTextView tvHistoryPrice;

  /**
   * Each view is assigned once here. _localFieldCount is the number of observable slots the
   * subclass tracks, and it goes straight to ViewDataBinding.
   */
  protected PopPriceSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout llParent, LinearLayout llSelectPriceParent, RecyclerView rvPrice,
      SuperTextView tvCommodityPrice, SuperTextView tvHistoryPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.llSelectPriceParent = llSelectPriceParent;
    this.rvPrice = rvPrice;
    this.tvCommodityPrice = tvCommodityPrice;
    this.tvHistoryPrice = tvHistoryPrice;
  }

  /**
   * The root supplies layout parameters to the inflated view. When attachToRoot is true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static PopPriceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPriceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopPriceSelectBinding>inflateInternal(inflater, R.layout.pop_price_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static PopPriceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopPriceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopPriceSelectBinding>inflateInternal(inflater, R.layout.pop_price_select, null, false, component);
  }

  /**
   * The view must come from the pop_price_select layout; the result is cast to this binding type.
   */
  public static PopPriceSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopPriceSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopPriceSelectBinding)bind(component, view, R.layout.pop_price_select);
  }
}

/*
 * Gives typed access to the thirteen TextViews of the item_price_track layout, held in final
 * fields. A caller gets a binding by inflating the layout through one of the static inflate
 * overloads or by wrapping an inflated view with bind. Each path passes R.layout.item_price_track
 * to ViewDataBinding, which creates the concrete binding and supplies the views to the protected
 * constructor. Overloads without a component argument look up DataBindingUtil's default component
 * and forward to the overload that takes it.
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

public abstract class ItemPriceTrackBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvBuyDate;

  @NonNull
  public final TextView tvBuyDiscount;

  @NonNull
  public final TextView tvCostPrice;

  @NonNull
  public final TextView tvFormat;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSaleDate;

  @NonNull
  public final TextView tvSaleDiscount;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * All thirteen parameters are TextViews and are assigned by position only, so a subclass that
   * passes them out of order compiles without error but shows each value in the wrong view.
   * Callers should rely on the field names, which match the assignments below one to one.
   */
  protected ItemPriceTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBarcode, TextView tvBranch, TextView tvBuyDate, TextView tvBuyDiscount,
      TextView tvCostPrice, TextView tvFormat, TextView tvModel, TextView tvNumber,
      TextView tvProduct, TextView tvSaleDate, TextView tvSaleDiscount, TextView tvSalePrice,
      TextView tvUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBarcode = tvBarcode;
    this.tvBranch = tvBranch;
    this.tvBuyDate = tvBuyDate;
    this.tvBuyDiscount = tvBuyDiscount;
    this.tvCostPrice = tvCostPrice;
    this.tvFormat = tvFormat;
    this.tvModel = tvModel;
    this.tvNumber = tvNumber;
    this.tvProduct = tvProduct;
    this.tvSaleDate = tvSaleDate;
    this.tvSaleDiscount = tvSaleDiscount;
    this.tvSalePrice = tvSalePrice;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ItemPriceTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPriceTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_price_track against root; the view is attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemPriceTrackBinding>inflateInternal(inflater, R.layout.item_price_track, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPriceTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPriceTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned detached and the caller must add it
    // to a container.
    return ViewDataBinding.<ItemPriceTrackBinding>inflateInternal(inflater, R.layout.item_price_track, null, false, component);
  }

  public static ItemPriceTrackBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component for the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPriceTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of item_price_track; the result ViewDataBinding returns is cast to
    // this binding type.
    return (ItemPriceTrackBinding)bind(component, view, R.layout.item_price_track);
  }
}

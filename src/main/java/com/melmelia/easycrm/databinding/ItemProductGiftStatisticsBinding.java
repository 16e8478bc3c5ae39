/*
 * Binds the item_product_gift_statistics layout: one image view and eight text views, each stored
 * in a final field set by the constructor. Callers obtain it by inflating the layout through a
 * static inflate method or by wrapping an inflated view with bind. All paths forward the layout id
 * and a binding component, the default one when none is given, to the data-binding library.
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

import com.melmelia.easycrm.R;

public abstract class ItemProductGiftStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAidNum;

  @NonNull
  public final TextView tvAidUnit;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvUnit;

  protected ItemProductGiftStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, TextView tvAidNum, TextView tvAidUnit,
      TextView tvCost, TextView tvNum, TextView tvNumber, TextView tvPrice, TextView tvProductName,
      TextView tvUnit) {
    // The base constructor runs first; then each of the nine views is stored in its field, matched
    // by parameter position.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvAidNum = tvAidNum;
    this.tvAidUnit = tvAidUnit;
    this.tvCost = tvCost;
    this.tvNum = tvNum;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvUnit = tvUnit;
  }

  @NonNull
  public static ItemProductGiftStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, keeping root and
    // attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductGiftStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductGiftStatisticsBinding>inflateInternal(inflater, R.layout.item_product_gift_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductGiftStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same delegation for the parentless case.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductGiftStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, attachToRoot false keeps the result unattached.
    return ViewDataBinding.<ItemProductGiftStatisticsBinding>inflateInternal(inflater, R.layout.item_product_gift_statistics, null, false, component);
  }

  public static ItemProductGiftStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductGiftStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's binding for this view and layout id to this type.
    return (ItemProductGiftStatisticsBinding)bind(component, view, R.layout.item_product_gift_statistics);
  }
}

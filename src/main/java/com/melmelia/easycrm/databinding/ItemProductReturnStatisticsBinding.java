/*
 * Exposes the views of the item_product_return_statistics layout, an image view and ten text
 * views, as final fields that the constructor fills once. Callers obtain an instance either by
 * inflating the layout through a static inflate method or by wrapping an already inflated view
 * with bind. Every path passes the layout id and a binding component, the default one when the
 * caller gives none, to the data-binding library.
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

public abstract class ItemProductReturnStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAidNum;

  @NonNull
  public final TextView tvAidUnit;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAveragePrice;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvType;

  protected ItemProductReturnStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, TextView tvAidNum, TextView tvAidUnit,
      TextView tvAmount, TextView tvAveragePrice, TextView tvBarcode, TextView tvNum,
      TextView tvNumber, TextView tvProductName, TextView tvStandard, TextView tvType) {
    // The eleven views follow the base constructor call and are matched to fields by parameter
    // position, alphabetical by name.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.tvAidNum = tvAidNum;
    this.tvAidUnit = tvAidUnit;
    this.tvAmount = tvAmount;
    this.tvAveragePrice = tvAveragePrice;
    this.tvBarcode = tvBarcode;
    this.tvNum = tvNum;
    this.tvNumber = tvNumber;
    this.tvProductName = tvProductName;
    this.tvStandard = tvStandard;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemProductReturnStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters; the view is added to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductReturnStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the component as given, which may be null.
    return ViewDataBinding.<ItemProductReturnStatisticsBinding>inflateInternal(inflater, R.layout.item_product_return_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductReturnStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductReturnStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is not attached to any parent.
    return ViewDataBinding.<ItemProductReturnStatisticsBinding>inflateInternal(inflater, R.layout.item_product_return_statistics, null, false, component);
  }

  public static ItemProductReturnStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductReturnStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding the library returns for this view, and the cast narrows it.
    return (ItemProductReturnStatisticsBinding)bind(component, view, R.layout.item_product_return_statistics);
  }
}

/*
 * Declares the view fields of the serial-number stock query layout and the static methods that
 * inflate or bind it. A subclass's constructor passes in the four views, which are kept in final
 * fields. The overloads without a component use DataBindingUtil's default component and forward to
 * the deprecated ones, which pass R.layout.fragment_serial_number_stock_query to ViewDataBinding.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TextViewAndEditText;
import com.noober.background.view.BLLinearLayout;

public abstract class FragmentSerialNumberStockQueryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final BLLinearLayout llQuery;

  @NonNull
  public final TextViewAndEditText teCommodity;

  @NonNull
  public final TextViewAndEditText teStock;

  /**
   * teCommodity and teStock share the TextViewAndEditText type, so swapping them compiles but
   * binds the wrong view.
   */
  protected FragmentSerialNumberStockQueryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, BLLinearLayout llQuery,
      TextViewAndEditText teCommodity, TextViewAndEditText teStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llQuery = llQuery;
    this.teCommodity = teCommodity;
    this.teStock = teStock;
  }

  @NonNull
  public static FragmentSerialNumberStockQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, if given, supplies layout params, and attachToRoot decides whether the inflated view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialNumberStockQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSerialNumberStockQueryBinding>inflateInternal(inflater, R.layout.fragment_serial_number_stock_query, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSerialNumberStockQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialNumberStockQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSerialNumberStockQueryBinding>inflateInternal(inflater, R.layout.fragment_serial_number_stock_query, null, false, component);
  }

  public static FragmentSerialNumberStockQueryBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSerialNumberStockQueryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_serial_number_stock_query.
    return (FragmentSerialNumberStockQueryBinding)bind(component, view, R.layout.fragment_serial_number_stock_query);
  }
}

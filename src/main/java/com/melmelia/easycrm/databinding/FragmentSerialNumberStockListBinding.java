/*
 * Declares one final field for each id'd view of the serial-number stock list layout, plus static
 * methods to inflate or bind that layout. A subclass calls the constructor with the views it
 * found, in the parameter order shown, and each field keeps its view for the life of the binding.
 * The overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated ones, which pass R.layout.fragment_serial_number_stock_list to ViewDataBinding.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSerialNumberStockListBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Parameters are in alphabetical field order; llBack and llNoData are both LinearLayout, so
   * swapping them compiles but binds the wrong view.
   */
  protected FragmentSerialNumberStockListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchEditText etSearch, ImageView ivBarcode, LinearLayout llBack,
      LinearLayout llNoData, RelativeLayout rlSearch, RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivBarcode = ivBarcode;
    this.llBack = llBack;
    this.llNoData = llNoData;
    this.rlSearch = rlSearch;
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentSerialNumberStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when non-null, supplies layout params, and attachToRoot decides whether the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialNumberStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSerialNumberStockListBinding>inflateInternal(inflater, R.layout.fragment_serial_number_stock_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSerialNumberStockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialNumberStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSerialNumberStockListBinding>inflateInternal(inflater, R.layout.fragment_serial_number_stock_list, null, false, component);
  }

  public static FragmentSerialNumberStockListBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSerialNumberStockListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_serial_number_stock_list.
    return (FragmentSerialNumberStockListBinding)bind(component, view, R.layout.fragment_serial_number_stock_list);
  }
}

/*
 * Declares the view fields of the serial-number tracking list layout and the static methods that
 * inflate or bind it. A subclass passes the seven views to the constructor, in the parameter order
 * shown, and they stay in final fields for the life of the binding. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads.
 * Those pass R.layout.fragment_serial_number_tracking_list to ViewDataBinding, so every entry
 * point returns the binding for that one layout.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TimeSelectView;
import com.melmelia.easycrm.view.filter.FilterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSerialNumberTrackingListBinding extends ViewDataBinding {
  @NonNull
  public final FilterView filterView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TimeSelectView tsv;

  /**
   * Parameters are in alphabetical field order. llBack, llFilter and llNoData are all
   * LinearLayout, so a wrong order still compiles but binds the wrong view.
   */
  protected FragmentSerialNumberTrackingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterView filterView, LinearLayout llBack, LinearLayout llFilter,
      LinearLayout llNoData, RecyclerView rv, SmartRefreshLayout srl, TimeSelectView tsv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterView = filterView;
    this.llBack = llBack;
    this.llFilter = llFilter;
    this.llNoData = llNoData;
    this.rv = rv;
    this.srl = srl;
    this.tsv = tsv;
  }

  @NonNull
  public static FragmentSerialNumberTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when non-null, supplies layout params, and attachToRoot decides whether the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialNumberTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSerialNumberTrackingListBinding>inflateInternal(inflater, R.layout.fragment_serial_number_tracking_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSerialNumberTrackingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the new root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialNumberTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSerialNumberTrackingListBinding>inflateInternal(inflater, R.layout.fragment_serial_number_tracking_list, null, false, component);
  }

  public static FragmentSerialNumberTrackingListBinding bind(@NonNull View view) {
    // Binds an existing view of this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSerialNumberTrackingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_serial_number_tracking_list.
    return (FragmentSerialNumberTrackingListBinding)bind(component, view, R.layout.fragment_serial_number_tracking_list);
  }
}

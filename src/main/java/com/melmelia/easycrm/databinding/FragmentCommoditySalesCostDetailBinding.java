/*
 * Declares the binding for the fragment_commodity_sales_cost_detail layout, giving direct access
 * to a back LinearLayout, a RecyclerView and a SmartRefreshLayout. It has no bindable variables,
 * so a subclass only supplies the view references. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and bind wraps an already inflated view,
 * using DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCommoditySalesCostDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * The three views are stored as given; _localFieldCount tells the base class how many observable
   * slots the subclass uses.
   */
  protected FragmentCommoditySalesCostDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, RecyclerView rv, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.rv = rv;
    this.srl = srl;
  }

  @NonNull
  public static FragmentCommoditySalesCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommoditySalesCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaching only when attachToRoot is true, and returns the binding
    // created for this layout.
    return ViewDataBinding.<FragmentCommoditySalesCostDetailBinding>inflateInternal(inflater, R.layout.fragment_commodity_sales_cost_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommoditySalesCostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommoditySalesCostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root view is detached until the caller
    // adds it.
    return ViewDataBinding.<FragmentCommoditySalesCostDetailBinding>inflateInternal(inflater, R.layout.fragment_commodity_sales_cost_detail, null, false, component);
  }

  public static FragmentCommoditySalesCostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommoditySalesCostDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout and casts it to this type.
    return (FragmentCommoditySalesCostDetailBinding)bind(component, view, R.layout.fragment_commodity_sales_cost_detail);
  }
}

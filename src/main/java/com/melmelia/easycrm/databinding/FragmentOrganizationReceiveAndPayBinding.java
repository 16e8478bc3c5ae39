/*
 * Declares the views of the organization receive-and-pay layout, including a FilterView and a
 * RecyclerView. It also holds two bindable inputs, a resId Integer and an
 * OrganizationReceiveAndPayVM, and offers static factories that inflate or bind the layout.
 * Overloads without a component use DataBindingUtil's default one, and all routes end in
 * inflateInternal or bind with fragment_organization_receive_and_pay.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.report.receive.OrganizationReceiveAndPayVM;
import com.melmelia.easycrm.view.filter.FilterView;

public abstract class FragmentOrganizationReceiveAndPayBinding extends ViewDataBinding {
  @NonNull
  public final FilterView filterView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvUpper;

  /**
   * Boxed so it can be null; it stays null until setResId is called, and the subclass's setter
   * decides how it reaches the views.
   */
  @Bindable
  protected Integer mResId;

  /**
   * Set only via setViewModel; getViewModel returns the last value, null before any set.
   */
  @Bindable
  protected OrganizationReceiveAndPayVM mViewModel;

  /**
   * Views arrive already located in the inflated tree, in the order the subclass casts them;
   * _localFieldCount is the number of observed slots.
   */
  protected FragmentOrganizationReceiveAndPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterView filterView, RelativeLayout rlTitle, RecyclerView rv,
      TextView textView, TextView tvBack, TextView tvFilter, TextView tvUpper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterView = filterView;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.textView = textView;
    this.tvBack = tvBack;
    this.tvFilter = tvFilter;
    this.tvUpper = tvUpper;
  }

  /**
   * Abstract so the concrete binding can mark the change and request a rebind.
   */
  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  public abstract void setViewModel(@Nullable OrganizationReceiveAndPayVM viewModel);

  @Nullable
  public OrganizationReceiveAndPayVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrganizationReceiveAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationReceiveAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrganizationReceiveAndPayBinding>inflateInternal(inflater, R.layout.fragment_organization_receive_and_pay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrganizationReceiveAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationReceiveAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<FragmentOrganizationReceiveAndPayBinding>inflateInternal(inflater, R.layout.fragment_organization_receive_and_pay, null, false, component);
  }

  @NonNull
  public static FragmentOrganizationReceiveAndPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationReceiveAndPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be this layout's root; the result is cast to this type.
    return (FragmentOrganizationReceiveAndPayBinding)bind(component, view, R.layout.fragment_organization_receive_and_pay);
  }
}

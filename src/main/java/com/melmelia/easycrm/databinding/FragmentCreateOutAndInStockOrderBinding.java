/*
 * Declares the view handles and a bindable CreateOutAndInStockOrderVM for the
 * fragment_create_out_and_in_stock_order layout, along with static factories that inflate or bind
 * it. Inflation goes through ViewDataBinding.inflateInternal and binding an existing view goes
 * through ViewDataBinding.bind. DataBindingUtil's default component is used whenever the caller
 * gives none. The constructor only stores the views a concrete binding hands it. The view model is
 * written through the abstract setViewModel and read back by getViewModel.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.create.CreateOutAndInStockOrderVM;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentCreateOutAndInStockOrderBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View clCreateEmpty;

  @NonNull
  public final ImageView ivRefreshCreate;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextViewAndEditText teCustomCreate;

  @NonNull
  public final TextViewAndEditText teWarehouseCreate;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvNumCreate;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvNumTotal;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTypeTotal;

  /**
   * Backs getViewModel and stays null until a model is stored.
   */
  @Bindable
  protected CreateOutAndInStockOrderVM mViewModel;

  /**
   * Assigns each final view field once. Views arrive in this parameter order, which is
   * alphabetical by field name, not layout order.
   */
  protected FragmentCreateOutAndInStockOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View clCreateEmpty, ImageView ivRefreshCreate, RelativeLayout rlBottom,
      RecyclerView rv, TextViewAndEditText teCustomCreate, TextViewAndEditText teWarehouseCreate,
      TextView tvGz, TextView tvNumCreate, TextView tvNumTitle, TextView tvNumTotal, TextView tvSure,
      TextView tvTypeTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCreateEmpty = clCreateEmpty;
    this.ivRefreshCreate = ivRefreshCreate;
    this.rlBottom = rlBottom;
    this.rv = rv;
    this.teCustomCreate = teCustomCreate;
    this.teWarehouseCreate = teWarehouseCreate;
    this.tvGz = tvGz;
    this.tvNumCreate = tvNumCreate;
    this.tvNumTitle = tvNumTitle;
    this.tvNumTotal = tvNumTotal;
    this.tvSure = tvSure;
    this.tvTypeTotal = tvTypeTotal;
  }

  /**
   * Abstract, so the concrete binding decides how storing the model marks bindings dirty.
   */
  public abstract void setViewModel(@Nullable CreateOutAndInStockOrderVM viewModel);

  @Nullable
  public CreateOutAndInStockOrderVM getViewModel() {
    // Returns the stored model or null; nothing is rebound here.
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateOutAndInStockOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOutAndInStockOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent; with false, parent only supplies
    // layout params.
    return ViewDataBinding.<FragmentCreateOutAndInStockOrderBinding>inflateInternal(inflater, R.layout.fragment_create_out_and_in_stock_order, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCreateOutAndInStockOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOutAndInStockOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root view is returned detached.
    return ViewDataBinding.<FragmentCreateOutAndInStockOrderBinding>inflateInternal(inflater, R.layout.fragment_create_out_and_in_stock_order, null, false, component);
  }

  public static FragmentCreateOutAndInStockOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateOutAndInStockOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the binding resolved for the view against this layout id.
    return (FragmentCreateOutAndInStockOrderBinding)bind(component, view, R.layout.fragment_create_out_and_in_stock_order);
  }
}

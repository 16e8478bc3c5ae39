/*
 * Holds typed, non-null references to the twelve views of the fragment_create_sale_order layout,
 * plus one bindable CreateSaleOrderVM slot. It offers static factories that inflate that layout or
 * attach to an existing view of it. The view fields are final and filled once by the protected
 * constructor. The view model is not a constructor argument, so it stays null until a subclass's
 * setViewModel assigns it. Factories without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the overloads that take one.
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
import com.melmelia.easycrm.ui.create.CreateSaleOrderVM;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentCreateSaleOrderBinding extends ViewDataBinding {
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

  @Bindable
  protected CreateSaleOrderVM mViewModel;

  /**
   * Views are passed by position, in field declaration order. The view model is left out, because
   * it is set later through setViewModel.
   */
  protected FragmentCreateSaleOrderBinding(Object _bindingComponent, View _root,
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
   * Abstract, so the concrete subclass decides how storing the model updates the layout. The
   * parameter accepts null.
   */
  public abstract void setViewModel(@Nullable CreateSaleOrderVM viewModel);

  @Nullable
  public CreateSaleOrderVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. attachToRoot decides whether the tree is added to root or root
   * only provides layout parameters.
   */
  @NonNull
  public static FragmentCreateSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateSaleOrderBinding>inflateInternal(inflater, R.layout.fragment_create_sale_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentCreateSaleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateSaleOrderBinding>inflateInternal(inflater, R.layout.fragment_create_sale_order, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_create_sale_order, using the default component.
   */
  public static FragmentCreateSaleOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateSaleOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here must be the one the view was inflated from, and the cast narrows
    // the result to this binding type.
    return (FragmentCreateSaleOrderBinding)bind(component, view, R.layout.fragment_create_sale_order);
  }
}

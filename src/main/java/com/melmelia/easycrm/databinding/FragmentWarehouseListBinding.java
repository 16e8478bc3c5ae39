/*
 * Declares the binding for the fragment_warehouse_list layout. It holds final references to seven
 * views of that layout and two bindable values: a resource id and the list view model. The static
 * inflate and bind factories all end in ViewDataBinding.inflateInternal or the protected bind with
 * that layout id. The object they return is the concrete subclass, which implements the abstract
 * setters. Callers inflate or bind first, then set the view model and resource id so the views can
 * be filled in.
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
import com.melmelia.easycrm.ui.warehouse.WarehouseListVM;
import com.melmelia.easycrm.view.SearchEditText;

public abstract class FragmentWarehouseListBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvUpper;

  /**
   * Resource id handed to the swipe container's colour scheme. It is null until setResId runs, and
   * getResId returns it unchanged.
   */
  @Bindable
  protected Integer mResId;

  /**
   * View model whose showUpper, add and refreshing LiveData drive view visibility and the refresh
   * indicator. Only the subclass setter assigns it.
   */
  @Bindable
  protected WarehouseListVM mViewModel;

  /**
   * Only subclasses call this, passing views already located in the inflated hierarchy.
   * _localFieldCount sizes the observer slots that the base class keeps for this layout.
   */
  protected FragmentWarehouseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEditText etSearch, ImageView ivAdd, RelativeLayout rlTitle, RecyclerView rv,
      TextView textView, TextView tvBack, TextView tvUpper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivAdd = ivAdd;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.textView = textView;
    this.tvBack = tvBack;
    this.tvUpper = tvUpper;
  }

  /**
   * The implementation stores the value, raises its dirty bit and schedules a rebind. The getter
   * below only returns the field.
   */
  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  public abstract void setViewModel(@Nullable WarehouseListVM viewModel);

  @Nullable
  public WarehouseListVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentWarehouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_warehouse_list, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentWarehouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWarehouseListBinding>inflateInternal(inflater, R.layout.fragment_warehouse_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and no parent layout params are
   * applied.
   */
  @NonNull
  public static FragmentWarehouseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_warehouse_list, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentWarehouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWarehouseListBinding>inflateInternal(inflater, R.layout.fragment_warehouse_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  public static FragmentWarehouseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWarehouseListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWarehouseListBinding)bind(component, view, R.layout.fragment_warehouse_list);
  }
}

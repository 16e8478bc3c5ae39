/*
 * Gives typed access to the views of the fragment_order_list layout and to two bindable values, a
 * resource id and an OrderListVM. The getters return the stored fields, while the setters are
 * abstract, so storing a value and refreshing the views belong to the concrete subclass. The
 * static inflate and bind factories load or wrap that layout, and the non-deprecated ones supply
 * DataBindingUtil's default binding component.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.orderList.OrderListVM;
import com.melmelia.easycrm.view.SearchEditText;
import com.melmelia.easycrm.view.TimeSelectView;
import com.melmelia.easycrm.view.filter.FilterView;

public abstract class FragmentOrderListBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final AppCompatImageView ivSort;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TimeSelectView tsv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Integer mResId;

  /**
   * getViewModel returns null until a view model has been stored here.
   */
  @Bindable
  protected OrderListVM mViewModel;

  /**
   * Only views are passed in. mResId and mViewModel start null and are filled later through the
   * setters.
   */
  protected FragmentOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEditText etSearch, FilterView filterView, AppCompatImageView ivSort,
      RelativeLayout rlTitle, RecyclerView rv, TimeSelectView tsv, TextView tvBack,
      TextView tvFilter, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.filterView = filterView;
    this.ivSort = ivSort;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tsv = tsv;
    this.tvBack = tvBack;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so how the id is stored and when the views refresh is left to the concrete binding.
   * getResId only reads mResId.
   */
  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  public abstract void setViewModel(@Nullable OrderListVM viewModel);

  @Nullable
  public OrderListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent but attachToRoot false, the parent gives layout parameters and the tree is not
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root has no parent-derived layout parameters.
    return ViewDataBinding.<FragmentOrderListBinding>inflateInternal(inflater, R.layout.fragment_order_list, null, false, component);
  }

  public static FragmentOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base call resolves the binding for this layout id on the given view, and the result is
    // cast to this class.
    return (FragmentOrderListBinding)bind(component, view, R.layout.fragment_order_list);
  }
}

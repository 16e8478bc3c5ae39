/*
 * Declares the typed view holder for the fragment_stock_distribution layout: seven final view
 * references, among them a search field, a filter view and its trigger text, plus two bindable
 * variables, a colour resource id and a StockDistributionVM. Callers create an instance with
 * inflate or bind, which pass this layout id to ViewDataBinding; the subclass that comes back
 * overrides the abstract setters. The getters return what the last setter stored and nothing else.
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
import com.melmelia.easycrm.ui.stock.distribution.StockDistributionVM;
import com.melmelia.easycrm.view.SearchEditText;
import com.melmelia.easycrm.view.filter.FilterView;

public abstract class FragmentStockDistributionBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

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

  /**
   * Boxed, so it is null before setResId; the implementation unboxes null to 0 before applying it.
   */
  @Bindable
  protected Integer mResId;

  @Bindable
  protected StockDistributionVM mViewModel;

  /**
   * Called only by the subclass with views already found in the tree; each final field is assigned
   * exactly once here.
   */
  protected FragmentStockDistributionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchEditText etSearch, FilterView filterView, RelativeLayout rlTitle,
      RecyclerView rv, TextView textView, TextView tvBack, TextView tvFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.filterView = filterView;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.textView = textView;
    this.tvBack = tvBack;
    this.tvFilter = tvFilter;
  }

  /**
   * The implementation records the value, marks it dirty and asks for a rebind, so the views
   * update on the next bindings pass rather than inside this call.
   */
  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  /**
   * A null view model is accepted; the implementation then shows the spinner as stopped and
   * ignores pulls.
   */
  public abstract void setViewModel(@Nullable StockDistributionVM viewModel);

  @Nullable
  public StockDistributionVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStockDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class; root and attachToRoot go through unchanged.
    return ViewDataBinding.<FragmentStockDistributionBinding>inflateInternal(inflater, R.layout.fragment_stock_distribution, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStockDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // Relies on the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the tree stays detached until the caller adds it.
    return ViewDataBinding.<FragmentStockDistributionBinding>inflateInternal(inflater, R.layout.fragment_stock_distribution, null, false, component);
  }

  public static FragmentStockDistributionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockDistributionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_stock_distribution.
    return (FragmentStockDistributionBinding)bind(component, view, R.layout.fragment_stock_distribution);
  }
}

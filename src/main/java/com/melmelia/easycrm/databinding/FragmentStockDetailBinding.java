/*
 * Declares the typed view holder for the fragment_stock_detail layout: five final view references
 * plus two bindable variables, a colour resource id and a StockDetailVM. Callers get an instance
 * through inflate or bind, which pass this layout id to ViewDataBinding; the concrete subclass it
 * builds overrides the abstract setters. The getters only read back what the last setter stored.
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
import com.melmelia.easycrm.ui.stock.detail.StockDetailVM;
import com.melmelia.easycrm.view.TimeSelectView;

public abstract class FragmentStockDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TimeSelectView tsv;

  @NonNull
  public final TextView tvBack;

  /**
   * Boxed, so it stays null until setResId runs; the implementation unboxes null to 0 before using
   * it.
   */
  @Bindable
  protected Integer mResId;

  @Bindable
  protected StockDetailVM mViewModel;

  /**
   * Only the subclass calls this, with views it has already found in the inflated tree, so each
   * view field is set once here and, being final, never changes.
   */
  protected FragmentStockDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTitle, RecyclerView rv, TextView textView, TimeSelectView tsv,
      TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.textView = textView;
    this.tsv = tsv;
    this.tvBack = tvBack;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * only when bindings next execute, not during this call.
   */
  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  public abstract void setViewModel(@Nullable StockDetailVM viewModel);

  @Nullable
  public StockDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class is built; root and attachToRoot are passed through
    // unchanged.
    return ViewDataBinding.<FragmentStockDetailBinding>inflateInternal(inflater, R.layout.fragment_stock_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the new tree stays detached until the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStockDetailBinding>inflateInternal(inflater, R.layout.fragment_stock_detail, null, false, component);
  }

  public static FragmentStockDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_stock_detail.
    return (FragmentStockDetailBinding)bind(component, view, R.layout.fragment_stock_detail);
  }
}

/*
 * Exposes twelve views of the fragment_cloud_print_history layout: a title bar with back, up and
 * filter texts, a FilterView, a SearchEditText, a TimeSelectView, an empty-state view and a
 * RecyclerView inside a SmartRefreshLayout. Static inflate overloads go through
 * ViewDataBinding.inflateInternal and bind overloads through ViewDataBinding.bind, both keyed by
 * this layout id. Overloads that omit the component use DataBindingUtil.getDefaultComponent(), and
 * those that omit a parent inflate with a null root and attachToRoot false. Every field is final
 * and set once, so a binding always refers to the same view tree.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.SearchEditText;
import com.melmelia.easycrm.view.TimeSelectView;
import com.melmelia.easycrm.view.filter.FilterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCloudPrintHistoryBinding extends ViewDataBinding {
  @NonNull
  public final FilterView filterView;

  @NonNull
  public final View llEmpty;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SearchEditText set;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TimeSelectView tsv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUp;

  /**
   * Views are passed in alphabetical field order; llEmpty is typed as a plain View, so any view
   * kind in the layout fits it.
   */
  protected FragmentCloudPrintHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterView filterView, View llEmpty, LinearLayout llHeader,
      RelativeLayout rlTitle, RecyclerView rv, SearchEditText set, SmartRefreshLayout srl,
      TimeSelectView tsv, TextView tvBack, TextView tvFilter, TextView tvTitle, TextView tvUp) {
    // ViewDataBinding keeps the component and root and sizes its observer table from the local
    // field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterView = filterView;
    this.llEmpty = llEmpty;
    this.llHeader = llHeader;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.set = set;
    this.srl = srl;
    this.tsv = tsv;
    this.tvBack = tvBack;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
  }

  @NonNull
  public static FragmentCloudPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used for layout params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentCloudPrintHistoryBinding>inflateInternal(inflater, R.layout.fragment_cloud_print_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudPrintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent to resolve the root's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCloudPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here matches inflating with no parent at all.
    return ViewDataBinding.<FragmentCloudPrintHistoryBinding>inflateInternal(inflater, R.layout.fragment_cloud_print_history, null, false, component);
  }

  public static FragmentCloudPrintHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudPrintHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, since the binding is resolved by the layout id before
    // the cast.
    return (FragmentCloudPrintHistoryBinding)bind(component, view, R.layout.fragment_cloud_print_history);
  }
}

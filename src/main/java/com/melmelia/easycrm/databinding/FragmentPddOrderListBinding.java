/*
 * Declares typed handles for the views of the order list layout, plus static factories that either
 * inflate fragment_pdd_order_list or wrap a view that is already inflated. Each factory ends in
 * inflateInternal or the base bind, and the overloads without a component pass DataBindingUtil's
 * default component. The concrete subclass supplies the views through the protected constructor,
 * which stores each one once in a final field. The layout declares no variables, so the class
 * holds views and nothing else.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentPddOrderListBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TimeSelectView tsv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must pass the views in exactly this parameter order, because the types alone
   * cannot tell the four TextViews apart. A swapped argument would silently point tvBack at the
   * title view.
   */
  protected FragmentPddOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, SearchEditText etSearch, FilterView filterView, SmartRefreshLayout refreshLayout,
      RelativeLayout rlTitle, RecyclerView rv, TimeSelectView tsv, TextView tvAdd, TextView tvBack,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.filterView = filterView;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tsv = tsv;
    this.tvAdd = tvAdd;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentPddOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // params for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPddOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal looks up the binding class registered for the layout id and returns it typed
    // as this class.
    return ViewDataBinding.<FragmentPddOrderListBinding>inflateInternal(inflater, R.layout.fragment_pdd_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPddOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root element are not resolved against a
    // parent and the view is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPddOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPddOrderListBinding>inflateInternal(inflater, R.layout.fragment_pdd_order_list, null, false, component);
  }

  /**
   * For a view that was inflated without binding, such as one found through findViewById.
   */
  public static FragmentPddOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPddOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_pdd_order_list; the layout id passed
    // here selects which binding class is built.
    return (FragmentPddOrderListBinding)bind(component, view, R.layout.fragment_pdd_order_list);
  }
}

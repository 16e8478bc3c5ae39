/*
 * Declares the view fields of the remark-selection layout and the static entry points that inflate
 * it or bind an existing view. Every inflate path ends in inflateInternal with
 * R.layout.fragment_select_remark, and every bind path casts the result of the base bind. Either
 * way, the data binding runtime creates a concrete subclass that fills these final fields through
 * the protected constructor. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSelectRemarkBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSearch;

  /**
   * _localFieldCount tells the base class how many observable fields this binding watches. Each
   * view is stored once and never reassigned.
   */
  protected FragmentSelectRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEditText etSearch, SmartRefreshLayout refreshLayout, RecyclerView rv, TextView tvBack,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static FragmentSelectRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectRemarkBinding>inflateInternal(inflater, R.layout.fragment_select_remark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentSelectRemarkBinding>inflateInternal(inflater, R.layout.fragment_select_remark, null, false, component);
  }

  public static FragmentSelectRemarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_select_remark layout for the cast to this type to
    // succeed.
    return (FragmentSelectRemarkBinding)bind(component, view, R.layout.fragment_select_remark);
  }
}

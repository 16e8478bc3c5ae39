/*
 * Holds three views of fragment_ptype_warning: a TextView named ivBack, a SmartRefreshLayout and a
 * RecyclerView. The binding is built or found through static inflate and bind methods that pass
 * the layout id to ViewDataBinding. The overloads without a component use DataBindingUtil's
 * default component and forward to their deprecated twins.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPtypeWarningBinding extends ViewDataBinding {
  /**
   * Declared as a TextView despite its prefix, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView ivBack;

  /**
   * SmartRefreshLayout comes from the SmartRefreshLayout pull-to-refresh library; this class
   * configures nothing on it or on rv.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * The view parameters follow the field order, and the concrete subclass supplies them from its
   * bindings array by slot.
   */
  protected FragmentPtypeWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static FragmentPtypeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPtypeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_ptype_warning and returns its binding, typed
    // through the explicit type argument.
    return ViewDataBinding.<FragmentPtypeWarningBinding>inflateInternal(inflater, R.layout.fragment_ptype_warning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPtypeWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPtypeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPtypeWarningBinding>inflateInternal(inflater, R.layout.fragment_ptype_warning, null, false, component);
  }

  public static FragmentPtypeWarningBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPtypeWarningBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the layout id; its result is cast to this type.
    return (FragmentPtypeWarningBinding)bind(component, view, R.layout.fragment_ptype_warning);
  }
}

/*
 * Gives typed access to the dialog_warning_ptype layout, holding its SmartRefreshLayout as
 * refreshLayout and its RecyclerView as rv. A binding is obtained either by inflating the layout
 * through the inflate overloads or by wrapping an already inflated view with bind. Each overload
 * lacking a component argument fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * sibling that takes one.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogWarningPtypeBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Both views arrive already found in the inflated tree; they are stored in final fields, so they
   * stay fixed for the binding's life.
   */
  protected DialogWarningPtypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  public static DialogWarningPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWarningPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This overload and the one without a parent both go through inflateInternal with this layout
    // id, which yields the concrete binding for it.
    return ViewDataBinding.<DialogWarningPtypeBinding>inflateInternal(inflater, R.layout.dialog_warning_ptype, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWarningPtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWarningPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the tree detached, leaving the caller to add
    // it to a container.
    return ViewDataBinding.<DialogWarningPtypeBinding>inflateInternal(inflater, R.layout.dialog_warning_ptype, null, false, component);
  }

  public static DialogWarningPtypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWarningPtypeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogWarningPtypeBinding)bind(component, view, R.layout.dialog_warning_ptype);
  }
}

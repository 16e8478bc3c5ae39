/*
 * Gives typed access to the two views of the fragment_app_permission_manager layout: a
 * RecyclerView and a back TextView. An instance comes either from one of the inflate overloads,
 * which create the layout, or from bind, which wraps a view that is already inflated. Each
 * overload without a component argument passes DataBindingUtil's default component on to its
 * deprecated twin, and that twin does the work through ViewDataBinding.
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

/**
 * Abstract, so instances come from inflateInternal or bind rather than from a constructor call;
 * the two public view fields are final and set once.
 */
public abstract class FragmentAppPermissionManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  /**
   * The base class uses _localFieldCount to size its table of observed fields; this layout
   * declares no variables, so callers have nothing to observe through it.
   */
  protected FragmentAppPermissionManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvBack = tvBack;
  }

  @NonNull
  public static FragmentAppPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAppPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root; with false, root only supplies
    // layout parameters and the caller must add the view.
    return ViewDataBinding.<FragmentAppPermissionManagerBinding>inflateInternal(inflater, R.layout.fragment_app_permission_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentAppPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false leave the inflated view detached, with no parent layout
    // parameters.
    return ViewDataBinding.<FragmentAppPermissionManagerBinding>inflateInternal(inflater, R.layout.fragment_app_permission_manager, null, false, component);
  }

  public static FragmentAppPermissionManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentAppPermissionManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is matched against the fragment_app_permission_manager layout id, and the result is
    // cast to this type.
    return (FragmentAppPermissionManagerBinding)bind(component, view, R.layout.fragment_app_permission_manager);
  }
}

/*
 * Holds the single RecyclerView of the popup_window_filter layout. Static factories inflate that
 * layout or bind an existing view from it through ViewDataBinding. Overloads without a component
 * supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take
 * one.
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

/**
 * Abstract; a concrete subclass finds the RecyclerView and passes it, with its observable-slot
 * count, to the constructor.
 */
public abstract class PopupWindowFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Stores the one view and passes _localFieldCount to ViewDataBinding unchanged.
   */
  protected PopupWindowFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * root gives layout parameters; attachToRoot decides whether the inflated view is also added to
   * root.
   */
  @NonNull
  public static PopupWindowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupWindowFilterBinding>inflateInternal(inflater, R.layout.popup_window_filter, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root.
   */
  @NonNull
  public static PopupWindowFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupWindowFilterBinding>inflateInternal(inflater, R.layout.popup_window_filter, null, false, component);
  }

  /**
   * The view must come from popup_window_filter; the result is cast to this binding type.
   */
  public static PopupWindowFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWindowFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupWindowFilterBinding)bind(component, view, R.layout.popup_window_filter);
  }
}

/*
 * Gives typed access to the add_product layout's three LinearLayouts, which the constructor stores
 * in final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.add_product, and bind wraps a view that is already inflated; overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class AddProductBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCommodity;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llScan;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields the
   * concrete subclass watches.
   */
  protected AddProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCommodity, LinearLayout llHistory, LinearLayout llScan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCommodity = llCommodity;
    this.llHistory = llHistory;
    this.llScan = llScan;
  }

  @NonNull
  public static AddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddProductBinding>inflateInternal(inflater, R.layout.add_product, root, attachToRoot, component);
  }

  @NonNull
  public static AddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is left unattached for the caller to
    // place.
    return ViewDataBinding.<AddProductBinding>inflateInternal(inflater, R.layout.add_product, null, false, component);
  }

  public static AddProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the add_product layout id on an existing view tree; the cast
    // narrows the ViewDataBinding result.
    return (AddProductBinding)bind(component, view, R.layout.add_product);
  }
}

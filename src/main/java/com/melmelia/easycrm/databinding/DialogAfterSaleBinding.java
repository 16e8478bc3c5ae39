/*
 * Exposes the two LinearLayouts of the dialog_after_sale layout as final fields set once by the
 * constructor. Inflation and binding go through ViewDataBinding with R.layout.dialog_after_sale;
 * the shorter overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones that take a component.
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

public abstract class DialogAfterSaleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llQq;

  protected DialogAfterSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPhone, LinearLayout llQq) {
    // The base class receives the count of observed fields, which the concrete subclass decides.
    super(_bindingComponent, _root, _localFieldCount);
    this.llPhone = llPhone;
    this.llQq = llQq;
  }

  @NonNull
  public static DialogAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, which must then be non-null; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<DialogAfterSaleBinding>inflateInternal(inflater, R.layout.dialog_after_sale, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAfterSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAfterSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAfterSaleBinding>inflateInternal(inflater, R.layout.dialog_after_sale, null, false, component);
  }

  /**
   * Binds a tree that was inflated elsewhere rather than creating one.
   */
  public static DialogAfterSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAfterSaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAfterSaleBinding)bind(component, view, R.layout.dialog_after_sale);
  }
}

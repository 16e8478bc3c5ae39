/*
 * Wraps the dialog_select_printer layout, exposing its RecyclerView rv as the single view field.
 * Each inflate and bind overload reaches ViewDataBinding with R.layout.dialog_select_printer, and
 * the protected constructor stores the RecyclerView a subclass passes in.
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

public abstract class DialogSelectPrinterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * Only rv is taken beyond the three base arguments, which pass unchanged to ViewDataBinding.
   */
  protected DialogSelectPrinterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static DialogSelectPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent that DataBindingUtil holds at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return (DialogSelectPrinterBinding)ViewDataBinding.<DialogSelectPrinterBinding>inflateInternal(inflater, R.layout.dialog_select_printer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree is returned with no parent and no
    // generated layout parameters.
    return (DialogSelectPrinterBinding)ViewDataBinding.<DialogSelectPrinterBinding>inflateInternal(inflater, R.layout.dialog_select_printer, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout rather than inflating a new one.
   */
  public static DialogSelectPrinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectPrinterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSelectPrinterBinding)bind(component, view, R.layout.dialog_select_printer);
  }
}

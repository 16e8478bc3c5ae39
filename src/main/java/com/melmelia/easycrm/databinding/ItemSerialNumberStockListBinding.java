/*
 * Binds the item_serial_number_stock_list layout and keeps its three TextViews (tvName, tvSerial,
 * tvStock) as final fields. The fields are assigned once, through the protected constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, both with this layout id. When no component is supplied,
 * DataBindingUtil.getDefaultComponent() is used.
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

import com.melmelia.easycrm.R;

public abstract class ItemSerialNumberStockListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvStock;

  /**
   * Receives the three views from a subclass in this order. _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected ItemSerialNumberStockListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, TextView tvSerial, TextView tvStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvSerial = tvSerial;
    this.tvStock = tvStock;
  }

  @NonNull
  public static ItemSerialNumberStockListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerialNumberStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller attaches the returned root.
    return ViewDataBinding.<ItemSerialNumberStockListBinding>inflateInternal(inflater, R.layout.item_serial_number_stock_list, null, false, component);
  }

  @NonNull
  public static ItemSerialNumberStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component. When attachToRoot is true,
    // the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerialNumberStockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSerialNumberStockListBinding>inflateInternal(inflater, R.layout.item_serial_number_stock_list, root, attachToRoot, component);
  }

  public static ItemSerialNumberStockListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSerialNumberStockListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding for item_serial_number_stock_list to this type.
    return (ItemSerialNumberStockListBinding)bind(component, view, R.layout.item_serial_number_stock_list);
  }
}

/*
 * Binds the item_serial_number_detail layout, whose only exposed view is the serial-number
 * TextView held in a final field. The inflate overloads create the hierarchy through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view through
 * ViewDataBinding.bind, both keyed by this layout id. Overloads without a component substitute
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

import com.melmelia.easycrm.R;

public abstract class ItemSerialNumberDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSerialNumber;

  /**
   * A subclass supplies the located TextView. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemSerialNumberDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSerialNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSerialNumber = tvSerialNumber;
  }

  @NonNull
  public static ItemSerialNumberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerialNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root.
    return ViewDataBinding.<ItemSerialNumberDetailBinding>inflateInternal(inflater, R.layout.item_serial_number_detail, null, false, component);
  }

  @NonNull
  public static ItemSerialNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerialNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSerialNumberDetailBinding>inflateInternal(inflater, R.layout.item_serial_number_detail, root, attachToRoot, component);
  }

  public static ItemSerialNumberDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSerialNumberDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's binding for item_serial_number_detail to this type.
    return (ItemSerialNumberDetailBinding)bind(component, view, R.layout.item_serial_number_detail);
  }
}

/*
 * Binds the item_serial_number_select layout and stores its two child views, iv and tv, in final,
 * non-null fields. Both fields are set only by the protected constructor. Inflation runs through
 * ViewDataBinding.inflateInternal and wrapping an existing view runs through ViewDataBinding.bind,
 * each keyed by this layout id. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class ItemSerialNumberSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * The subclass passes the views in parameter order. _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected ItemSerialNumberSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
  }

  @NonNull
  public static ItemSerialNumberSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerialNumberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root returns detached.
    return ViewDataBinding.<ItemSerialNumberSelectBinding>inflateInternal(inflater, R.layout.item_serial_number_select, null, false, component);
  }

  @NonNull
  public static ItemSerialNumberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot as given, so true adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerialNumberSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSerialNumberSelectBinding>inflateInternal(inflater, R.layout.item_serial_number_select, root, attachToRoot, component);
  }

  public static ItemSerialNumberSelectBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSerialNumberSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general result for item_serial_number_select to this type.
    return (ItemSerialNumberSelectBinding)bind(component, view, R.layout.item_serial_number_select);
  }
}

/*
 * Exposes the delete ImageView and serial-number TextView of the item_select_serial_number layout
 * as final, non-null fields. Inflation goes through ViewDataBinding.inflateInternal and wrapping
 * an existing view goes through ViewDataBinding.bind, both keyed by that layout id. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). The protected
 * constructor is the only place the two fields are set.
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

public abstract class ItemSelectSerialNumberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Called by a subclass once it has found both views. The local field count is forwarded to
   * ViewDataBinding as given.
   */
  protected ItemSelectSerialNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, TextView tvSerialNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvSerialNumber = tvSerialNumber;
  }

  @NonNull
  public static ItemSelectSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<ItemSelectSerialNumberBinding>inflateInternal(inflater, R.layout.item_select_serial_number, null, false, component);
  }

  @NonNull
  public static ItemSelectSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, so true adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectSerialNumberBinding>inflateInternal(inflater, R.layout.item_select_serial_number, root, attachToRoot, component);
  }

  public static ItemSelectSerialNumberBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectSerialNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the given view instead of inflating, and casts the library's result to this type.
    return (ItemSelectSerialNumberBinding)bind(component, view, R.layout.item_select_serial_number);
  }
}

/*
 * Binds the item_serial_number_tracking_list layout and exposes its eight TextViews as final,
 * non-null fields. The fields are tvBName, tvDate, tvKName, tvName, tvNum, tvSerial, tvStatus and
 * tvVName. The protected constructor is the only place they are set. The inflate overloads create
 * the hierarchy through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing
 * view through ViewDataBinding.bind, both keyed by this layout id.
 * DataBindingUtil.getDefaultComponent() fills in when no component is passed.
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

public abstract class ItemSerialNumberTrackingListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVName;

  /**
   * A subclass supplies all eight views in this parameter order, and each is stored in the field
   * of the same name. _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected ItemSerialNumberTrackingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBName, TextView tvDate, TextView tvKName, TextView tvName,
      TextView tvNum, TextView tvSerial, TextView tvStatus, TextView tvVName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBName = tvBName;
    this.tvDate = tvDate;
    this.tvKName = tvKName;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSerial = tvSerial;
    this.tvStatus = tvStatus;
    this.tvVName = tvVName;
  }

  @NonNull
  public static ItemSerialNumberTrackingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerialNumberTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not in any container yet.
    return ViewDataBinding.<ItemSerialNumberTrackingListBinding>inflateInternal(inflater, R.layout.item_serial_number_tracking_list, null, false, component);
  }

  @NonNull
  public static ItemSerialNumberTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSerialNumberTrackingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSerialNumberTrackingListBinding>inflateInternal(inflater, R.layout.item_serial_number_tracking_list, root, attachToRoot, component);
  }

  public static ItemSerialNumberTrackingListBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSerialNumberTrackingListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the library's general binding for item_serial_number_tracking_list to this type.
    return (ItemSerialNumberTrackingListBinding)bind(component, view, R.layout.item_serial_number_tracking_list);
  }
}

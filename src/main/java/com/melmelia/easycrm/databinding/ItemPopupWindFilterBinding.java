/*
 * Wraps the item_popup_wind_filter layout, exposing a LinearLayout and a TextView through final
 * fields. Callers obtain it by inflating the layout with one of the static inflate overloads or by
 * binding a view that already exists. Both routes give the layout id to ViewDataBinding, which
 * creates the concrete binding and calls the protected constructor with the two views. Overloads
 * that take no component look up DataBindingUtil's default component and delegate.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class ItemPopupWindFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  /**
   * The two views are assigned once each, so references taken from the fields stay valid for this
   * binding's life.
   */
  protected ItemPopupWindFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.tv = tv;
  }

  @NonNull
  public static ItemPopupWindFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopupWindFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_popup_wind_filter; the view is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemPopupWindFilterBinding>inflateInternal(inflater, R.layout.item_popup_wind_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPopupWindFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPopupWindFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated view is returned detached for the caller to add.
    return ViewDataBinding.<ItemPopupWindFilterBinding>inflateInternal(inflater, R.layout.item_popup_wind_filter, null, false, component);
  }

  public static ItemPopupWindFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPopupWindFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_popup_wind_filter; the result of the lookup is cast to this
    // type.
    return (ItemPopupWindFilterBinding)bind(component, view, R.layout.item_popup_wind_filter);
  }
}

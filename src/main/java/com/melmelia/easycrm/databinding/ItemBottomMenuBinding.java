/*
 * Gives typed access to the two views of item_bottom_menu, a LinearLayout and the TextView tvName.
 * Instances come from the static inflate methods, which build the layout, or from bind, which
 * wraps a tree already inflated from it. Either way the views are stored once through the
 * protected constructor.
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

public abstract class ItemBottomMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  /**
   * Both views are kept exactly as the subclass passes them, and this constructor checks nothing.
   */
  protected ItemBottomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItem, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only this overload and the one below name R.layout.item_bottom_menu. The other two only add
    // the default component.
    return ViewDataBinding.<ItemBottomMenuBinding>inflateInternal(inflater, R.layout.item_bottom_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add getRoot() to a container, and the root's
    // XML layout parameters are not applied.
    return ViewDataBinding.<ItemBottomMenuBinding>inflateInternal(inflater, R.layout.item_bottom_menu, null, false, component);
  }

  public static ItemBottomMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // A ClassCastException follows if view is bound to another layout's class.
    return (ItemBottomMenuBinding)bind(component, view, R.layout.item_bottom_menu);
  }
}

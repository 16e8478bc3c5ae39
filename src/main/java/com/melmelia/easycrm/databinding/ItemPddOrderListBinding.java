/*
 * Holds the six TextViews of the item_pdd_order_list layout in final fields so callers can set
 * their text without searching the view tree. A binding is obtained either by inflating the layout
 * through one of the static inflate overloads or by attaching to a view that was already inflated,
 * through bind. Each path passes R.layout.item_pdd_order_list to ViewDataBinding, which creates
 * the concrete binding and calls the protected constructor with the located views. Overloads that
 * omit the component fetch DataBindingUtil's default one first.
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

public abstract class ItemPddOrderListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderTypeName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStoreName;

  /**
   * All six view parameters are TextViews and are matched only by position, so a reordering in a
   * subclass compiles silently but binds each field to the wrong view.
   */
  protected ItemPddOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNum, TextView tvOperator, TextView tvOrderNum, TextView tvOrderTypeName,
      TextView tvRemark, TextView tvStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNum = tvNum;
    this.tvOperator = tvOperator;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderTypeName = tvOrderTypeName;
    this.tvRemark = tvRemark;
    this.tvStoreName = tvStoreName;
  }

  @NonNull
  public static ItemPddOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPddOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true both inflates and adds the view to root; false leaves the view
    // detached.
    return ViewDataBinding.<ItemPddOrderListBinding>inflateInternal(inflater, R.layout.item_pdd_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPddOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPddOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the view is returned on its own and must be added
    // to a container by the caller.
    return ViewDataBinding.<ItemPddOrderListBinding>inflateInternal(inflater, R.layout.item_pdd_order_list, null, false, component);
  }

  public static ItemPddOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPddOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_pdd_order_list; the lookup result is cast to this binding
    // type.
    return (ItemPddOrderListBinding)bind(component, view, R.layout.item_pdd_order_list);
  }
}

/*
 * Holds the four text views of the mid_order_detail2 layout and the OrderDetailVM that feeds them.
 * Callers pass the view model to setViewModel, which a subclass implements to store it in
 * mViewModel and schedule a rebind. getViewModel returns that stored reference, or null before one
 * is set. The static inflate and bind overloads create or attach a binding for
 * R.layout.mid_order_detail2, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.orderDetail.OrderDetailVM;

public abstract class MidOrderDetail2Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvPreferential;

  @NonNull
  public final TextView tvPreferentialTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTitle;

  @Bindable
  protected OrderDetailVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the four
   * views are supplied already located.
   */
  protected MidOrderDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPreferential, TextView tvPreferentialTitle, TextView tvTotal,
      TextView tvTotalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPreferential = tvPreferential;
    this.tvPreferentialTitle = tvPreferentialTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
  }

  public abstract void setViewModel(@Nullable OrderDetailVM viewModel);

  @Nullable
  public OrderDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MidOrderDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MidOrderDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the layout is attached to root while it is
    // inflated.
    return ViewDataBinding.<MidOrderDetail2Binding>inflateInternal(inflater, R.layout.mid_order_detail2, root, attachToRoot, component);
  }

  @NonNull
  public static MidOrderDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MidOrderDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the returned root to a container.
    return ViewDataBinding.<MidOrderDetail2Binding>inflateInternal(inflater, R.layout.mid_order_detail2, null, false, component);
  }

  public static MidOrderDetail2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MidOrderDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    return (MidOrderDetail2Binding)bind(component, view, R.layout.mid_order_detail2);
  }
}

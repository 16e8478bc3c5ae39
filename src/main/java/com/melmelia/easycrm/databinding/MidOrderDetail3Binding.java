/*
 * Holds the four text views of the mid_order_detail3 layout, together with the OrderDetailVM whose
 * values a subclass shows in them. setViewModel is left to a subclass, which stores the model in
 * mViewModel. getViewModel returns that reference, or null until one is set. The inflate and bind
 * overloads create or attach a binding for R.layout.mid_order_detail3, and the ones without a
 * component argument fill in DataBindingUtil.getDefaultComponent() before delegating.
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

public abstract class MidOrderDetail3Binding extends ViewDataBinding {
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
   * The views arrive already located, in the order a subclass passes them; _localFieldCount is the
   * number of observable fields that subclass tracks.
   */
  protected MidOrderDetail3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPreferential, TextView tvPreferentialTitle, TextView tvTotal,
      TextView tvTotalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPreferential = tvPreferential;
    this.tvPreferentialTitle = tvPreferentialTitle;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
  }

  /**
   * Implementations store the model and schedule a rebind so the views pick up its values.
   */
  public abstract void setViewModel(@Nullable OrderDetailVM viewModel);

  @Nullable
  public OrderDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MidOrderDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MidOrderDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot takes effect only with a non-null root, in which case the layout is added to
    // root while it is inflated.
    return ViewDataBinding.<MidOrderDetail3Binding>inflateInternal(inflater, R.layout.mid_order_detail3, root, attachToRoot, component);
  }

  @NonNull
  public static MidOrderDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MidOrderDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root must be placed in a container by the caller.
    return ViewDataBinding.<MidOrderDetail3Binding>inflateInternal(inflater, R.layout.mid_order_detail3, null, false, component);
  }

  public static MidOrderDetail3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MidOrderDetail3Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the view, and the result is cast
    // to this type.
    return (MidOrderDetail3Binding)bind(component, view, R.layout.mid_order_detail3);
  }
}

/*
 * Declares the views of the serial-number detail layout and the static entry points that inflate
 * or bind it. The views are a title bar with back and title labels, product, stock and quantity
 * labels, a serial-number attribute row and count, and a refreshable list with an empty view.
 * Inflate overloads end in inflateInternal with R.layout.fragment_serial_number_detail, and those
 * without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass fills the
 * final fields through the protected constructor.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSerialNumberDetailBinding extends ViewDataBinding {
  /**
   * llEmpty is typed as a plain View, so callers get only the View API without a cast.
   */
  @NonNull
  public final View llEmpty;

  @NonNull
  public final LinearLayout llSerialNumberAttr;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvSerialNumberAttr;

  @NonNull
  public final TextView tvSerialNumberQty;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are in alphabetical field order, and the subclass passes views by position.
   * Seven TextView parameters share one type, so a misplaced argument still compiles but binds the
   * wrong label.
   */
  protected FragmentSerialNumberDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View llEmpty, LinearLayout llSerialNumberAttr,
      RelativeLayout rlTitle, RecyclerView rv, SmartRefreshLayout srl, TextView tvBack,
      TextView tvProduct, TextView tvQty, TextView tvSerialNumberAttr, TextView tvSerialNumberQty,
      TextView tvStock, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.llSerialNumberAttr = llSerialNumberAttr;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.srl = srl;
    this.tvBack = tvBack;
    this.tvProduct = tvProduct;
    this.tvQty = tvQty;
    this.tvSerialNumberAttr = tvSerialNumberAttr;
    this.tvSerialNumberQty = tvSerialNumberQty;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSerialNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSerialNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSerialNumberDetailBinding>inflateInternal(inflater, R.layout.fragment_serial_number_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSerialNumberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSerialNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentSerialNumberDetailBinding>inflateInternal(inflater, R.layout.fragment_serial_number_detail, null, false, component);
  }

  public static FragmentSerialNumberDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSerialNumberDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_serial_number_detail layout for the cast to this
    // type to succeed.
    return (FragmentSerialNumberDetailBinding)bind(component, view, R.layout.fragment_serial_number_detail);
  }
}

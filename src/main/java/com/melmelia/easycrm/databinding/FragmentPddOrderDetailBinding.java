/*
 * Gives typed access to the views of the fragment_pdd_order_detail layout: a SmartRefreshLayout, a
 * RelativeLayout, a RecyclerView and ten TextViews, all final and set once by the protected
 * constructor. inflate builds a new tree together with its binding, and bind wraps an existing
 * one. Both give the base class the same layout id.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPddOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAgain;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEType;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockNameTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPDNum;

  /**
   * Parameters follow the alphabetical order of the fields. Ten of them are TextViews, so a
   * subclass that swaps two still compiles but wires the wrong view to the field.
   */
  protected FragmentPddOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RelativeLayout rlTitle,
      RecyclerView rv, TextView tvAgain, TextView tvBack, TextView tvCreateTime, TextView tvEType,
      TextView tvNum, TextView tvNumTitle, TextView tvStock, TextView tvStockNameTitle,
      TextView tvTitle, TextView tvTotalPDNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tvAgain = tvAgain;
    this.tvBack = tvBack;
    this.tvCreateTime = tvCreateTime;
    this.tvEType = tvEType;
    this.tvNum = tvNum;
    this.tvNumTitle = tvNumTitle;
    this.tvStock = tvStock;
    this.tvStockNameTitle = tvStockNameTitle;
    this.tvTitle = tvTitle;
    this.tvTotalPDNum = tvTotalPDNum;
  }

  /**
   * Forwards the default component. root may be null, and the tree joins root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentPddOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPddOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_pdd_order_detail and builds the binding, so its fields
    // point into the new tree on return.
    return ViewDataBinding.<FragmentPddOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_pdd_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPddOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the parent-taking form with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPddOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPddOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_pdd_order_detail, null, false, component);
  }

  /**
   * Reads views from a tree already inflated from fragment_pdd_order_detail instead of inflating a
   * new one.
   */
  public static FragmentPddOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPddOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which the cast narrows to this type.
    return (FragmentPddOrderDetailBinding)bind(component, view, R.layout.fragment_pdd_order_detail);
  }
}

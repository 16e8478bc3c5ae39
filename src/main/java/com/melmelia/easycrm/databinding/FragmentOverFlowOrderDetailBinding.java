/*
 * Holds typed, final references to views of the fragment_over_flow_order_detail layout, so callers
 * reach its two edit fields, list, refresh layout and text views without searching the tree. The
 * inflate overloads create the tree and the binding together, and bind wraps a tree that already
 * exists. Both reach the base class with the same layout id and return a subclass that fills the
 * fields.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public abstract class FragmentOverFlowOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etSummery;

  /**
   * ivMenu is typed as TextView, not ImageView, so code using it gets TextView methods, and a cast
   * to ImageView would fail.
   */
  @NonNull
  public final TextView ivMenu;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSummery;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCreateEType;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEType;

  @NonNull
  public final TextView tvGz;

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
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Views arrive in the alphabetical order of the fields and are stored unchanged. Many share the
   * TextView type, so swapping two in a subclass still compiles but wires the wrong view.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected FragmentOverFlowOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etComment, EditText etSummery, TextView ivMenu,
      ImageView ivStatus, LinearLayout llComment, LinearLayout llMore, LinearLayout llSummery,
      SmartRefreshLayout refreshLayout, RelativeLayout rlTitle, RecyclerView rv, TextView tvBack,
      TextView tvCreateEType, TextView tvCreateTime, TextView tvEType, TextView tvGz, TextView tvNum,
      TextView tvNumTitle, TextView tvStock, TextView tvStockNameTitle, TextView tvTitle,
      TextView tvTotalAmount, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.etSummery = etSummery;
    this.ivMenu = ivMenu;
    this.ivStatus = ivStatus;
    this.llComment = llComment;
    this.llMore = llMore;
    this.llSummery = llSummery;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvCreateEType = tvCreateEType;
    this.tvCreateTime = tvCreateTime;
    this.tvEType = tvEType;
    this.tvGz = tvGz;
    this.tvNum = tvNum;
    this.tvNumTitle = tvNumTitle;
    this.tvStock = tvStock;
    this.tvStockNameTitle = tvStockNameTitle;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Forwards the default component. root may be null, and the tree is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentOverFlowOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOverFlowOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_over_flow_order_detail and builds the binding, so the fields point into
    // the new tree on return.
    return ViewDataBinding.<FragmentOverFlowOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_over_flow_order_detail, root, attachToRoot, component);
  }

  /**
   * Same as the parent-taking form with a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentOverFlowOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOverFlowOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOverFlowOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_over_flow_order_detail, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_over_flow_order_detail, reading its views rather
   * than inflating them again.
   */
  public static FragmentOverFlowOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOverFlowOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, which the cast narrows to this type.
    return (FragmentOverFlowOrderDetailBinding)bind(component, view, R.layout.fragment_over_flow_order_detail);
  }
}

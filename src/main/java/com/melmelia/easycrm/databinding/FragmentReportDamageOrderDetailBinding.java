/*
 * Holds typed references to the views of the fragment_report_damage_order_detail layout, covering
 * text inputs, labels, image, containers, a RecyclerView and a SmartRefreshLayout. Callers get an
 * instance from one of the static inflate methods, which build the view tree from the layout, or
 * from bind, which wraps a view that is already inflated. Both routes go through ViewDataBinding
 * with this layout's id and cast the result to this type. The constructor only stores each view,
 * so later code reaches it through a field instead of a lookup.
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

public abstract class FragmentReportDamageOrderDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, and is assigned once in the constructor from
   * the view the layout provides for it.
   */
  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etSummery;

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
   * _localFieldCount goes to ViewDataBinding. The rest are assigned in declaration order, so a
   * caller must pass the views in exactly this parameter order or fields get the wrong view or a
   * failing cast.
   */
  protected FragmentReportDamageOrderDetailBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static FragmentReportDamageOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component DataBindingUtil holds by default, so callers without a custom
    // component need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportDamageOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding made for it. component may be null.
    return ViewDataBinding.<FragmentReportDamageOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_report_damage_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportDamageOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportDamageOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReportDamageOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_report_damage_order_detail, null, false, component);
  }

  /**
   * For a view already inflated from this layout; uses the default component like the inflate
   * overloads.
   */
  public static FragmentReportDamageOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportDamageOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view.
    return (FragmentReportDamageOrderDetailBinding)bind(component, view, R.layout.fragment_report_damage_order_detail);
  }
}

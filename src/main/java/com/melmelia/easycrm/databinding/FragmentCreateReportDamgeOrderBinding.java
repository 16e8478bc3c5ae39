/*
 * Holds typed, non-null references to the fourteen views of the fragment_create_report_damge_order
 * layout. It also provides static factories that either inflate that layout or attach to a view
 * already inflated from it. The protected constructor sets every final view field once, in
 * declaration order. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the ones that take it, so all inflate calls reach
 * inflateInternal with the same layout id.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentCreateReportDamgeOrderBinding extends ViewDataBinding {
  @NonNull
  public final View clEmptyView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvNumTotal;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTotal;

  @NonNull
  public final TextViewAndEditText tvWareHouseKType;

  /**
   * Views must be passed in the same order as the fields, because the parameters are assigned to
   * fields by position.
   */
  protected FragmentCreateReportDamgeOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View clEmptyView, ImageView ivRefresh, RelativeLayout llHeader,
      RelativeLayout rlBottom, RecyclerView rv, TextView tvBack, TextView tvDraft, TextView tvGz,
      TextView tvNumTitle, TextView tvNumTotal, TextView tvOrderNum, TextView tvTitle,
      TextView tvTypeTotal, TextViewAndEditText tvWareHouseKType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmptyView = clEmptyView;
    this.ivRefresh = ivRefresh;
    this.llHeader = llHeader;
    this.rlBottom = rlBottom;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvDraft = tvDraft;
    this.tvGz = tvGz;
    this.tvNumTitle = tvNumTitle;
    this.tvNumTotal = tvNumTotal;
    this.tvOrderNum = tvOrderNum;
    this.tvTitle = tvTitle;
    this.tvTypeTotal = tvTypeTotal;
    this.tvWareHouseKType = tvWareHouseKType;
  }

  /**
   * Uses the default component. attachToRoot decides whether the new tree is added to root or root
   * only lends layout parameters.
   */
  @NonNull
  public static FragmentCreateReportDamgeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateReportDamgeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateReportDamgeOrderBinding>inflateInternal(inflater, R.layout.fragment_create_report_damge_order, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the result is a detached tree.
   */
  @NonNull
  public static FragmentCreateReportDamgeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateReportDamgeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateReportDamgeOrderBinding>inflateInternal(inflater, R.layout.fragment_create_report_damge_order, null, false, component);
  }

  /**
   * Attaches to an existing view from this layout instead of inflating a new one.
   */
  public static FragmentCreateReportDamgeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateReportDamgeOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the general binding returned by the base bind call to this layout's type.
    return (FragmentCreateReportDamgeOrderBinding)bind(component, view, R.layout.fragment_create_report_damge_order);
  }
}

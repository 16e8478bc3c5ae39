/*
 * Gives typed access to the seven views of item_commodity_batch: the ImageView ivAdd, the
 * RelativeLayout llAdd and five TextViews. The static inflate methods build the layout, and bind
 * wraps one already built. Both lead to the protected constructor, which stores each view in a
 * final field that never changes.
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

import com.melmelia.easycrm.R;

public abstract class ItemCommodityBatchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RelativeLayout llAdd;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvProductionDate;

  @NonNull
  public final TextView tvSelectQty;

  @NonNull
  public final TextView tvValidPeriod;

  /**
   * The seven views are stored as passed, with no null check. The binding component and the local
   * field count go to ViewDataBinding.
   */
  protected ItemCommodityBatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAdd, RelativeLayout llAdd, TextView tvBatch, TextView tvNum,
      TextView tvProductionDate, TextView tvSelectQty, TextView tvValidPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.llAdd = llAdd;
    this.tvBatch = tvBatch;
    this.tvNum = tvNum;
    this.tvProductionDate = tvProductionDate;
    this.tvSelectQty = tvSelectQty;
    this.tvValidPeriod = tvValidPeriod;
  }

  @NonNull
  public static ItemCommodityBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches DataBindingUtil's default component on each call and forwards to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommodityBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommodityBatchBinding>inflateInternal(inflater, R.layout.item_commodity_batch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommodityBatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommodityBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root's XML layout parameters are dropped and
    // the caller must add getRoot() itself.
    return ViewDataBinding.<ItemCommodityBatchBinding>inflateInternal(inflater, R.layout.item_commodity_batch, null, false, component);
  }

  public static ItemCommodityBatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommodityBatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if view is bound to another layout's class.
    return (ItemCommodityBatchBinding)bind(component, view, R.layout.item_commodity_batch);
  }
}

/*
 * Binds the item_select_unsettled_order layout and keeps five views in final fields: a BLEditText,
 * an ImageView and three TextViews (tvBalance, tvOrderNum, tvTotal). The fields are set once,
 * through the protected constructor. The inflate overloads build the view hierarchy via
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that already exists via
 * ViewDataBinding.bind. Both fall back to DataBindingUtil.getDefaultComponent() when no component
 * is passed.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.noober.background.view.BLEditText;

public abstract class ItemSelectUnsettledOrderBinding extends ViewDataBinding {
  @NonNull
  public final BLEditText etSelectedTotal;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvTotal;

  /**
   * The subclass must pass the views in this parameter order. _localFieldCount is forwarded to
   * ViewDataBinding unchanged.
   */
  protected ItemSelectUnsettledOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLEditText etSelectedTotal, ImageView ivSelect, TextView tvBalance,
      TextView tvOrderNum, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSelectedTotal = etSelectedTotal;
    this.ivSelect = ivSelect;
    this.tvBalance = tvBalance;
    this.tvOrderNum = tvOrderNum;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ItemSelectUnsettledOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, producing a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectUnsettledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller adds the returned root to a container.
    return ViewDataBinding.<ItemSelectUnsettledOrderBinding>inflateInternal(inflater, R.layout.item_select_unsettled_order, null, false, component);
  }

  @NonNull
  public static ItemSelectUnsettledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component. When attachToRoot is true,
    // the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectUnsettledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectUnsettledOrderBinding>inflateInternal(inflater, R.layout.item_select_unsettled_order, root, attachToRoot, component);
  }

  public static ItemSelectUnsettledOrderBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectUnsettledOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id to this type.
    return (ItemSelectUnsettledOrderBinding)bind(component, view, R.layout.item_select_unsettled_order);
  }
}

/*
 * Binds the item_commodity_select layout. It exposes two ImageViews, a RelativeLayout container
 * and a name TextView, and obtains instances by inflation or by binding an existing view.
 * Overloads without a component fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call ViewDataBinding with the layout id.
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

public abstract class ItemCommoditySelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout llCommodity;

  @NonNull
  public final TextView tvName;

  /**
   * Receives the views in the order iv, ivSelect, llCommodity, tvName, and keeps each in its own
   * final field for the life of the binding.
   */
  protected ItemCommoditySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, ImageView ivSelect, RelativeLayout llCommodity, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivSelect = ivSelect;
    this.llCommodity = llCommodity;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCommoditySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommoditySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only provides layout parameters for the new
    // view.
    return ViewDataBinding.<ItemCommoditySelectBinding>inflateInternal(inflater, R.layout.item_commodity_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommoditySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommoditySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root stands alone until a caller adds it to a
    // container.
    return ViewDataBinding.<ItemCommoditySelectBinding>inflateInternal(inflater, R.layout.item_commodity_select, null, false, component);
  }

  public static ItemCommoditySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommoditySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view as the root of item_commodity_select and narrows the result to this type.
    return (ItemCommoditySelectBinding)bind(component, view, R.layout.item_commodity_select);
  }
}

/*
 * Exposes the views of the item_pdd_order_detail layout as typed final fields: an ImageView, four
 * TextViews and a SuperTextView from the coorchice library. Instances come from the static inflate
 * overloads, which inflate the layout, or from bind, which wraps a view that already exists.
 * Either way the layout id goes to ViewDataBinding, which builds the concrete binding and supplies
 * the views to the protected constructor. The overloads with no component argument look up
 * DataBindingUtil's default component and delegate to the ones that take it.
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

import com.coorchice.library.SuperTextView;
import com.melmelia.easycrm.R;

public abstract class ItemPddOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvItemFZPDNum;

  @NonNull
  public final TextView tvItemPDNum;

  @NonNull
  public final TextView tvItemUserCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final SuperTextView tvXu;

  /**
   * Arguments are matched by position, and four are plain TextViews, so a subclass that swaps two
   * of them still compiles but fills the wrong field.
   */
  protected ItemPddOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto, TextView tvItemFZPDNum, TextView tvItemPDNum, TextView tvItemUserCode,
      TextView tvName, SuperTextView tvXu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.tvItemFZPDNum = tvItemFZPDNum;
    this.tvItemPDNum = tvItemPDNum;
    this.tvItemUserCode = tvItemUserCode;
    this.tvName = tvName;
    this.tvXu = tvXu;
  }

  @NonNull
  public static ItemPddOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPddOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only as the parent during inflation and the view is
    // not added to it.
    return ViewDataBinding.<ItemPddOrderDetailBinding>inflateInternal(inflater, R.layout.item_pdd_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPddOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPddOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view is detached and the caller must place it in a
    // container.
    return ViewDataBinding.<ItemPddOrderDetailBinding>inflateInternal(inflater, R.layout.item_pdd_order_detail, null, false, component);
  }

  public static ItemPddOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPddOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of item_pdd_order_detail; the value ViewDataBinding
    // returns is cast to this type.
    return (ItemPddOrderDetailBinding)bind(component, view, R.layout.item_pdd_order_detail);
  }
}

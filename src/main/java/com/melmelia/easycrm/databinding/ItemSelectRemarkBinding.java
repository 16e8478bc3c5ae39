/*
 * Gives typed access to the arrow ImageView and the two TextViews of the item_select_remark
 * layout. The inflate overloads funnel into ViewDataBinding.inflateInternal and the bind overloads
 * into ViewDataBinding.bind, each keyed by R.layout.item_select_remark. When no component is
 * given, DataBindingUtil.getDefaultComponent() is supplied. A subclass passes the located views to
 * the protected constructor, which fixes them in final fields for the binding's lifetime.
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

public abstract class ItemSelectRemarkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Stores the views handed in by the implementing subclass. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ItemSelectRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowRight, TextView tvName, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static ItemSelectRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, giving a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root itself.
    return ViewDataBinding.<ItemSelectRemarkBinding>inflateInternal(inflater, R.layout.item_select_remark, null, false, component);
  }

  @NonNull
  public static ItemSelectRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component. When attachToRoot is true,
    // the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectRemarkBinding>inflateInternal(inflater, R.layout.item_select_remark, root, attachToRoot, component);
  }

  public static ItemSelectRemarkBinding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectRemarkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's general binding to this type for a view inflated from
    // item_select_remark.
    return (ItemSelectRemarkBinding)bind(component, view, R.layout.item_select_remark);
  }
}

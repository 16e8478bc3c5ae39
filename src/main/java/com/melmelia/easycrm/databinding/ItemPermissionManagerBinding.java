/*
 * Gives typed access to six views of the item_permission_manager layout: an ImageView, two
 * LinearLayouts and three TextViews. A binding is made either by inflating the layout through a
 * static inflate overload or by wrapping an inflated view with bind. Both send the layout id to
 * ViewDataBinding, which builds the concrete binding and passes the views into the protected
 * constructor. Each overload without a component fetches DataBindingUtil's default component and
 * forwards to the one that takes it.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class ItemPermissionManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Declared as a LinearLayout, so any code that casts it to another layout class fails at run
   * time.
   */
  @NonNull
  public final LinearLayout rlRight;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * The two LinearLayout arguments and the three TextView arguments are each matched by position
   * only, so swapping two of the same type still compiles but binds the wrong views.
   */
  protected ItemPermissionManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRight, LinearLayout llTitle, LinearLayout rlRight,
      TextView tvDes, TextView tvStatus, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.llTitle = llTitle;
    this.rlRight = rlRight;
    this.tvDes = tvDes;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_permission_manager, adding the result to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemPermissionManagerBinding>inflateInternal(inflater, R.layout.item_permission_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPermissionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPermissionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view comes back unattached, and the caller must add it to a container.
    return ViewDataBinding.<ItemPermissionManagerBinding>inflateInternal(inflater, R.layout.item_permission_manager, null, false, component);
  }

  public static ItemPermissionManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPermissionManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of item_permission_manager; the lookup result is cast to
    // this type.
    return (ItemPermissionManagerBinding)bind(component, view, R.layout.item_permission_manager);
  }
}

/*
 * Gives typed access to the views of the dialog_post_order_failed_tips layout: two LinearLayout
 * containers, a RecyclerView, a title TextView and two SuperTextView controls. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that one layout
 * resource. The protected constructor stores the views it is handed in final fields, and because
 * the class is abstract an instance is always of a subclass.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.melmelia.easycrm.R;

public abstract class DialogPostOrderFailedTipsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRv;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SuperTextView tvCancel;

  @NonNull
  public final SuperTextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by a subclass with views it has already located; the first three arguments go unchanged
   * to ViewDataBinding, and tvCancel and tvSure share a type, so swapping them would still
   * compile.
   */
  protected DialogPostOrderFailedTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRv, LinearLayout llTitle, RecyclerView rv, SuperTextView tvCancel,
      SuperTextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRv = llRv;
    this.llTitle = llTitle;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPostOrderFailedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which stays null unless one was registered
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPostOrderFailedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters for the new root view.
    return (DialogPostOrderFailedTipsBinding)ViewDataBinding.<DialogPostOrderFailedTipsBinding>inflateInternal(inflater, R.layout.dialog_post_order_failed_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPostOrderFailedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPostOrderFailedTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters are generated for the root view.
    return (DialogPostOrderFailedTipsBinding)ViewDataBinding.<DialogPostOrderFailedTipsBinding>inflateInternal(inflater, R.layout.dialog_post_order_failed_tips, null, false, component);
  }

  /**
   * Binds a view that already holds this layout instead of inflating a new one.
   */
  public static DialogPostOrderFailedTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPostOrderFailedTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPostOrderFailedTipsBinding)bind(component, view, R.layout.dialog_post_order_failed_tips);
  }
}

/*
 * Binds the dialog_wx_and_qq_share layout and keeps its two LinearLayouts, llQqShare and
 * llWxShare, in public final fields, so callers reach them without searching the tree. The inflate
 * overloads create the view tree and the bind overloads wrap an existing one. Those without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the overloads that take one.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class DialogWxAndQqShareBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llQqShare;

  @NonNull
  public final LinearLayout llWxShare;

  /**
   * The two layouts are stored in the order the parameters list them. Both have the same type, so
   * swapped arguments would compile and silently exchange llQqShare and llWxShare.
   */
  protected DialogWxAndQqShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llQqShare, LinearLayout llWxShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llQqShare = llQqShare;
    this.llWxShare = llWxShare;
  }

  public static DialogWxAndQqShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWxAndQqShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<DialogWxAndQqShareBinding>inflateInternal(inflater, R.layout.dialog_wx_and_qq_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWxAndQqShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWxAndQqShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWxAndQqShareBinding>inflateInternal(inflater, R.layout.dialog_wx_and_qq_share, null, false, component);
  }

  public static DialogWxAndQqShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWxAndQqShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding returned by ViewDataBinding.bind; the view must belong to
    // dialog_wx_and_qq_share.
    return (DialogWxAndQqShareBinding)bind(component, view, R.layout.dialog_wx_and_qq_share);
  }
}

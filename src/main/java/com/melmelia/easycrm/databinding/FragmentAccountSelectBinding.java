/*
 * Declares typed handles for the fragment_account_select layout: a title bar, a RecyclerView and
 * five text views. It provides static factories that inflate the layout or attach to an existing
 * view. Unlike bindings that hold a view model, it has no model field and no setViewModel, so
 * callers work only with the views. Overloads without a component use DataBindingUtil's default
 * component.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;

public abstract class FragmentAccountSelectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;


  /**
   * Views arrive in parameter order and are kept in final fields; _localFieldCount passes straight
   * to ViewDataBinding.
   */
  protected FragmentAccountSelectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlTitle, RecyclerView rv, TextView tvAdd, TextView tvBack,
      TextView tvFinish, TextView tvTitle, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.tvBack = tvBack;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller adds the
    // returned root view.
    return ViewDataBinding.<FragmentAccountSelectBinding>inflateInternal(inflater, R.layout.fragment_account_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the tree detached.
    return ViewDataBinding.<FragmentAccountSelectBinding>inflateInternal(inflater, R.layout.fragment_account_select, null, false, component);
  }

  public static FragmentAccountSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for view against fragment_account_select and casts it; view should be
    // that layout's root.
    return (FragmentAccountSelectBinding)bind(component, view, R.layout.fragment_account_select);
  }
}

/*
 * Abstract binding for the fragment_create_disassembly_product_list layout, exposing a
 * SmartRefreshLayout and a SwipeRecyclerView. Its static factories either inflate that layout or
 * wrap an existing view, and each path ends in ViewDataBinding with this layout id, which yields
 * the concrete subclass. No binding variables are declared.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentCreateDisassemblyProductListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout llRefresh;

  @NonNull
  public final SwipeRecyclerView rv;

  /**
   * Stores the two views passed in by the concrete subclass, after the base class records the root
   * and the local field count.
   */
  protected FragmentCreateDisassemblyProductListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout llRefresh, SwipeRecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRefresh = llRefresh;
    this.rv = rv;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToParent false, the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentCreateDisassemblyProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentCreateDisassemblyProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateDisassemblyProductListBinding>inflateInternal(inflater, R.layout.fragment_create_disassembly_product_list, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and false, so the root has no parent layout parameters.
   */
  @NonNull
  public static FragmentCreateDisassemblyProductListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateDisassemblyProductListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateDisassemblyProductListBinding>inflateInternal(inflater, R.layout.fragment_create_disassembly_product_list, null, false, component);
  }

  @NonNull
  public static FragmentCreateDisassemblyProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateDisassemblyProductListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCreateDisassemblyProductListBinding)bind(component, view, R.layout.fragment_create_disassembly_product_list);
  }
}

/*
 * Holds final references to the views of the pop_select_ptype_shop layout: two LinearLayouts, a
 * RelativeLayout and a RecyclerView. Static factories inflate that layout or bind an existing view
 * from it through ViewDataBinding. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;

/**
 * Abstract; a concrete subclass finds the four views and hands them, with its observable-slot
 * count, to the constructor.
 */
public abstract class PopSelectPtypeShopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlBlank;

  @NonNull
  public final RecyclerView rvShop;

  /**
   * Assigns each view once; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected PopSelectPtypeShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llClear, LinearLayout llContent, RelativeLayout rlBlank, RecyclerView rvShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClear = llClear;
    this.llContent = llContent;
    this.rlBlank = rlBlank;
    this.rvShop = rvShop;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. Otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static PopSelectPtypeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectPtypeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopSelectPtypeShopBinding>inflateInternal(inflater, R.layout.pop_select_ptype_shop, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the caller attaches the returned view.
   */
  @NonNull
  public static PopSelectPtypeShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopSelectPtypeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopSelectPtypeShopBinding>inflateInternal(inflater, R.layout.pop_select_ptype_shop, null, false, component);
  }

  /**
   * Works only on a view inflated from pop_select_ptype_shop; the result is cast to this binding
   * type.
   */
  public static PopSelectPtypeShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopSelectPtypeShopBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopSelectPtypeShopBinding)bind(component, view, R.layout.pop_select_ptype_shop);
  }
}

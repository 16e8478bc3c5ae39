/*
 * Abstract binding for the fragment_create_order layout. It exposes a FrameLayout, two
 * LinearLayouts, a RelativeLayout held in llTab, a TabLayout and a TextView as public final
 * fields. Its static factories inflate the layout or bind an existing view tree, and each route
 * ends in ViewDataBinding with R.layout.fragment_create_order. No binding variables are declared.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class FragmentCreateOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fr;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBusiness;

  /**
   * Typed as a RelativeLayout, so callers receive a RelativeLayout here.
   */
  @NonNull
  public final RelativeLayout llTab;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tab;

  @NonNull
  public final TextView tvSuspend;

  /**
   * Stores the views handed in by the concrete subclass, in the order listed; the base class keeps
   * the root and the local field count.
   */
  protected FragmentCreateOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fr, LinearLayout llBack, LinearLayout llBusiness,
      RelativeLayout llTab, com.google.android.material.tabs.TabLayout tab, TextView tvSuspend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fr = fr;
    this.llBack = llBack;
    this.llBusiness = llBusiness;
    this.llTab = llTab;
    this.tab = tab;
    this.tvSuspend = tvSuspend;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToParent is false, the parent only
   * provides layout parameters.
   */
  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateOrderBinding>inflateInternal(inflater, R.layout.fragment_create_order, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and false, so the root is neither attached nor given parent layout
   * parameters.
   */
  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateOrderBinding>inflateInternal(inflater, R.layout.fragment_create_order, null, false, component);
  }

  @NonNull
  public static FragmentCreateOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCreateOrderBinding)bind(component, view, R.layout.fragment_create_order);
  }
}

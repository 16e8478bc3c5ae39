/*
 * Exposes five views of the fragment_business_conditions_container layout: a title bar with back
 * and switch texts, and a FrameLayout that can hold a child fragment. All inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id and all bind overloads reach
 * ViewDataBinding.bind. Overloads that omit the component use
 * DataBindingUtil.getDefaultComponent(), and those that omit a parent inflate with a null root and
 * attachToRoot false.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class FragmentBusinessConditionsContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  protected FragmentBusinessConditionsContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, RelativeLayout rlTitle, TextView tvBack,
      TextView tvSwitch, TextView tvTitle) {
    // The component, root and local field count go to ViewDataBinding, which uses the count to
    // size the observers it keeps for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.rlTitle = rlTitle;
    this.tvBack = tvBack;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentBusinessConditionsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component, null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBusinessConditionsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; otherwise root is used just to
    // resolve layout params.
    return ViewDataBinding.<FragmentBusinessConditionsContainerBinding>inflateInternal(inflater, R.layout.fragment_business_conditions_container, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusinessConditionsContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the result is an unattached view tree whose root layout params are not
    // resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBusinessConditionsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBusinessConditionsContainerBinding>inflateInternal(inflater, R.layout.fragment_business_conditions_container, null, false, component);
  }

  public static FragmentBusinessConditionsContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusinessConditionsContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this layout, since the binding is resolved by the layout id
    // before the cast.
    return (FragmentBusinessConditionsContainerBinding)bind(component, view, R.layout.fragment_business_conditions_container);
  }
}

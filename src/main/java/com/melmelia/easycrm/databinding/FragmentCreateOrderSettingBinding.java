/*
 * Declares the view handles for the fragment_create_order_setting layout and the static factories
 * that produce a binding for it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil's default component. The constructor only stores the views a concrete binding
 * hands it, and there is no view model field.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class FragmentCreateOrderSettingBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor, from views the concrete binding
   * mapped out of the inflated tree.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlDefaultUnit;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RelativeLayout rlSrialNumber;

  @NonNull
  public final SwitchCompat sbAmount;

  @NonNull
  public final SwitchCompat sbPic;

  @NonNull
  public final SwitchCompat sbSrialNumber;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount tells the base class how many observed slots to reserve; the concrete
   * settings binding passes 0. The views arrive in alphabetical field order.
   */
  protected FragmentCreateOrderSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrow, RelativeLayout rlAmount,
      RelativeLayout rlDefaultUnit, RelativeLayout rlPic, RelativeLayout rlSrialNumber,
      SwitchCompat sbAmount, SwitchCompat sbPic, SwitchCompat sbSrialNumber, TextView tvBack,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.rlAmount = rlAmount;
    this.rlDefaultUnit = rlDefaultUnit;
    this.rlPic = rlPic;
    this.rlSrialNumber = rlSrialNumber;
    this.sbAmount = sbAmount;
    this.sbPic = sbPic;
    this.sbSrialNumber = sbSrialNumber;
    this.tvBack = tvBack;
    this.tvContent = tvContent;
  }

  @NonNull
  public static FragmentCreateOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component. With attachToParent false, the parent only supplies layout
    // params for the inflated root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateOrderSettingBinding>inflateInternal(inflater, R.layout.fragment_create_order_setting, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCreateOrderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so inflateInternal is called with null and false and the root view comes
    // back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateOrderSettingBinding>inflateInternal(inflater, R.layout.fragment_create_order_setting, null, false, component);
  }

  public static FragmentCreateOrderSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateOrderSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the view against the settings layout id, then narrows it to this
    // type.
    return (FragmentCreateOrderSettingBinding)bind(component, view, R.layout.fragment_create_order_setting);
  }
}

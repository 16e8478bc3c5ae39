/*
 * Holds the views of the user-setting layout, six TextViewAndEditText rows and a back TextView,
 * plus the static inflate and bind methods that produce a binding for fragment_user_setting. The
 * layout declares no variable, so the class exposes views only and has no view-model setter or
 * getter.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentUserSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAndEditText teBatchInfoWarning;

  @NonNull
  public final TextViewAndEditText teCreateSetting;

  @NonNull
  public final TextViewAndEditText tePasswordSetting;

  @NonNull
  public final TextViewAndEditText tePdaSetting;

  @NonNull
  public final TextViewAndEditText teQrCode;

  @NonNull
  public final TextViewAndEditText teSetting;

  @NonNull
  public final TextView tvBack;

  /**
   * Stores each view as passed; the subclass supplies them in this parameter order, not in slot
   * order.
   */
  protected FragmentUserSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewAndEditText teBatchInfoWarning, TextViewAndEditText teCreateSetting,
      TextViewAndEditText tePasswordSetting, TextViewAndEditText tePdaSetting,
      TextViewAndEditText teQrCode, TextViewAndEditText teSetting, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teBatchInfoWarning = teBatchInfoWarning;
    this.teCreateSetting = teCreateSetting;
    this.tePasswordSetting = tePasswordSetting;
    this.tePdaSetting = tePdaSetting;
    this.teQrCode = teQrCode;
    this.teSetting = teSetting;
    this.tvBack = tvBack;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view is
   * added to root.
   */
  @NonNull
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserSettingBinding>inflateInternal(inflater, R.layout.fragment_user_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view and without attaching it.
   */
  @NonNull
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserSettingBinding>inflateInternal(inflater, R.layout.fragment_user_setting, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view must come from fragment_user_setting.
   */
  @NonNull
  public static FragmentUserSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserSettingBinding)bind(component, view, R.layout.fragment_user_setting);
  }
}

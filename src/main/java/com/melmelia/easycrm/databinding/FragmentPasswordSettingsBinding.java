/*
 * Gives typed access to five views of the fragment_password_settings layout: a switch, a progress
 * bar, a TextViewAndEditText, a LinearLayout and a back TextView, each set once through the
 * protected constructor. The inflate overloads build the tree and the binding together, while bind
 * wraps a tree that already exists. Both pass the same layout id to the base class.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentPasswordSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEnablePassword;

  /**
   * ContentLoadingProgressBar from androidx core delays showing and hiding, so calls to show and
   * hide may take effect a short time later.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final SwitchMaterial switchPassword;

  @NonNull
  public final TextViewAndEditText teChangePassword;

  @NonNull
  public final TextView tvBack;

  /**
   * Arguments follow the alphabetical order of the fields and are stored unchanged.
   */
  protected FragmentPasswordSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEnablePassword, ContentLoadingProgressBar progressBar,
      SwitchMaterial switchPassword, TextViewAndEditText teChangePassword, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEnablePassword = llEnablePassword;
    this.progressBar = progressBar;
    this.switchPassword = switchPassword;
    this.teChangePassword = teChangePassword;
    this.tvBack = tvBack;
  }

  /**
   * Uses the default component. root may be null, and the tree is added to root only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentPasswordSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned fields already point into the newly inflated tree.
    return ViewDataBinding.<FragmentPasswordSettingsBinding>inflateInternal(inflater, R.layout.fragment_password_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the tree detached.
    return ViewDataBinding.<FragmentPasswordSettingsBinding>inflateInternal(inflater, R.layout.fragment_password_settings, null, false, component);
  }

  /**
   * For a view tree inflated elsewhere from fragment_password_settings. Views are read from it,
   * not inflated again.
   */
  public static FragmentPasswordSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPasswordSettingsBinding)bind(component, view, R.layout.fragment_password_settings);
  }
}

/*
 * Declares typed handles for the fragment_add_pda_settings layout: three label-plus-input rows
 * plus back and save text views. It offers static inflate and bind factories. Component-less
 * overloads fetch DataBindingUtil's default component and delegate to the versions that pass the
 * layout id to inflateInternal or to the base bind. No view model is held.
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

public abstract class FragmentAddPdaSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAndEditText tePdaAction;

  @NonNull
  public final TextViewAndEditText tePdaAlias;

  @NonNull
  public final TextViewAndEditText tePdaFilter;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSave;

  /**
   * The subclass passes the views in this order. Each is stored in a final field and kept for the
   * binding's lifetime.
   */
  protected FragmentAddPdaSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewAndEditText tePdaAction, TextViewAndEditText tePdaAlias,
      TextViewAndEditText tePdaFilter, TextView tvBack, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tePdaAction = tePdaAction;
    this.tePdaAlias = tePdaAlias;
    this.tePdaFilter = tePdaFilter;
    this.tvBack = tvBack;
    this.tvSave = tvSave;
  }

  @NonNull
  public static FragmentAddPdaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPdaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the tree to root and using root only for layout
    // parameters.
    return ViewDataBinding.<FragmentAddPdaSettingsBinding>inflateInternal(inflater, R.layout.fragment_add_pda_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPdaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPdaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot().
    return ViewDataBinding.<FragmentAddPdaSettingsBinding>inflateInternal(inflater, R.layout.fragment_add_pda_settings, null, false, component);
  }

  public static FragmentAddPdaSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPdaSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding built for an existing view of fragment_add_pda_settings; view should be
    // that layout's root.
    return (FragmentAddPdaSettingsBinding)bind(component, view, R.layout.fragment_add_pda_settings);
  }
}

/*
 * Binds the fragment_qrcdoe_setting layout without exposing any of its views as fields; callers
 * get only what ViewDataBinding offers, such as the root view. inflate creates the tree and
 * binding through ViewDataBinding.inflateInternal, and bind wraps a tree that already exists; the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentQrcdoeSettingBinding extends ViewDataBinding {
  /**
   * No view parameters are taken, so the constructor only forwards the component, root and local
   * field count.
   */
  protected FragmentQrcdoeSettingBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentQrcdoeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrcdoeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQrcdoeSettingBinding>inflateInternal(inflater, R.layout.fragment_qrcdoe_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrcdoeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrcdoeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree comes back unattached.
    return ViewDataBinding.<FragmentQrcdoeSettingBinding>inflateInternal(inflater, R.layout.fragment_qrcdoe_setting, null, false, component);
  }

  public static FragmentQrcdoeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrcdoeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_qrcdoe_setting, the layout ID passed here.
    return (FragmentQrcdoeSettingBinding)bind(component, view, R.layout.fragment_qrcdoe_setting);
  }
}

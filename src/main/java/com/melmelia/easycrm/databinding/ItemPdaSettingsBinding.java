/*
 * Gives typed access to the views of the item_pda_settings layout: one LinearLayout and two
 * TextViews held in final fields. Callers get an instance either by inflating the layout through a
 * static inflate overload or by wrapping an already inflated view with bind. Both routes hand the
 * layout id to ViewDataBinding, which creates the concrete binding and fills the fields through
 * the protected constructor. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the overload that takes one.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class ItemPdaSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAlias;

  /**
   * Each field is assigned exactly once here, so a reference read from a field stays valid for the
   * life of this binding.
   */
  protected ItemPdaSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDel, TextView tvAction, TextView tvAlias) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDel = llDel;
    this.tvAction = tvAction;
    this.tvAlias = tvAlias;
  }

  @NonNull
  public static ItemPdaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPdaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_pda_settings against root; only when attachToRoot is true is the new
    // view also added to root.
    return ViewDataBinding.<ItemPdaSettingsBinding>inflateInternal(inflater, R.layout.item_pda_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPdaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPdaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view comes back unattached, and the caller must
    // add it to a container.
    return ViewDataBinding.<ItemPdaSettingsBinding>inflateInternal(inflater, R.layout.item_pda_settings, null, false, component);
  }

  public static ItemPdaSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPdaSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an item_pda_settings layout; the ViewDataBinding lookup
    // result is cast to this type.
    return (ItemPdaSettingsBinding)bind(component, view, R.layout.item_pda_settings);
  }
}

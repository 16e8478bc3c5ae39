/*
 * Gives typed access to the RecyclerView and the two TextViews, tvAdd and tvBack, of the
 * fragment_pda_settings layout. Instances come from inflate, which builds the tree, or from bind,
 * which wraps an existing one. Each path ends in the base class with this layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;

public abstract class FragmentPdaSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBack;

  /**
   * Views arrive in alphabetical field order: rv, then tvAdd, then tvBack. The two TextViews share
   * a type, so swapping them still compiles.
   */
  protected FragmentPdaSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvAdd, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvAdd = tvAdd;
    this.tvBack = tvBack;
  }

  /**
   * Forwards the default component. With attachToRoot false, the view is left for the caller to
   * add.
   */
  @NonNull
  public static FragmentPdaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPdaSettingsBinding>inflateInternal(inflater, R.layout.fragment_pda_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPdaSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPdaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach give a detached tree with no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentPdaSettingsBinding>inflateInternal(inflater, R.layout.fragment_pda_settings, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_pda_settings instead of creating one.
   */
  public static FragmentPdaSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPdaSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPdaSettingsBinding)bind(component, view, R.layout.fragment_pda_settings);
  }
}

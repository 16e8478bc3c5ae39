/*
 * Gives typed access to the views of the fragment_batch_ptype_warning layout: a day-count input,
 * an enable switch inside a relative layout, and three text views. Callers get an instance from
 * the static inflate or bind factories. Each factory fixes the layout id and ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass finds the views and
 * hands them to the constructor, and callers then read the public view fields.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class FragmentBatchPtypeWarningBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDays;

  @NonNull
  public final RelativeLayout rlEnableWarning;

  @NonNull
  public final SwitchCompat sbEnableWarning;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvSure;

  /**
   * Receives views already looked up in the inflated hierarchy; _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  protected FragmentBatchPtypeWarningBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etDays, RelativeLayout rlEnableWarning,
      SwitchCompat sbEnableWarning, TextView tvBack, TextView tvDays, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDays = etDays;
    this.rlEnableWarning = rlEnableWarning;
    this.sbEnableWarning = sbEnableWarning;
    this.tvBack = tvBack;
    this.tvDays = tvDays;
    this.tvSure = tvSure;
  }

  @NonNull
  public static FragmentBatchPtypeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that uses whatever DataBindingComponent is registered as the process-wide
    // default in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBatchPtypeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout; with attachToRoot false, root only supplies layout parameters and the
    // view comes back detached.
    return ViewDataBinding.<FragmentBatchPtypeWarningBinding>inflateInternal(inflater, R.layout.fragment_batch_ptype_warning, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBatchPtypeWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBatchPtypeWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach, so no parent layout parameters are applied to the inflated view.
    return ViewDataBinding.<FragmentBatchPtypeWarningBinding>inflateInternal(inflater, R.layout.fragment_batch_ptype_warning, null, false, component);
  }

  public static FragmentBatchPtypeWarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBatchPtypeWarningBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_batch_ptype_warning.
    return (FragmentBatchPtypeWarningBinding)bind(component, view, R.layout.fragment_batch_ptype_warning);
  }
}

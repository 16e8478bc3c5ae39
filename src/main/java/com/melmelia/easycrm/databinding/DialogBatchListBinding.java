/*
 * Holds typed references to the dialog_batch_list layout's RecyclerView and two TextViews,
 * assigned once in the constructor. Static inflate and bind methods hand
 * R.layout.dialog_batch_list to ViewDataBinding, defaulting the binding component through
 * DataBindingUtil when none is given.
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

public abstract class DialogBatchListBinding extends ViewDataBinding {
  /**
   * No adapter or layout manager is set on this list here; the code using this binding must supply
   * them.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  protected DialogBatchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvName, TextView tvSure) {
    // View references arrive already resolved; the constructor only stores them, so their order
    // must match what the concrete subclass passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvName = tvName;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogBatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBatchListBinding>inflateInternal(inflater, R.layout.dialog_batch_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBatchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout root's layout parameters are not resolved against any
    // container.
    return ViewDataBinding.<DialogBatchListBinding>inflateInternal(inflater, R.layout.dialog_batch_list, null, false, component);
  }

  public static DialogBatchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBatchListBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBatchListBinding)bind(component, view, R.layout.dialog_batch_list);
  }
}

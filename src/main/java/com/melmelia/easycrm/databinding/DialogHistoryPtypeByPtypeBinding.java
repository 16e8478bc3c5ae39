/*
 * Stores the dialog_history_ptype_by_ptype layout's RecyclerView and two TextViews as final fields
 * set by the constructor. Callers either inflate the layout through the static inflate overloads
 * or wrap an existing tree with bind; every path passes R.layout.dialog_history_ptype_by_ptype to
 * ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is supplied.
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

public abstract class DialogHistoryPtypeByPtypeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvPTypeName;

  @NonNull
  public final TextView tvSure;

  /**
   * The local field count goes unchanged to ViewDataBinding; the view arguments are kept as given.
   */
  protected DialogHistoryPtypeByPtypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rv, TextView tvPTypeName, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvPTypeName = tvPTypeName;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogHistoryPtypeByPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument overload only adds the default component; otherwise it behaves like the
    // deprecated four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHistoryPtypeByPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHistoryPtypeByPtypeBinding>inflateInternal(inflater, R.layout.dialog_history_ptype_by_ptype, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHistoryPtypeByPtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogHistoryPtypeByPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-taking form, with no parent and no attachment.
    return ViewDataBinding.<DialogHistoryPtypeByPtypeBinding>inflateInternal(inflater, R.layout.dialog_history_ptype_by_ptype, null, false, component);
  }

  public static DialogHistoryPtypeByPtypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogHistoryPtypeByPtypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast from the generic ViewDataBinding returned for this layout id.
    return (DialogHistoryPtypeByPtypeBinding)bind(component, view, R.layout.dialog_history_ptype_by_ptype);
  }
}

/*
 * Single-field binding for dialog_bottom_menu_sheet that keeps a typed handle on its RecyclerView.
 * The inflate and bind overloads all end in ViewDataBinding calls keyed by
 * R.layout.dialog_bottom_menu_sheet, with the default DataBindingUtil component filled in when the
 * caller omits one.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;

public abstract class DialogBottomMenuSheetBinding extends ViewDataBinding {
  /**
   * Only this view gets a field; anything else in the layout must be reached through getRoot().
   */
  @NonNull
  public final RecyclerView rv;

  protected DialogBottomMenuSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static DialogBottomMenuSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomMenuSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both parent-taking inflate paths end here; root may be null only when attachToRoot is false.
    return ViewDataBinding.<DialogBottomMenuSheetBinding>inflateInternal(inflater, R.layout.dialog_bottom_menu_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomMenuSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBottomMenuSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomMenuSheetBinding>inflateInternal(inflater, R.layout.dialog_bottom_menu_sheet, null, false, component);
  }

  public static DialogBottomMenuSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomMenuSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view tree already built from this layout instead of inflating a
    // new one.
    return (DialogBottomMenuSheetBinding)bind(component, view, R.layout.dialog_bottom_menu_sheet);
  }
}

/*
 * Exposes the dialog_serial_number_tips layout as a typed binding whose one held view is the
 * llSure LinearLayout. Callers either inflate the layout through the inflate overloads or wrap a
 * view that is already inflated with bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one, which hand
 * off to ViewDataBinding with this layout id.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class DialogSerialNumberTipsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSure;

  /**
   * Takes a view already located in the inflated tree; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected DialogSerialNumberTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSure = llSure;
  }

  public static DialogSerialNumberTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSerialNumberTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSerialNumberTipsBinding>inflateInternal(inflater, R.layout.dialog_serial_number_tips, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSerialNumberTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSerialNumberTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogSerialNumberTipsBinding>inflateInternal(inflater, R.layout.dialog_serial_number_tips, null, false, component);
  }

  public static DialogSerialNumberTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSerialNumberTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type; the view must come
    // from dialog_serial_number_tips.
    return (DialogSerialNumberTipsBinding)bind(component, view, R.layout.dialog_serial_number_tips);
  }
}

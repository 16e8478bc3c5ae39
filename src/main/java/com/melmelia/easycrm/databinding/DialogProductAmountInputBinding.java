/*
 * Holds typed references to the dialog_product_amount_input views: the EditText etAmount, the
 * BLLinearLayout llAmount and the two LinearLayouts llCancel and llSure. All inflate and bind
 * overloads resolve to ViewDataBinding with R.layout.dialog_product_amount_input, and the
 * protected constructor copies the views it receives into final fields.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.noober.background.view.BLLinearLayout;

public abstract class DialogProductAmountInputBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final BLLinearLayout llAmount;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llSure;

  /**
   * llCancel and llSure share the LinearLayout type, so a subclass that swapped them would still
   * compile; it must pass them in this parameter order.
   */
  protected DialogProductAmountInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAmount, BLLinearLayout llAmount, LinearLayout llCancel,
      LinearLayout llSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAmount = etAmount;
    this.llAmount = llAmount;
    this.llCancel = llCancel;
    this.llSure = llSure;
  }

  @NonNull
  public static DialogProductAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProductAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree under root; false uses root only for layout parameters.
    return (DialogProductAmountInputBinding)ViewDataBinding.<DialogProductAmountInputBinding>inflateInternal(inflater, R.layout.dialog_product_amount_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogProductAmountInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogProductAmountInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: root is null, so the inflated root view gets no generated layout parameters.
    return (DialogProductAmountInputBinding)ViewDataBinding.<DialogProductAmountInputBinding>inflateInternal(inflater, R.layout.dialog_product_amount_input, null, false, component);
  }

  public static DialogProductAmountInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogProductAmountInputBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding class wraps the existing view.
    return (DialogProductAmountInputBinding)bind(component, view, R.layout.dialog_product_amount_input);
  }
}

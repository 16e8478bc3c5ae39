/*
 * Exposes nine views of the dialog_password_input layout as final fields, assigned in one pass by
 * the constructor, including a TextInputEditText together with its TextInputLayout and a
 * ContentLoadingProgressBar. Inflation and binding are delegated to ViewDataBinding with
 * R.layout.dialog_password_input, and overloads that omit a component use
 * DataBindingUtil.getDefaultComponent(). The subclass supplying the views decides which array slot
 * feeds each parameter.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melmelia.easycrm.R;
import com.noober.background.view.BLLinearLayout;

public abstract class DialogPasswordInputBinding extends ViewDataBinding {
  @NonNull
  public final BLLinearLayout llCancel;

  @NonNull
  public final BLLinearLayout llSure;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * ContentLoadingProgressBar waits briefly before appearing and stays up for a minimum time once
   * shown, so a very short operation may never display it.
   */
  @NonNull
  public final ContentLoadingProgressBar progressBar;

  /**
   * The editable field itself holds the text, while hint, error and similar decoration belong to
   * textLayout.
   */
  @NonNull
  public final TextInputEditText textField;

  @NonNull
  public final TextInputLayout textLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical order of field name, not layout order; the subclass's casts
   * have to follow the same order.
   */
  protected DialogPasswordInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLLinearLayout llCancel, BLLinearLayout llSure, LinearLayout llTitle,
      ContentLoadingProgressBar progressBar, TextInputEditText textField, TextInputLayout textLayout,
      TextView tvCancel, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCancel = llCancel;
    this.llSure = llSure;
    this.llTitle = llTitle;
    this.progressBar = progressBar;
    this.textField = textField;
    this.textLayout = textLayout;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordInputBinding>inflateInternal(inflater, R.layout.dialog_password_input, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordInputBinding>inflateInternal(inflater, R.layout.dialog_password_input, null, false, component);
  }

  public static DialogPasswordInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPasswordInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated dialog_password_input tree.
    return (DialogPasswordInputBinding)bind(component, view, R.layout.dialog_password_input);
  }
}

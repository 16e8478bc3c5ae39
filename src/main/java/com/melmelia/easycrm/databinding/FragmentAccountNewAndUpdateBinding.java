/*
 * Declares typed handles for the views of the fragment_account_new_and_update layout: a remark
 * field, two label-plus-input rows and four text views. It also holds a nullable view model
 * written by the subclass's setViewModel. Static inflate and bind factories load or attach that
 * layout. Overloads without a component fill in DataBindingUtil's default component before
 * delegating.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.create.pay.AccountNewAndUpdateVM;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentAccountNewAndUpdateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextViewAndEditText teName;

  @NonNull
  public final TextViewAndEditText teNum;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected AccountNewAndUpdateVM mViewModel;

  /**
   * The subclass supplies each view in this exact order. The fields are final, so they never
   * change after construction.
   */
  protected FragmentAccountNewAndUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etRemark, TextViewAndEditText teName,
      TextViewAndEditText teNum, TextView tvBack, TextView tvGetCode, TextView tvSave,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.teName = teName;
    this.teNum = teNum;
    this.tvBack = tvBack;
    this.tvGetCode = tvGetCode;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable AccountNewAndUpdateVM viewModel);

  @Nullable
  public AccountNewAndUpdateVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree joins root; when false, root only lends
    // layout parameters.
    return ViewDataBinding.<FragmentAccountNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_account_new_and_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root view is detached until the caller adds it.
    return ViewDataBinding.<FragmentAccountNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_account_new_and_update, null, false, component);
  }

  public static FragmentAccountNewAndUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountNewAndUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding for an already-inflated view of fragment_account_new_and_update and
    // casts it to this type.
    return (FragmentAccountNewAndUpdateBinding)bind(component, view, R.layout.fragment_account_new_and_update);
  }
}

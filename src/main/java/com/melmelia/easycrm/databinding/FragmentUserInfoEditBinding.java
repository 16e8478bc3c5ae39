/*
 * Declares the view fields and the view-model slot of the user-info edit layout, together with
 * static ways to get a binding for it. Every inflate and bind variant passes
 * R.layout.fragment_user_info_edit to the ViewDataBinding helpers and types the result as this
 * class. A subclass fills the fields through the protected constructor and implements
 * setViewModel.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.my.userinfo.UserInfoVM;

public abstract class FragmentUserInfoEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etIntroduction;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etQq;

  @NonNull
  public final EditText etTelExtension;

  @NonNull
  public final EditText etTelPhone;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTelMobile;

  @Bindable
  protected UserInfoVM mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass watches. The views are stored
   * in the order given, so the subclass's casts must match this parameter order.
   */
  protected FragmentUserInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail, EditText etIntroduction, EditText etName, EditText etQq,
      EditText etTelExtension, EditText etTelPhone, ImageView ivAvatar, ImageView ivRight,
      RelativeLayout rlPhone, TextView tvBack, TextView tvEdit, TextView tvTelMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etIntroduction = etIntroduction;
    this.etName = etName;
    this.etQq = etQq;
    this.etTelExtension = etTelExtension;
    this.etTelPhone = etTelPhone;
    this.ivAvatar = ivAvatar;
    this.ivRight = ivRight;
    this.rlPhone = rlPhone;
    this.tvBack = tvBack;
    this.tvEdit = tvEdit;
    this.tvTelMobile = tvTelMobile;
  }

  public abstract void setViewModel(@Nullable UserInfoVM viewModel);

  @Nullable
  public UserInfoVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view is
   * added to root.
   */
  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInfoEditBinding>inflateInternal(inflater, R.layout.fragment_user_info_edit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view and without attaching it.
   */
  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInfoEditBinding>inflateInternal(inflater, R.layout.fragment_user_info_edit, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating one; the view must come from
   * fragment_user_info_edit.
   */
  @NonNull
  public static FragmentUserInfoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserInfoEditBinding)bind(component, view, R.layout.fragment_user_info_edit);
  }
}

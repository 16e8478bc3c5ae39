/*
 * Keeps typed references to the views of the fragment_user_info layout, plus a bindable UserInfoVM
 * slot, and creates itself either by inflating that layout or by wrapping a view that is already
 * inflated. Every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.fragment_user_info. The overloads without a component argument fill in
 * DataBindingUtil's default component. The view model is read here, but it is written only through
 * the abstract setViewModel, so a concrete subclass decides how a new model reaches the views.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.my.userinfo.UserInfoVM;

public abstract class FragmentUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUnBind;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvTelExtension;

  @NonNull
  public final TextView tvTelMobile;

  @NonNull
  public final TextView tvTelPhone;

  @Bindable
  protected UserInfoVM mViewModel;

  protected FragmentUserInfoBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      Button btnUnBind,
      ImageView ivAvatar,
      TextView tvBack,
      TextView tvEdit,
      TextView tvEmail,
      TextView tvIntroduction,
      TextView tvName,
      TextView tvQq,
      TextView tvTelExtension,
      TextView tvTelMobile,
      TextView tvTelPhone) {
    // _localFieldCount tells the base class how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnBind = btnUnBind;
    this.ivAvatar = ivAvatar;
    this.tvBack = tvBack;
    this.tvEdit = tvEdit;
    this.tvEmail = tvEmail;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
    this.tvQq = tvQq;
    this.tvTelExtension = tvTelExtension;
    this.tvTelMobile = tvTelMobile;
    this.tvTelPhone = tvTelPhone;
  }

  public abstract void setViewModel(@Nullable UserInfoVM viewModel);

  @Nullable
  public UserInfoVM getViewModel() {
    // Returns null when no model has been set yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters, which is the usual choice inside a fragment's onCreateView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back detached and
    // without parent layout parameters.
    return ViewDataBinding.<FragmentUserInfoBinding>inflateInternal(inflater, R.layout.fragment_user_info, null, false, component);
  }

  public static FragmentUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the view against R.layout.fragment_user_info; the cast narrows its
    // general ViewDataBinding result to this class.
    return (FragmentUserInfoBinding)bind(component, view, R.layout.fragment_user_info);
  }
}

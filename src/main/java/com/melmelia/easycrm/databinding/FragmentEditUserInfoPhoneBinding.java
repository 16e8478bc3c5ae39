/*
 * Holds the five views of fragment_edit_user_info_phone as final, non-null fields that the
 * subclass constructor sets once: two EditTexts, an ImageView and two TextViews. The static
 * inflate and bind methods create or attach the binding for that layout. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to their deprecated twins. The layout
 * declares no variables, so there is no data setter or getter.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmelia.easycrm.R;

public abstract class FragmentEditUserInfoPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Parameter order must match the subclass's casts of bindings[1] to bindings[5]: etCode,
   * etPhone, ivBack, tvComplete, tvGetCode, in that order.
   */
  protected FragmentEditUserInfoPhoneBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      EditText etCode,
      EditText etPhone,
      ImageView ivBack,
      TextView tvComplete,
      TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvComplete = tvComplete;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static FragmentEditUserInfoPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditUserInfoPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id; when attachToRoot is true the new view is added to root before this
    // returns.
    return ViewDataBinding.<FragmentEditUserInfoPhoneBinding>inflateInternal(inflater, R.layout.fragment_edit_user_info_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditUserInfoPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditUserInfoPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view without parent layout params.
    return ViewDataBinding.<FragmentEditUserInfoPhoneBinding>inflateInternal(inflater, R.layout.fragment_edit_user_info_phone, null, false, component);
  }

  public static FragmentEditUserInfoPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditUserInfoPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_edit_user_info_phone; otherwise the cast fails.
    return (FragmentEditUserInfoPhoneBinding)bind(component, view, R.layout.fragment_edit_user_info_phone);
  }
}

/*
 * Holds the two BLTextViews and two TextViews of the popup_window_privacy_policy layout. Static
 * factories inflate that layout or bind an existing view from it through ViewDataBinding.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads that take one.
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

import com.melmelia.easycrm.R;
import com.noober.background.view.BLTextView;

/**
 * Abstract; a concrete subclass locates the four text views and passes them, with its
 * observable-slot count, to the constructor.
 */
public abstract class PopupWindowPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final BLTextView tvAgreement;

  @NonNull
  public final BLTextView tvDisAgree;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each view once; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected PopupWindowPrivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLTextView tvAgreement, BLTextView tvDisAgree, TextView tvMsg,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgreement = tvAgreement;
    this.tvDisAgree = tvDisAgree;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static PopupWindowPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupWindowPrivacyPolicyBinding>inflateInternal(inflater, R.layout.popup_window_privacy_policy, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller places the returned root view.
   */
  @NonNull
  public static PopupWindowPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopupWindowPrivacyPolicyBinding>inflateInternal(inflater, R.layout.popup_window_privacy_policy, null, false, component);
  }

  public static PopupWindowPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only on a view inflated from popup_window_privacy_policy; the base result is cast to
   * this binding type.
   */
  @Deprecated
  public static PopupWindowPrivacyPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PopupWindowPrivacyPolicyBinding)bind(component, view, R.layout.popup_window_privacy_policy);
  }
}

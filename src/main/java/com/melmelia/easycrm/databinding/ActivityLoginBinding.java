/*
 * Gives typed access to the views of the activity_login layout and to the LoginViewModel bound to
 * it, on top of the AndroidX ViewDataBinding base. The static inflate overloads build the view
 * tree from R.layout.activity_login and return its binding, while bind wraps a tree already
 * inflated from that layout. The constructor only stores the views it receives; a concrete
 * subclass implements setViewModel.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.coorchice.library.SuperTextView;
import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.login.LoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAutoLogin;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final CheckBox ivCheck;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llAutoLogin;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llImmi;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final SuperTextView tvVersion;

  /**
   * Read back by getViewModel; nothing in this class writes it, so it stays null until a
   * subclass's setViewModel stores a model here.
   */
  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Protected because instances come from inflate or bind; _localFieldCount tells the base class
   * how many observable fields the subclass watches, and each view is kept as given in a final
   * field.
   */
  protected ActivityLoginBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      CheckBox cbAutoLogin,
      EditText etCompany,
      EditText etPassword,
      EditText etPhone,
      CheckBox ivCheck,
      ImageView ivLogo,
      LinearLayout linearLayout2,
      LinearLayout linearLayout3,
      LinearLayout llAutoLogin,
      LinearLayout llCheck,
      LinearLayout llImmi,
      LinearLayout llInput,
      LinearLayout llPassword,
      TextView tvLogin,
      TextView tvPrivacy,
      TextView tvRegister,
      SuperTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAutoLogin = cbAutoLogin;
    this.etCompany = etCompany;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivCheck = ivCheck;
    this.ivLogo = ivLogo;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.llAutoLogin = llAutoLogin;
    this.llCheck = llCheck;
    this.llImmi = llImmi;
    this.llInput = llInput;
    this.llPassword = llPassword;
    this.tvLogin = tvLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvRegister = tvRegister;
    this.tvVersion = tvVersion;
  }

  /**
   * Null is allowed; how the model reaches the views is left to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that passes DataBindingUtil's default component, for callers that never set a
    // custom DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with root as parent, adding the tree to root only when
    // attachToRoot is true, and returns the binding typed as ActivityLoginBinding.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree comes back detached, so the caller must add the
    // binding's root view to a container itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class create the binding for this layout; the cast assumes the
    // view's tree was inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}

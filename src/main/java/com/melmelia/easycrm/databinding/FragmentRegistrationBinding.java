/*
 * Typed binding for R.layout.fragment_registration that carries one bindable RegistrationVM and no
 * view fields. The inflate overloads pass DataBindingUtil's default component when given none, and
 * all of them end in inflateInternal with this layout id. bind goes through ViewDataBinding.bind
 * and casts the result to this class. FragmentRegistrationBindingImpl implements setViewModel.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.login.registration.RegistrationVM;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  /**
   * Returned by getViewModel; the subclass setter writes it, sets dirty bit 0x1 and requests a
   * rebind.
   */
  @Bindable
  protected RegistrationVM mViewModel;

  protected FragmentRegistrationBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable RegistrationVM viewModel);

  @Nullable
  public RegistrationVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the global default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params for the inflated view.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // hierarchy.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
  }

  public static FragmentRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being a root of fragment_registration.
    return (FragmentRegistrationBinding)bind(component, view, R.layout.fragment_registration);
  }
}

/*
 * Typed binding for fragment_employee_new_and_update whose only layout variable is an
 * EmployeeNewAndUpdateVM kept in mViewModel. setViewModel is abstract so the subclass can flag the
 * change and request a rebind. getViewModel returns the field as is, null until set. The static
 * inflate and bind overloads all reach the same layout id; those without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions.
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
import com.melmelia.easycrm.ui.employee.EmployeeNewAndUpdateVM;

public abstract class FragmentEmployeeNewAndUpdateBinding extends ViewDataBinding {
  @Bindable
  protected EmployeeNewAndUpdateVM mViewModel;

  protected FragmentEmployeeNewAndUpdateBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind; assigning mViewModel
   * directly would do neither.
   */
  public abstract void setViewModel(@Nullable EmployeeNewAndUpdateVM viewModel);

  @Nullable
  public EmployeeNewAndUpdateVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmployeeNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmployeeNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view joins root immediately; otherwise a non-null root only
    // supplies layout params.
    return ViewDataBinding.<FragmentEmployeeNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_employee_new_and_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmployeeNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmployeeNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned view gets no parent layout params.
    return ViewDataBinding.<FragmentEmployeeNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_employee_new_and_update, null, false, component);
  }

  public static FragmentEmployeeNewAndUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmployeeNewAndUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (FragmentEmployeeNewAndUpdateBinding)bind(component, view, R.layout.fragment_employee_new_and_update);
  }
}

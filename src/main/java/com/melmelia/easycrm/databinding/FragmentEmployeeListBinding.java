/*
 * Typed binding for fragment_employee_list that carries two layout variables: an Integer in mResId
 * and an EmployeeListVM in mViewModel. Writes go through the abstract setters, which the subclass
 * implements to mark the change and request a rebind. The getters read the fields directly and
 * return null until a value is set. The static inflate and bind overloads create or attach the
 * binding for this layout id, and those without a component forward
 * DataBindingUtil.getDefaultComponent().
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
import com.melmelia.easycrm.ui.employee.EmployeeListVM;
import java.lang.Integer;

public abstract class FragmentEmployeeListBinding extends ViewDataBinding {
  @Bindable
  protected Integer mResId;

  @Bindable
  protected EmployeeListVM mViewModel;

  protected FragmentEmployeeListBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the subclass can set its own dirty bit for this variable; assigning mResId
   * directly would not request a rebind.
   */
  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  public abstract void setViewModel(@Nullable EmployeeListVM viewModel);

  @Nullable
  public EmployeeListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding built for it; with
    // attachToRoot true the view is added to root right away.
    return ViewDataBinding.<FragmentEmployeeListBinding>inflateInternal(inflater, R.layout.fragment_employee_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached, without parent layout
    // params.
    return ViewDataBinding.<FragmentEmployeeListBinding>inflateInternal(inflater, R.layout.fragment_employee_list, null, false, component);
  }

  public static FragmentEmployeeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmployeeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_employee_list.
    return (FragmentEmployeeListBinding)bind(component, view, R.layout.fragment_employee_list);
  }
}

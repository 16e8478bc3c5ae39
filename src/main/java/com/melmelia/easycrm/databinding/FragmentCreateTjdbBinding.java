/*
 * Gives typed access to the fragment_create_tjdb layout, whose one layout variable is the
 * CreateSaleOrderVM held in mViewModel. Each static overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. As a result, every creation path
 * ends in inflateInternal or ViewDataBinding.bind with the same layout id. Writes go through the
 * abstract setViewModel, which a subclass implements to flag the binding dirty; getViewModel only
 * reads the field and returns null until it is set.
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
import com.melmelia.easycrm.ui.create.CreateSaleOrderVM;

public abstract class FragmentCreateTjdbBinding extends ViewDataBinding {
  @Bindable
  protected CreateSaleOrderVM mViewModel;

  protected FragmentCreateTjdbBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract so the concrete subclass can record the change in its dirty mask and request a
   * rebind; assigning mViewModel directly would do neither.
   */
  public abstract void setViewModel(@Nullable CreateSaleOrderVM viewModel);

  @Nullable
  public CreateSaleOrderVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateTjdbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTjdbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding built for it; with
    // attachToRoot true the new view is added to root before this returns.
    return ViewDataBinding.<FragmentCreateTjdbBinding>inflateInternal(inflater, R.layout.fragment_create_tjdb, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateTjdbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateTjdbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentCreateTjdbBinding>inflateInternal(inflater, R.layout.fragment_create_tjdb, null, false, component);
  }

  public static FragmentCreateTjdbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateTjdbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_create_tjdb, the layout id passed
    // here.
    return (FragmentCreateTjdbBinding)bind(component, view, R.layout.fragment_create_tjdb);
  }
}

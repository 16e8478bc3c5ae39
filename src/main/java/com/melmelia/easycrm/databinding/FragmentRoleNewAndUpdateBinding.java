/*
 * Exposes the views of the fragment_role_new_and_update layout, namely two TextViewAndEditText
 * widgets and three TextViews, plus one bindable RoleNewAndUpdateVM variable. The view model is
 * read through getViewModel and written through an abstract setter the subclass supplies.
 * Instances come from the static inflate methods or from bind on an existing view, and these use
 * DataBindingUtil's default component unless one is passed.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.role.RoleNewAndUpdateVM;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentRoleNewAndUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAndEditText teName;

  @NonNull
  public final TextViewAndEditText teNum;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected so the subclass setter can assign it. It is null until a model is set.
   */
  @Bindable
  protected RoleNewAndUpdateVM mViewModel;

  /**
   * Views are assigned in parameter order, so the caller's casts must follow this same order.
   */
  protected FragmentRoleNewAndUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewAndEditText teName, TextViewAndEditText teNum, TextView tvBack,
      TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teName = teName;
    this.teNum = teNum;
    this.tvBack = tvBack;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public RoleNewAndUpdateVM getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass decides whether setting the model updates any view.
   */
  public abstract void setViewModel(@Nullable RoleNewAndUpdateVM viewModel);

  @NonNull
  public static FragmentRoleNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoleNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true. component may be null.
    return ViewDataBinding.<FragmentRoleNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_role_new_and_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoleNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoleNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view must be added to a container by the caller.
    return ViewDataBinding.<FragmentRoleNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_role_new_and_update, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout using the default component.
   */
  public static FragmentRoleNewAndUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoleNewAndUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRoleNewAndUpdateBinding)bind(component, view, R.layout.fragment_role_new_and_update);
  }
}

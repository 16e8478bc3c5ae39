/*
 * Declares the views of the organization parent new-and-update layout, a bindable
 * OrganizationParentNewAndUpdateVM field, and static factories that inflate or bind that layout.
 * Overloads without a component pass DataBindingUtil's default component. All of them end in
 * inflateInternal or bind with the same layout id, so callers get the concrete binding registered
 * for that layout.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.organization.parent.OrganizationParentNewAndUpdateVM;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentOrganizationParentNewAndUpdateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlParentClass;

  @NonNull
  public final TextViewAndEditText teName;

  @NonNull
  public final TextViewAndEditText teNum;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvParentClass;

  @NonNull
  public final TextView tvParentTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by a subclass's setViewModel; getViewModel returns it, null until set.
   */
  @Bindable
  protected OrganizationParentNewAndUpdateVM mViewModel;

  /**
   * Subclasses pass views already located in the inflated tree, in the order they cast them;
   * _localFieldCount is how many observable slots the subclass tracks.
   */
  protected FragmentOrganizationParentNewAndUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlParentClass, TextViewAndEditText teName,
      TextViewAndEditText teNum, TextView tvBack, TextView tvGetCode, TextView tvParentClass,
      TextView tvParentTitle, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlParentClass = rlParentClass;
    this.teName = teName;
    this.teNum = teNum;
    this.tvBack = tvBack;
    this.tvGetCode = tvGetCode;
    this.tvParentClass = tvParentClass;
    this.tvParentTitle = tvParentTitle;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so each concrete binding decides whether storing the view model marks anything for
   * rebind.
   */
  public abstract void setViewModel(@Nullable OrganizationParentNewAndUpdateVM viewModel);

  @Nullable
  public OrganizationParentNewAndUpdateVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrganizationParentNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with a null root no parent layout
    // params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationParentNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrganizationParentNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_organization_parent_new_and_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrganizationParentNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationParentNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentOrganizationParentNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_organization_parent_new_and_update, null, false, component);
  }

  @NonNull
  public static FragmentOrganizationParentNewAndUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationParentNewAndUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout; the result is cast to this type.
    return (FragmentOrganizationParentNewAndUpdateBinding)bind(component, view, R.layout.fragment_organization_parent_new_and_update);
  }
}

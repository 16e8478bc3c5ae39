/*
 * Exposes the views of the fragment_role_list layout together with two bindable variables: an
 * Integer resource id and a RoleListVM view model. The getters read the protected fields directly.
 * The abstract setters leave storing, change notification and applying the values to views to the
 * subclass. Static inflate and bind helpers create or attach the binding for this layout,
 * defaulting to the component DataBindingUtil holds.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.role.RoleListVM;

public abstract class FragmentRoleListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBack;

  @Bindable
  protected Integer mResId;

  @Bindable
  protected RoleListVM mViewModel;

  protected FragmentRoleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTitle, RecyclerView rv, TextView textView, TextView tvAdd, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.textView = textView;
    this.tvAdd = tvAdd;
    this.tvBack = tvBack;
  }

  /**
   * Returns the last value set, which may be null; the implementation applies null as 0.
   */
  @Nullable
  public Integer getResId() {
    return mResId;
  }

  @Nullable
  public RoleListVM getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setResId(@Nullable Integer resId);

  public abstract void setViewModel(@Nullable RoleListVM viewModel);

  @NonNull
  public static FragmentRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_role_list into root, attaching only when attachToRoot is true. component
    // may be null.
    return ViewDataBinding.<FragmentRoleListBinding>inflateInternal(inflater, R.layout.fragment_role_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attaching is false, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentRoleListBinding>inflateInternal(inflater, R.layout.fragment_role_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_role_list using the default component.
   */
  public static FragmentRoleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRoleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRoleListBinding)bind(component, view, R.layout.fragment_role_list);
  }
}

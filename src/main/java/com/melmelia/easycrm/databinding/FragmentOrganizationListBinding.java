/*
 * Declares the view fields and two bindable variables, a resource id and the organization list
 * view model, for R.layout.fragment_organization_list, plus static factories that inflate or bind
 * that layout and return the concrete binding. The setters are abstract, so storing values and
 * scheduling rebinds happen in a subclass. The getters only return what the protected fields hold.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.organization.OrganizationListViewModel;
import com.melmelia.easycrm.view.SearchEditText;

public abstract class FragmentOrganizationListBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvUpper;

  /**
   * A boxed, nullable id that stays null until setResId is called, so getResId can return null.
   */
  @Bindable
  protected Integer mResId;

  @Bindable
  protected OrganizationListViewModel mViewModel;

  /**
   * Assigns each view once; the views must come from the inflated layout in this parameter order,
   * since the subclass resolves them before calling.
   */
  protected FragmentOrganizationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchEditText etSearch, ImageView ivAdd, RelativeLayout rlTitle,
      RecyclerView rv, TextView textView, TextView tvBack, TextView tvFilter, TextView tvUpper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivAdd = ivAdd;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.textView = textView;
    this.tvBack = tvBack;
    this.tvFilter = tvFilter;
    this.tvUpper = tvUpper;
  }

  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  public abstract void setViewModel(@Nullable OrganizationListViewModel viewModel);

  @Nullable
  public OrganizationListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrganizationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default DataBindingComponent; the deprecated overloads take the
    // component explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without layout
    // params from a parent.
    return ViewDataBinding.<FragmentOrganizationListBinding>inflateInternal(inflater, R.layout.fragment_organization_list, null, false, component);
  }

  @NonNull
  public static FragmentOrganizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null its layout params are used; attachToRoot true also adds the inflated
    // view to root.
    return ViewDataBinding.<FragmentOrganizationListBinding>inflateInternal(inflater, R.layout.fragment_organization_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrganizationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from R.layout.fragment_organization_list for the binding
    // and the cast to succeed.
    return (FragmentOrganizationListBinding)bind(component, view, R.layout.fragment_organization_list);
  }
}

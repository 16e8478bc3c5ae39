/*
 * Declares the view fields, two bindable properties and factory methods for a list screen with a
 * search field, an add icon, a title bar, a RecyclerView, and back and upper texts. resId and
 * viewModel are kept as @Bindable fields with getters, and their abstract setters leave the update
 * work to subclasses. The inflate and bind variants load, or attach to, the
 * fragment_organization_parent_list layout, and use DataBindingUtil's default component when none
 * is given.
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
import com.melmelia.easycrm.ui.organization.parent.OrganizationParentListViewModel;
import com.melmelia.easycrm.view.SearchEditText;

public abstract class FragmentOrganizationParentListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.melmelia.easycrm.view.SearchEditText etSearch;

  @NonNull
  public final android.widget.ImageView ivAdd;

  @NonNull
  public final android.widget.RelativeLayout rlTitle;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView textView;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView tvUpper;

  /**
   * Returns the last stored resource id, or null if none was set.
   */
  @Nullable
  public Integer getResId() {
    return mResId;
  }

  /**
   * resId may be null; subclasses decide how a change reaches the views.
   */
  public abstract void setResId(@Nullable Integer resId);

  @Bindable
  protected Integer mResId;

  @Nullable
  public OrganizationParentListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses decide what storing a new view model triggers.
   */
  public abstract void setViewModel(@Nullable OrganizationParentListViewModel viewModel);

  @Bindable
  protected OrganizationParentListViewModel mViewModel;

  /**
   * The constructor only assigns; _localFieldCount tells the base class how many observable slots
   * to prepare.
   */
  protected FragmentOrganizationParentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchEditText etSearch, ImageView ivAdd, RelativeLayout rlTitle,
      RecyclerView rv, TextView textView, TextView tvBack, TextView tvUpper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivAdd = ivAdd;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.textView = textView;
    this.tvBack = tvBack;
    this.tvUpper = tvUpper;
  }

  @NonNull
  public static FragmentOrganizationParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the list layout and returns the binding object tied to it.
    return ViewDataBinding.<FragmentOrganizationParentListBinding>inflateInternal(inflater, R.layout.fragment_organization_parent_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrganizationParentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching to anything.
    return ViewDataBinding.<FragmentOrganizationParentListBinding>inflateInternal(inflater, R.layout.fragment_organization_parent_list, null, false, component);
  }

  public static FragmentOrganizationParentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrganizationParentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view that was inflated from the list layout.
    return (FragmentOrganizationParentListBinding)bind(component, view, R.layout.fragment_organization_parent_list);
  }
}

/*
 * Declares the view fields and three bindable variables for the organization detail layout, with
 * static factories that inflate or bind R.layout.fragment_organization_detail and return the
 * concrete binding. The setters are abstract, so storing a value and scheduling the rebind happen
 * in a subclass. The getters only return the last value stored in the protected fields.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.data.model.BTypeEntity;
import com.melmelia.easycrm.ui.organization.OrganizationDetailViewModel;

public abstract class FragmentOrganizationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llDefaultEType;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final LinearLayout llShopStatus;

  @NonNull
  public final LinearLayout llTelPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDefaultEType;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvShopStatus;

  @NonNull
  public final TextView tvTelPhone;

  /**
   * Holds whatever was last passed to setViewModel; it is null until one is set.
   */
  @Bindable
  protected OrganizationDetailViewModel mViewModel;

  @Bindable
  protected BTypeEntity mBType;

  @Bindable
  protected String mShopStatus;

  /**
   * The view arguments arrive already resolved from the inflated layout in this order, and each is
   * assigned once to its final field; _localFieldCount tells the base class how many observable
   * fields it must track.
   */
  protected FragmentOrganizationDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivQrCode, LinearLayout llAddress, LinearLayout llContact,
      LinearLayout llDefaultEType, LinearLayout llName, LinearLayout llNum, LinearLayout llPhone,
      LinearLayout llRemark, LinearLayout llShopStatus, LinearLayout llTelPhone, TextView tvAddress,
      TextView tvBack, TextView tvContact, TextView tvDefaultEType, TextView tvEdit, TextView tvName,
      TextView tvNum, TextView tvPhone, TextView tvRemark, TextView tvShopStatus,
      TextView tvTelPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.llAddress = llAddress;
    this.llContact = llContact;
    this.llDefaultEType = llDefaultEType;
    this.llName = llName;
    this.llNum = llNum;
    this.llPhone = llPhone;
    this.llRemark = llRemark;
    this.llShopStatus = llShopStatus;
    this.llTelPhone = llTelPhone;
    this.tvAddress = tvAddress;
    this.tvBack = tvBack;
    this.tvContact = tvContact;
    this.tvDefaultEType = tvDefaultEType;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
    this.tvShopStatus = tvShopStatus;
    this.tvTelPhone = tvTelPhone;
  }

  public abstract void setViewModel(@Nullable OrganizationDetailViewModel viewModel);

  @Nullable
  public OrganizationDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setBType(@Nullable BTypeEntity bType);

  @Nullable
  public BTypeEntity getBType() {
    return mBType;
  }

  public abstract void setShopStatus(@Nullable String shopStatus);

  @Nullable
  public String getShopStatus() {
    return mShopStatus;
  }

  @NonNull
  public static FragmentOrganizationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a binding whose root is attached to no parent
    // and gets no layout params from one.
    return ViewDataBinding.<FragmentOrganizationDetailBinding>inflateInternal(inflater, R.layout.fragment_organization_detail, null, false, component);
  }

  @NonNull
  public static FragmentOrganizationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null its layout params are applied to the inflated view; with attachToRoot
    // true the view is also added to root.
    return ViewDataBinding.<FragmentOrganizationDetailBinding>inflateInternal(inflater, R.layout.fragment_organization_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrganizationDetailBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; the view must come from
    // R.layout.fragment_organization_detail for the binding and the cast to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOrganizationDetailBinding)bind(component, view, R.layout.fragment_organization_detail);
  }
}

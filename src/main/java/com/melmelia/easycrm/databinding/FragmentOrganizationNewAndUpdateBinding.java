/*
 * Declares the view fields and factory methods for a form screen: back, title and save texts, a
 * parent-class row, six label-and-input fields, a get-code text, a default-type row and a remark
 * field, plus an optional view model. The inflate variants load the
 * fragment_organization_new_and_update layout, and the bind variants attach to a view already
 * inflated from it. The variants that take no component pass DataBindingUtil's default component.
 * The constructor only stores the views it receives, and subclasses supply setViewModel.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public abstract class FragmentOrganizationNewAndUpdateBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.EditText etRemark;

  @NonNull
  public final android.widget.ImageView ivDefaultEType;

  @NonNull
  public final android.widget.ImageView ivParentTitle;

  @NonNull
  public final android.widget.RelativeLayout rlDefaultEType;

  @NonNull
  public final android.widget.RelativeLayout rlParentClass;

  @NonNull
  public final com.melmelia.easycrm.view.TextViewAndEditText teAddress;

  @NonNull
  public final com.melmelia.easycrm.view.TextViewAndEditText teMobile;

  @NonNull
  public final com.melmelia.easycrm.view.TextViewAndEditText teName;

  @NonNull
  public final com.melmelia.easycrm.view.TextViewAndEditText teNum;

  @NonNull
  public final com.melmelia.easycrm.view.TextViewAndEditText tePerson;

  @NonNull
  public final com.melmelia.easycrm.view.TextViewAndEditText tePhone;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView tvDefaultEType;

  @NonNull
  public final android.widget.TextView tvDefaultETypeTitle;

  @NonNull
  public final android.widget.TextView tvGetCode;

  @NonNull
  public final android.widget.TextView tvParentClass;

  @NonNull
  public final android.widget.TextView tvParentTitle;

  @NonNull
  public final android.widget.TextView tvSave;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Returns whatever view model was last stored, or null if none was.
   */
  @Nullable
  public OrganizationParentNewAndUpdateVM getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses decide what storing a new view model triggers.
   */
  public abstract void setViewModel(@Nullable OrganizationParentNewAndUpdateVM viewModel);

  @Bindable
  protected OrganizationParentNewAndUpdateVM mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to prepare; the views arrive
   * already cast, so each argument must be the view that belongs to its name.
   */
  protected FragmentOrganizationNewAndUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etRemark, ImageView ivDefaultEType, ImageView ivParentTitle,
      RelativeLayout rlDefaultEType, RelativeLayout rlParentClass,
      TextViewAndEditText teAddress, TextViewAndEditText teMobile, TextViewAndEditText teName,
      TextViewAndEditText teNum, TextViewAndEditText tePerson, TextViewAndEditText tePhone,
      TextView tvBack, TextView tvDefaultEType, TextView tvDefaultETypeTitle, TextView tvGetCode,
      TextView tvParentClass, TextView tvParentTitle, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.ivDefaultEType = ivDefaultEType;
    this.ivParentTitle = ivParentTitle;
    this.rlDefaultEType = rlDefaultEType;
    this.rlParentClass = rlParentClass;
    this.teAddress = teAddress;
    this.teMobile = teMobile;
    this.teName = teName;
    this.teNum = teNum;
    this.tePerson = tePerson;
    this.tePhone = tePhone;
    this.tvBack = tvBack;
    this.tvDefaultEType = tvDefaultEType;
    this.tvDefaultETypeTitle = tvDefaultETypeTitle;
    this.tvGetCode = tvGetCode;
    this.tvParentClass = tvParentClass;
    this.tvParentTitle = tvParentTitle;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentOrganizationNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true, the inflated tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding object tied to it.
    return ViewDataBinding.<FragmentOrganizationNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_organization_new_and_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrganizationNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrganizationNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML root's layout parameters are not resolved against a container and
    // nothing is attached.
    return ViewDataBinding.<FragmentOrganizationNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_organization_new_and_update, null, false, component);
  }

  public static FragmentOrganizationNewAndUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrganizationNewAndUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a view that was inflated from this layout.
    return (FragmentOrganizationNewAndUpdateBinding)bind(component, view, R.layout.fragment_organization_new_and_update);
  }
}

/*
 * Declares the binding for the fragment_commodity_parent_new_and_update layout: ten public final
 * view references, including two TextViewAndEditText fields, and one bindable
 * CommodityParentNewAndUpdateVM. getViewModel reads the stored field, while setViewModel is
 * abstract and supplied by a concrete subclass. The inflate overloads pass the caller's parent and
 * attach flag, or no parent at all, to ViewDataBinding.inflateInternal with this layout's id. The
 * bind overloads wrap an existing view, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.commodity.parent.CommodityParentNewAndUpdateVM;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentCommodityParentNewAndUpdateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivParentTitle;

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
   * Holds the last value given to setViewModel; it is null until one is set.
   */
  @Bindable
  protected CommodityParentNewAndUpdateVM mViewModel;

  /**
   * Each view argument is stored as given; _localFieldCount tells the base class how many
   * observable slots the subclass uses.
   */
  protected FragmentCommodityParentNewAndUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivParentTitle, RelativeLayout rlParentClass,
      TextViewAndEditText teName, TextViewAndEditText teNum, TextView tvBack, TextView tvGetCode,
      TextView tvParentClass, TextView tvParentTitle, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivParentTitle = ivParentTitle;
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

  public CommodityParentNewAndUpdateVM getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract so the concrete binding decides what storing a view model does to the views.
   */
  public abstract void setViewModel(CommodityParentNewAndUpdateVM viewModel);

  @NonNull
  public static FragmentCommodityParentNewAndUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommodityParentNewAndUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Both inflate overloads that take a root reach this call, and the layout id is the same one
    // used by bind below.
    return ViewDataBinding.<FragmentCommodityParentNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_commodity_parent_new_and_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommodityParentNewAndUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommodityParentNewAndUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller gets a detached root view and must add it
    // to a container.
    return ViewDataBinding.<FragmentCommodityParentNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_commodity_parent_new_and_update, null, false, component);
  }

  public static FragmentCommodityParentNewAndUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommodityParentNewAndUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout, then casts it to this
    // type.
    return (FragmentCommodityParentNewAndUpdateBinding)bind(component, view, R.layout.fragment_commodity_parent_new_and_update);
  }
}

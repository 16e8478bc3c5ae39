/*
 * Binds the fragment_my layout to a MyViewModel by holding final typed references to its views and
 * the last view model given. The static inflate and bind factories all end in ViewDataBinding,
 * which builds the concrete subclass from R.layout.fragment_my. That subclass's constructor passes
 * each view up, in parameter order, to be stored here. setViewModel is abstract so the subclass
 * can mark its state dirty and schedule a rebind, while getViewModel only reads mViewModel back.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.my.MyViewModel;

public abstract class FragmentMyBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once, in the constructor, from the view the subclass found
   * in the inflated tree; the fields are final, so a binding never switches to another view tree.
   */
  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAfterSale;

  @NonNull
  public final ImageView ivBlueTooth;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final ImageView ivBusiness;

  @NonNull
  public final ImageView ivCommodity;

  @NonNull
  public final ImageView ivConsults;

  @NonNull
  public final ImageView ivCraft;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivStaff;

  @NonNull
  public final ImageView ivUnit;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final ImageView ivUserSetting;

  @NonNull
  public final ImageView ivWarehouse;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout llExpireTime;

  @NonNull
  public final LinearLayout llSignOut;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAfterSale;

  @NonNull
  public final RelativeLayout rlBluetooth;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rlCommodity;

  @NonNull
  public final RelativeLayout rlConsults;

  @NonNull
  public final RelativeLayout rlCraft;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlStaff;

  @NonNull
  public final RelativeLayout rlUnit;

  @NonNull
  public final RelativeLayout rlUser;

  @NonNull
  public final RelativeLayout rlUserSetting;

  @NonNull
  public final RelativeLayout rlWarehouse;

  @NonNull
  public final RelativeLayout rlWarning;

  @NonNull
  public final TextView tvBlueToothName;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvName;

  /**
   * Written only through the subclass's setViewModel; stays null until a view model is set, and
   * may be set back to null.
   */
  @Bindable
  protected MyViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track for this layout.
   * Views are matched to fields purely by argument position, so swapping two arguments of the same
   * type still compiles but silently binds the wrong view.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAbout, ImageView ivAfterSale, ImageView ivBlueTooth, ImageView ivBluetooth,
      ImageView ivBusiness, ImageView ivCommodity, ImageView ivConsults, ImageView ivCraft,
      ImageView ivPrivacy, ImageView ivStaff, ImageView ivUnit, ImageView ivUser,
      ImageView ivUserSetting, ImageView ivWarehouse, ImageView ivWarning,
      LinearLayout llExpireTime, LinearLayout llSignOut, RelativeLayout rlAbout,
      RelativeLayout rlAfterSale, RelativeLayout rlBluetooth, RelativeLayout rlBusiness,
      RelativeLayout rlCommodity, RelativeLayout rlConsults, RelativeLayout rlCraft,
      RelativeLayout rlPrivacy, RelativeLayout rlStaff, RelativeLayout rlUnit, RelativeLayout rlUser,
      RelativeLayout rlUserSetting, RelativeLayout rlWarehouse, RelativeLayout rlWarning,
      TextView tvBlueToothName, TextView tvEndDate, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAbout = ivAbout;
    this.ivAfterSale = ivAfterSale;
    this.ivBlueTooth = ivBlueTooth;
    this.ivBluetooth = ivBluetooth;
    this.ivBusiness = ivBusiness;
    this.ivCommodity = ivCommodity;
    this.ivConsults = ivConsults;
    this.ivCraft = ivCraft;
    this.ivPrivacy = ivPrivacy;
    this.ivStaff = ivStaff;
    this.ivUnit = ivUnit;
    this.ivUser = ivUser;
    this.ivUserSetting = ivUserSetting;
    this.ivWarehouse = ivWarehouse;
    this.ivWarning = ivWarning;
    this.llExpireTime = llExpireTime;
    this.llSignOut = llSignOut;
    this.rlAbout = rlAbout;
    this.rlAfterSale = rlAfterSale;
    this.rlBluetooth = rlBluetooth;
    this.rlBusiness = rlBusiness;
    this.rlCommodity = rlCommodity;
    this.rlConsults = rlConsults;
    this.rlCraft = rlCraft;
    this.rlPrivacy = rlPrivacy;
    this.rlStaff = rlStaff;
    this.rlUnit = rlUnit;
    this.rlUser = rlUser;
    this.rlUserSetting = rlUserSetting;
    this.rlWarehouse = rlWarehouse;
    this.rlWarning = rlWarning;
    this.tvBlueToothName = tvBlueToothName;
    this.tvEndDate = tvEndDate;
    this.tvName = tvName;
  }

  /**
   * Accepts null; an implementation must store the value in mViewModel and request a rebind, or
   * the views keep showing data from the previous model.
   */
  public abstract void setViewModel(@Nullable MyViewModel viewModel);

  /**
   * Returns whatever was last stored, so null before the first setViewModel call or after it was
   * set to null.
   */
  @Nullable
  public MyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated tree; with attachToRoot true the tree is
    // also added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other inflate method that receives DataBindingComponent instance
   */
  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates R.layout.fragment_my; the generic argument lets the result come back typed
    // without a cast at the call site.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the resulting root view carries no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other inflate method that receives DataBindingComponent instance
   */
  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; the view must be the root of a fragment_my layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * Use the other bind method that receives DataBindingComponent instance
   */
  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id passed is fragment_my, whose binding class is a
    // FragmentMyBinding subclass.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}

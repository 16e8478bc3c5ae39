/*
 * Declares typed fields for the views of the fragment_commodity_new_and_update layout, plus the
 * view model variable, and offers static factories that inflate or bind that layout. A concrete
 * subclass locates each view and hands it to the protected constructor, which stores it in a final
 * field. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or
 * bind with this layout's resource id. setViewModel is left to the subclass, and getViewModel
 * returns whatever mViewModel holds.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.commodity.update.CommodityNewAndUpdateVM;
import com.melmelia.easycrm.view.TextViewAndEditText;
import com.noober.background.view.BLTextView;

public abstract class FragmentCommodityNewAndUpdateBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivBarcode1;

  @NonNull
  public final ImageView ivBarcode2;

  @NonNull
  public final ImageView ivBarcode3;

  @NonNull
  public final ImageView ivParentTitle;

  @NonNull
  public final ImageView ivUnit1Price;

  @NonNull
  public final ImageView ivUnit2Price;

  @NonNull
  public final ImageView ivUnit3Price;

  @NonNull
  public final LinearLayout llUnit2;

  @NonNull
  public final LinearLayout llUnit3;

  @NonNull
  public final RelativeLayout rlPJNumber;

  @NonNull
  public final RelativeLayout rlParentClass;

  @NonNull
  public final RelativeLayout rlUnit1Price;

  @NonNull
  public final RelativeLayout rlUnit2Price;

  @NonNull
  public final RelativeLayout rlUnit3Price;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final TextViewAndEditText teArea;

  @NonNull
  public final TextViewAndEditText teBarcode1;

  @NonNull
  public final TextViewAndEditText teBarcode2;

  @NonNull
  public final TextViewAndEditText teBarcode3;

  @NonNull
  public final TextViewAndEditText teName;

  @NonNull
  public final TextViewAndEditText teNum;

  @NonNull
  public final TextViewAndEditText teStandard;

  @NonNull
  public final TextViewAndEditText teType;

  @NonNull
  public final TextViewAndEditText teUnit1;

  @NonNull
  public final TextViewAndEditText teUnit2;

  @NonNull
  public final TextViewAndEditText teUnit2Rate;

  @NonNull
  public final TextViewAndEditText teUnit3;

  @NonNull
  public final TextViewAndEditText teUnit3Rate;

  @NonNull
  public final TextViewAndEditText teValidDays;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final BLTextView tvGetCode;

  @NonNull
  public final TextView tvParentClass;

  @NonNull
  public final TextView tvParentTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit1Price;

  @NonNull
  public final TextView tvUnit1PriceTitle;

  @NonNull
  public final TextView tvUnit2Price;

  @NonNull
  public final TextView tvUnit2PriceTitle;

  @NonNull
  public final TextView tvUnit3Price;

  @NonNull
  public final TextView tvUnit3PriceTitle;

  @Bindable
  protected CommodityNewAndUpdateVM mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
   * FragmentCommodityNewAndUpdateBindingImpl passes 0, and the remaining arguments are stored one
   * to one in the fields below.
   */
  protected FragmentCommodityNewAndUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cb, EditText etRemark, ImageView ivBarcode1,
      ImageView ivBarcode2, ImageView ivBarcode3, ImageView ivParentTitle, ImageView ivUnit1Price,
      ImageView ivUnit2Price, ImageView ivUnit3Price, LinearLayout llUnit2, LinearLayout llUnit3,
      RelativeLayout rlPJNumber, RelativeLayout rlParentClass, RelativeLayout rlUnit1Price,
      RelativeLayout rlUnit2Price, RelativeLayout rlUnit3Price, RecyclerView rvPhoto,
      TextViewAndEditText teArea, TextViewAndEditText teBarcode1, TextViewAndEditText teBarcode2,
      TextViewAndEditText teBarcode3, TextViewAndEditText teName, TextViewAndEditText teNum,
      TextViewAndEditText teStandard, TextViewAndEditText teType, TextViewAndEditText teUnit1,
      TextViewAndEditText teUnit2, TextViewAndEditText teUnit2Rate, TextViewAndEditText teUnit3,
      TextViewAndEditText teUnit3Rate, TextViewAndEditText teValidDays, TextView tvBack,
      BLTextView tvGetCode, TextView tvParentClass, TextView tvParentTitle, TextView tvSave,
      TextView tvTitle, TextView tvUnit1Price, TextView tvUnit1PriceTitle, TextView tvUnit2Price,
      TextView tvUnit2PriceTitle, TextView tvUnit3Price, TextView tvUnit3PriceTitle) {
    // super must run first; the field assignments that follow are independent of each other, so
    // their order does not matter.
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.etRemark = etRemark;
    this.ivBarcode1 = ivBarcode1;
    this.ivBarcode2 = ivBarcode2;
    this.ivBarcode3 = ivBarcode3;
    this.ivParentTitle = ivParentTitle;
    this.ivUnit1Price = ivUnit1Price;
    this.ivUnit2Price = ivUnit2Price;
    this.ivUnit3Price = ivUnit3Price;
    this.llUnit2 = llUnit2;
    this.llUnit3 = llUnit3;
    this.rlPJNumber = rlPJNumber;
    this.rlParentClass = rlParentClass;
    this.rlUnit1Price = rlUnit1Price;
    this.rlUnit2Price = rlUnit2Price;
    this.rlUnit3Price = rlUnit3Price;
    this.rvPhoto = rvPhoto;
    this.teArea = teArea;
    this.teBarcode1 = teBarcode1;
    this.teBarcode2 = teBarcode2;
    this.teBarcode3 = teBarcode3;
    this.teName = teName;
    this.teNum = teNum;
    this.teStandard = teStandard;
    this.teType = teType;
    this.teUnit1 = teUnit1;
    this.teUnit2 = teUnit2;
    this.teUnit2Rate = teUnit2Rate;
    this.teUnit3 = teUnit3;
    this.teUnit3Rate = teUnit3Rate;
    this.teValidDays = teValidDays;
    this.tvBack = tvBack;
    this.tvGetCode = tvGetCode;
    this.tvParentClass = tvParentClass;
    this.tvParentTitle = tvParentTitle;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvUnit1Price = tvUnit1Price;
    this.tvUnit1PriceTitle = tvUnit1PriceTitle;
    this.tvUnit2Price = tvUnit2Price;
    this.tvUnit2PriceTitle = tvUnit2PriceTitle;
    this.tvUnit3Price = tvUnit3Price;
    this.tvUnit3PriceTitle = tvUnit3PriceTitle;
  }

  /**
   * The concrete binding decides whether setting a model triggers any rebind; getViewModel only
   * reads the field that it writes.
   */
  public abstract void setViewModel(@Nullable CommodityNewAndUpdateVM viewModel);

  @Nullable
  public CommodityNewAndUpdateVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommodityNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommodityNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil with the given component and
    // returns the binding created for that layout id.
    return ViewDataBinding.<FragmentCommodityNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_commodity_new_and_update, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommodityNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommodityNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag mean the new view has no parent until the caller adds
    // it.
    return ViewDataBinding.<FragmentCommodityNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_commodity_new_and_update, null, false, component);
  }

  /**
   * Binds an already-inflated view of this layout, using the default component.
   */
  public static FragmentCommodityNewAndUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommodityNewAndUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The framework's bind looks up the binding for this layout id, and the cast narrows the
    // result to this type.
    return (FragmentCommodityNewAndUpdateBinding)bind(component, view, R.layout.fragment_commodity_new_and_update);
  }
}

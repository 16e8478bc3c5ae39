/*
 * Exposes the views of fragment_ptype_select_detail as public final fields and holds one bindable
 * PType variable, whose setter the concrete subclass supplies. The static inflate and bind
 * overloads pass R.layout.fragment_ptype_select_detail to the ViewDataBinding base. The base
 * builds the binding and hands the located views to the protected constructor, and the overloads
 * without a component fill in DataBindingUtil's default component. The fields give the fragment
 * code direct view references, while text taken from the PType is written by the subclass's
 * executeBindings after setPType.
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
import com.melmelia.easycrm.data.model.PType;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentPtypeSelectDetailBinding extends ViewDataBinding {
  /**
   * Each view reference is final and is set once in the constructor. The declared type, not the
   * prefix, is what counts: rlStock is a LinearLayout, while the other rl fields are
   * RelativeLayouts.
   */
  @NonNull
  public final CheckBox cbGift;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etPDNum;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivNumJian;

  @NonNull
  public final ImageView ivNumPlus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivReduce;

  /**
   * lineUnit and vmDiscount are declared as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View lineUnit;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llPtype;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final RelativeLayout rlPDNum;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout rlSelectPrice;

  @NonNull
  public final RelativeLayout rlSerialNumber;

  @NonNull
  public final LinearLayout rlStock;

  @NonNull
  public final RelativeLayout rlUnit;

  /**
   * This class sets no adapter or layout manager on rvUnit; code that uses the list has to attach
   * them.
   */
  @NonNull
  public final RecyclerView rvUnit;

  /**
   * teBatch, teProductionDate and teValidPeriod share the custom TextViewAndEditText type from the
   * app's view package.
   */
  @NonNull
  public final TextViewAndEditText teBatch;

  @NonNull
  public final TextViewAndEditText teProductionDate;

  @NonNull
  public final TextViewAndEditText teValidPeriod;

  @NonNull
  public final TextView tvBarCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPDNum;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvStandard;

  @NonNull
  public final TextView tvStockNum;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vmDiscount;

  @Bindable
  protected PType mPType;

  /**
   * The view parameters follow the alphabetical field order. The concrete subclass supplies each
   * one from its bindings array by slot, so the two lists must change together.
   */
  protected FragmentPtypeSelectDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbGift, EditText etComment, EditText etDiscount,
      EditText etNum, EditText etPDNum, EditText etPrice, ImageView ivNumJian, ImageView ivNumPlus,
      ImageView ivPlus, ImageView ivReduce, View lineUnit, LinearLayout llBatch,
      LinearLayout llContent, LinearLayout llNum, LinearLayout llPtype, LinearLayout llRemark,
      RelativeLayout rlDelete, RelativeLayout rlDiscount, RelativeLayout rlGift,
      RelativeLayout rlPDNum, RelativeLayout rlPrice, RelativeLayout rlSelectPrice,
      RelativeLayout rlSerialNumber, LinearLayout rlStock, RelativeLayout rlUnit,
      RecyclerView rvUnit, TextViewAndEditText teBatch, TextViewAndEditText teProductionDate,
      TextViewAndEditText teValidPeriod, TextView tvBarCode, TextView tvName, TextView tvNum,
      TextView tvPDNum, TextView tvPercent, TextView tvPriceName, TextView tvStandard,
      TextView tvStockNum, TextView tvType, View vmDiscount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbGift = cbGift;
    this.etComment = etComment;
    this.etDiscount = etDiscount;
    this.etNum = etNum;
    this.etPDNum = etPDNum;
    this.etPrice = etPrice;
    this.ivNumJian = ivNumJian;
    this.ivNumPlus = ivNumPlus;
    this.ivPlus = ivPlus;
    this.ivReduce = ivReduce;
    this.lineUnit = lineUnit;
    this.llBatch = llBatch;
    this.llContent = llContent;
    this.llNum = llNum;
    this.llPtype = llPtype;
    this.llRemark = llRemark;
    this.rlDelete = rlDelete;
    this.rlDiscount = rlDiscount;
    this.rlGift = rlGift;
    this.rlPDNum = rlPDNum;
    this.rlPrice = rlPrice;
    this.rlSelectPrice = rlSelectPrice;
    this.rlSerialNumber = rlSerialNumber;
    this.rlStock = rlStock;
    this.rlUnit = rlUnit;
    this.rvUnit = rvUnit;
    this.teBatch = teBatch;
    this.teProductionDate = teProductionDate;
    this.teValidPeriod = teValidPeriod;
    this.tvBarCode = tvBarCode;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPDNum = tvPDNum;
    this.tvPercent = tvPercent;
    this.tvPriceName = tvPriceName;
    this.tvStandard = tvStandard;
    this.tvStockNum = tvStockNum;
    this.tvType = tvType;
    this.vmDiscount = vmDiscount;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the text views
   * change on the next executeBindings pass rather than inside this call.
   */
  public abstract void setPType(@Nullable PType PType);

  /**
   * Returns the last value passed to setPType, or null if none has been set.
   */
  @Nullable
  public PType getPType() {
    return mPType;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated tree is added to root.
   */
  @NonNull
  public static FragmentPtypeSelectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPtypeSelectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed through the explicit type
    // argument.
    return ViewDataBinding.<FragmentPtypeSelectDetailBinding>inflateInternal(inflater, R.layout.fragment_ptype_select_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container layout params.
   */
  @NonNull
  public static FragmentPtypeSelectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPtypeSelectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPtypeSelectDetailBinding>inflateInternal(inflater, R.layout.fragment_ptype_select_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentPtypeSelectDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPtypeSelectDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind works from the layout id; its result is cast to this type.
    return (FragmentPtypeSelectDetailBinding)bind(component, view, R.layout.fragment_ptype_select_detail);
  }
}

/*
 * Gives typed access to 22 views of the dialog_ptype_qty_info layout as final fields: three edit
 * fields, three ImageViews, five LinearLayouts, four RelativeLayouts, six TextViews and one plain
 * View. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.dialog_ptype_qty_info. The protected constructor stores the views a subclass hands it,
 * and since the class is abstract an instance is always of a subclass.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.noober.background.view.BLEditText;

public abstract class DialogPtypeQtyInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBatchNum;

  @NonNull
  public final BLEditText etGiftNum;

  @NonNull
  public final BLEditText etQtyNum;

  /**
   * ivArrow, ivArrow2 and ivArrow3 share a type, as do the five LinearLayouts and the four
   * RelativeLayouts, so the compiler does not check their relative order in the constructor.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final LinearLayout llBatch;

  @NonNull
  public final LinearLayout llGiftPlus;

  @NonNull
  public final LinearLayout llGiftSub;

  @NonNull
  public final LinearLayout llPlus;

  @NonNull
  public final LinearLayout llSub;

  @NonNull
  public final RelativeLayout rlBatchNum;

  @NonNull
  public final RelativeLayout rlCreateDate;

  @NonNull
  public final RelativeLayout rlGift;

  @NonNull
  public final RelativeLayout rlValidityPeriod;

  @NonNull
  public final TextView tvBatchTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvValidityPeriod;

  @NonNull
  public final View vmLine;

  /**
   * Parameters follow alphabetical field order, with 22 views after the three base-class
   * arguments; each must be the view of the same name, for example tvCancel and tvSave are both
   * TextView and would compile if swapped.
   */
  protected DialogPtypeQtyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBatchNum, BLEditText etGiftNum, BLEditText etQtyNum, ImageView ivArrow,
      ImageView ivArrow2, ImageView ivArrow3, LinearLayout llBatch, LinearLayout llGiftPlus,
      LinearLayout llGiftSub, LinearLayout llPlus, LinearLayout llSub, RelativeLayout rlBatchNum,
      RelativeLayout rlCreateDate, RelativeLayout rlGift, RelativeLayout rlValidityPeriod,
      TextView tvBatchTitle, TextView tvCancel, TextView tvCreateDate, TextView tvName,
      TextView tvSave, TextView tvValidityPeriod, View vmLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBatchNum = etBatchNum;
    this.etGiftNum = etGiftNum;
    this.etQtyNum = etQtyNum;
    this.ivArrow = ivArrow;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.llBatch = llBatch;
    this.llGiftPlus = llGiftPlus;
    this.llGiftSub = llGiftSub;
    this.llPlus = llPlus;
    this.llSub = llSub;
    this.rlBatchNum = rlBatchNum;
    this.rlCreateDate = rlCreateDate;
    this.rlGift = rlGift;
    this.rlValidityPeriod = rlValidityPeriod;
    this.tvBatchTitle = tvBatchTitle;
    this.tvCancel = tvCancel;
    this.tvCreateDate = tvCreateDate;
    this.tvName = tvName;
    this.tvSave = tvSave;
    this.tvValidityPeriod = tvValidityPeriod;
    this.vmLine = vmLine;
  }

  @NonNull
  public static DialogPtypeQtyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default DataBindingComponent from DataBindingUtil at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPtypeQtyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new tree is returned unattached and root only shapes its layout
    // parameters.
    return (DialogPtypeQtyInfoBinding)ViewDataBinding.<DialogPtypeQtyInfoBinding>inflateInternal(inflater, R.layout.dialog_ptype_qty_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPtypeQtyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPtypeQtyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the inflated root view gets no generated layout parameters until it is
    // added to a parent.
    return (DialogPtypeQtyInfoBinding)ViewDataBinding.<DialogPtypeQtyInfoBinding>inflateInternal(inflater, R.layout.dialog_ptype_qty_info, null, false, component);
  }

  /**
   * Binds an already-inflated view tree of this layout instead of creating one.
   */
  public static DialogPtypeQtyInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPtypeQtyInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to build for the view.
    return (DialogPtypeQtyInfoBinding)bind(component, view, R.layout.dialog_ptype_qty_info);
  }
}

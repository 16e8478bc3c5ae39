/*
 * Holds typed references to the id'd views of fragment_scan: quantity and gift edit fields with
 * plus and minus images, product and barcode texts, a scan result text, a ViewfinderView and a
 * nested shop popup binding. It also holds bindable resId and CommodityListVM values. A subclass
 * supplies the setters for those two values, and the getters only return what was last stored. The
 * static inflate and bind overloads create or attach the binding for fragment_scan and fall back
 * to DataBindingUtil's default component when none is given.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.commodity.CommodityListVM;
import com.melmelia.easycrm.view.ViewfinderView;

public abstract class FragmentScanBinding extends ViewDataBinding {
  @NonNull
  public final EditText etGiftNum;

  @NonNull
  public final EditText etQtyNum;

  @NonNull
  public final ImageView flushBtn;

  @NonNull
  public final ImageView ivGiftPlus;

  @NonNull
  public final ImageView ivGiftReduce;

  @NonNull
  public final ImageView ivQtyPlus;

  @NonNull
  public final ImageView ivQtyReduce;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final LinearLayout llPContent;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final RelativeLayout rlGift;

  /**
   * rlPopShop is itself a binding object, not a view, so its views are reached through its own
   * fields.
   */
  @NonNull
  public final PopSelectPtypeShopBinding rlPopShop;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RelativeLayout rlQty;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final AppCompatTextView tvScanResult;

  @NonNull
  public final TextView tvSelectEnd;

  @NonNull
  public final TextView tvSelectFirst;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTotalQty;

  /**
   * ViewfinderView is the app's own view type from com.melmelia.easycrm.view.
   */
  @NonNull
  public final ViewfinderView viewScanCode;

  @Bindable
  protected Integer mResId;

  @Bindable
  protected CommodityListVM mViewModel;

  /**
   * Each view argument is stored unchanged, so a subclass must pass them in exactly this parameter
   * order; _localFieldCount goes on to ViewDataBinding.
   */
  protected FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etGiftNum, EditText etQtyNum, ImageView flushBtn, ImageView ivGiftPlus,
      ImageView ivGiftReduce, ImageView ivQtyPlus, ImageView ivQtyReduce, ImageView ivShop,
      LinearLayout llPContent, FrameLayout rim, RelativeLayout rlGift,
      PopSelectPtypeShopBinding rlPopShop, RelativeLayout rlProduct, RelativeLayout rlQty,
      RelativeLayout rlTitle, TextView textView, TextView tvAdd, TextView tvBack,
      TextView tvBarcode, TextView tvName, TextView tvNum, AppCompatTextView tvScanResult,
      TextView tvSelectEnd, TextView tvSelectFirst, TextView tvSize, TextView tvSure,
      TextView tvTotalQty, ViewfinderView viewScanCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etGiftNum = etGiftNum;
    this.etQtyNum = etQtyNum;
    this.flushBtn = flushBtn;
    this.ivGiftPlus = ivGiftPlus;
    this.ivGiftReduce = ivGiftReduce;
    this.ivQtyPlus = ivQtyPlus;
    this.ivQtyReduce = ivQtyReduce;
    this.ivShop = ivShop;
    this.llPContent = llPContent;
    this.rim = rim;
    this.rlGift = rlGift;
    this.rlPopShop = rlPopShop;
    this.rlProduct = rlProduct;
    this.rlQty = rlQty;
    this.rlTitle = rlTitle;
    this.textView = textView;
    this.tvAdd = tvAdd;
    this.tvBack = tvBack;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvScanResult = tvScanResult;
    this.tvSelectEnd = tvSelectEnd;
    this.tvSelectFirst = tvSelectFirst;
    this.tvSize = tvSize;
    this.tvSure = tvSure;
    this.tvTotalQty = tvTotalQty;
    this.viewScanCode = viewScanCode;
  }

  /**
   * Both setters are abstract so the subclass can record a dirty flag and rebind when either value
   * changes.
   */
  public abstract void setResId(@Nullable Integer ResId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  public abstract void setViewModel(@Nullable CommodityListVM ViewModel);

  @Nullable
  public CommodityListVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the new view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, component);
  }

  /**
   * This inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_scan, null, false, component);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of binding the view against fragment_scan's layout id is cast to this type.
    return (FragmentScanBinding)bind(component, view, R.layout.fragment_scan);
  }
}

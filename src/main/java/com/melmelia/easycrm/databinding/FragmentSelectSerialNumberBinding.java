/*
 * Declares the views of the serial-number selection layout and the static entry points that
 * inflate or bind it. The views cover a title bar, the rows for choosing, scanning, fetching or
 * typing a serial number, the product, stock and quantity labels, a refreshable list, and a footer
 * with total and save. Every inflate overload reaches inflateInternal with
 * R.layout.fragment_select_serial_number, and those without a component pass the default
 * component. A concrete subclass fills the final fields through the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.melmelia.easycrm.R;
import com.noober.background.view.BLEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSelectSerialNumberBinding extends ViewDataBinding {
  @NonNull
  public final BLEditText etSerialNumber;

  @NonNull
  public final ImageView ivScan;

  /**
   * llEmpty is typed as a plain View, so only the View API is available without a cast.
   */
  @NonNull
  public final View llEmpty;

  @NonNull
  public final LinearLayout llGetSerialNumber;

  @NonNull
  public final LinearLayout llInputSerialNumber;

  @NonNull
  public final LinearLayout llScanSerialNumber;

  @NonNull
  public final LinearLayout llSelectSerialNumber;

  @NonNull
  public final LinearLayout llSerialNumberAttr;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * tvAddSerialNumber and tvSave use SuperTextView, while the other labels are plain TextView.
   */
  @NonNull
  public final SuperTextView tvAddSerialNumber;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvInputSerialNumberTitle;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final SuperTextView tvSave;

  @NonNull
  public final TextView tvSerialNumberAttr;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * The parameters are in alphabetical field order, and the subclass passes views by position.
   * Five LinearLayout and several TextView parameters share a type, so a swapped argument still
   * compiles but binds the wrong view to a field.
   */
  protected FragmentSelectSerialNumberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BLEditText etSerialNumber, ImageView ivScan, View llEmpty,
      LinearLayout llGetSerialNumber, LinearLayout llInputSerialNumber, LinearLayout llScanSerialNumber,
      LinearLayout llSelectSerialNumber, LinearLayout llSerialNumberAttr, RelativeLayout rlFooter,
      RelativeLayout rlTitle, RecyclerView rv, SmartRefreshLayout srl,
      SuperTextView tvAddSerialNumber, TextView tvBack, TextView tvInputSerialNumberTitle,
      TextView tvProduct, TextView tvQty, SuperTextView tvSave, TextView tvSerialNumberAttr,
      TextView tvStock, TextView tvTitle, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSerialNumber = etSerialNumber;
    this.ivScan = ivScan;
    this.llEmpty = llEmpty;
    this.llGetSerialNumber = llGetSerialNumber;
    this.llInputSerialNumber = llInputSerialNumber;
    this.llScanSerialNumber = llScanSerialNumber;
    this.llSelectSerialNumber = llSelectSerialNumber;
    this.llSerialNumberAttr = llSerialNumberAttr;
    this.rlFooter = rlFooter;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.srl = srl;
    this.tvAddSerialNumber = tvAddSerialNumber;
    this.tvBack = tvBack;
    this.tvInputSerialNumberTitle = tvInputSerialNumberTitle;
    this.tvProduct = tvProduct;
    this.tvQty = tvQty;
    this.tvSave = tvSave;
    this.tvSerialNumberAttr = tvSerialNumberAttr;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static FragmentSelectSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root. Otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectSerialNumberBinding>inflateInternal(inflater, R.layout.fragment_select_serial_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectSerialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentSelectSerialNumberBinding>inflateInternal(inflater, R.layout.fragment_select_serial_number, null, false, component);
  }

  public static FragmentSelectSerialNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectSerialNumberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_select_serial_number layout for the cast to this
    // type to succeed.
    return (FragmentSelectSerialNumberBinding)bind(component, view, R.layout.fragment_select_serial_number);
  }
}

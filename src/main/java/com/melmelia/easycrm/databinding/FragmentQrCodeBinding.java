/*
 * Gives typed access to the views of the fragment_qr_code layout: an ImageView, three LinearLayout
 * rows, a RelativeLayout and two TextViews. inflate builds the tree and binding through
 * ViewDataBinding.inflateInternal, and bind wraps an existing tree; both pass the fragment_qr_code
 * layout ID. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the ones that take a component.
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
import com.melmelia.easycrm.R;

public abstract class FragmentQrCodeBinding extends ViewDataBinding {
  /**
   * Each view field is final and non-null, and is assigned once in the constructor.
   */
  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llQQ;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWX;

  @NonNull
  public final RelativeLayout rlBarcode;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCustomerName;

  /**
   * FragmentQrCodeBindingImpl fills these parameters from slots 1 to 7 in this exact order; llQQ,
   * llSave and llWX share one type, so swapping any two of them would still compile but bind the
   * wrong row.
   */
  protected FragmentQrCodeBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView ivQrCode,
      LinearLayout llQQ,
      LinearLayout llSave,
      LinearLayout llWX,
      RelativeLayout rlBarcode,
      TextView tvBack,
      TextView tvCustomerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQrCode = ivQrCode;
    this.llQQ = llQQ;
    this.llSave = llSave;
    this.llWX = llWX;
    this.rlBarcode = rlBarcode;
    this.tvBack = tvBack;
    this.tvCustomerName = tvCustomerName;
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_qr_code and returns the binding made for it.
    return ViewDataBinding.<FragmentQrCodeBinding>inflateInternal(inflater, R.layout.fragment_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is detached until the caller adds getRoot()
    // somewhere.
    return ViewDataBinding.<FragmentQrCodeBinding>inflateInternal(inflater, R.layout.fragment_qr_code, null, false, component);
  }

  public static FragmentQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a fragment_qr_code tree.
    return (FragmentQrCodeBinding)bind(component, view, R.layout.fragment_qr_code);
  }
}

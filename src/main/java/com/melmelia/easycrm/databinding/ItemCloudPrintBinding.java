/*
 * Gives typed access to the nine views of item_cloud_print: two ImageViews, a BLLinearLayout, a
 * RelativeLayout, a nested RecyclerView named rvChild and four TextViews. A caller gets an
 * instance from inflate, which builds the layout, or from bind, which wraps an existing tree. The
 * protected constructor stores each view once in a final field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.noober.background.view.BLLinearLayout;

public abstract class ItemCloudPrintBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPrint;

  @NonNull
  public final ImageView ivShow;

  @NonNull
  public final BLLinearLayout llPrintHistory;

  @NonNull
  public final RelativeLayout llPrintHistoryTitle;

  @NonNull
  public final RecyclerView rvChild;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final TextView tvPrintDate;

  @NonNull
  public final TextView tvPrintNum;

  protected ItemCloudPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPrint, ImageView ivShow, BLLinearLayout llPrintHistory,
      RelativeLayout llPrintHistoryTitle, RecyclerView rvChild, TextView tvOrderCode,
      TextView tvPerson, TextView tvPrintDate, TextView tvPrintNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPrint = ivPrint;
    this.ivShow = ivShow;
    this.llPrintHistory = llPrintHistory;
    this.llPrintHistoryTitle = llPrintHistoryTitle;
    this.rvChild = rvChild;
    this.tvOrderCode = tvOrderCode;
    this.tvPerson = tvPerson;
    this.tvPrintDate = tvPrintDate;
    this.tvPrintNum = tvPrintNum;
  }

  @NonNull
  public static ItemCloudPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_cloud_print and returns the binding tied to the new
    // root.
    return ViewDataBinding.<ItemCloudPrintBinding>inflateInternal(inflater, R.layout.item_cloud_print, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCloudPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller must attach getRoot() itself.
    return ViewDataBinding.<ItemCloudPrintBinding>inflateInternal(inflater, R.layout.item_cloud_print, null, false, component);
  }

  public static ItemCloudPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudPrintBinding bind(@NonNull View view, @Nullable Object component) {
    // ClassCastException results if view is bound to another layout's class.
    return (ItemCloudPrintBinding)bind(component, view, R.layout.item_cloud_print);
  }
}

/*
 * Gives code typed access to the seven named views of the product gift statistics detail layout,
 * held as public final fields. Unlike the sibling bindings, its refresh container is an androidx
 * SwipeRefreshLayout. Static inflate and bind factories build the binding either by inflating the
 * layout or from an existing root view. The overloads without a component argument add
 * DataBindingUtil's default component and forward to the versions that call ViewDataBinding with
 * this layout's resource id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmelia.easycrm.R;

public abstract class FragmentProductGiftStatisticsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout swl;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPlaceHolder;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned in parameter order, which the subclass fills from its slots: for example,
   * tvTitle comes from slot 3 and swl from slot 5. _localFieldCount is the number of observed
   * fields, which goes to the superclass first.
   */
  protected FragmentProductGiftStatisticsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNoData, RelativeLayout rlTitle, RecyclerView rv,
      SwipeRefreshLayout swl, TextView tvBack, TextView tvPlaceHolder, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.swl = swl;
    this.tvBack = tvBack;
    this.tvPlaceHolder = tvPlaceHolder;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentProductGiftStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters; when true, the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductGiftStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the parentless variant below, with the same layout resource
    // id.
    return ViewDataBinding.<FragmentProductGiftStatisticsDetailBinding>inflateInternal(inflater, R.layout.fragment_product_gift_statistics_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductGiftStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductGiftStatisticsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false produces a detached view with no parent layout parameters.
    return ViewDataBinding.<FragmentProductGiftStatisticsDetailBinding>inflateInternal(inflater, R.layout.fragment_product_gift_statistics_detail, null, false, component);
  }

  public static FragmentProductGiftStatisticsDetailBinding bind(@NonNull View view) {
    // Expects the root view of this layout, and fills in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductGiftStatisticsDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding returned by the superclass is cast to this type.
    return (FragmentProductGiftStatisticsDetailBinding)bind(component, view, R.layout.fragment_product_gift_statistics_detail);
  }
}

/*
 * Gives code typed access to the thirteen named views of the product gift statistics layout, held
 * as public final fields, and offers static factories that inflate that layout or bind an existing
 * root view. The factories form two chains: three-argument inflate to four-argument inflate,
 * one-argument inflate to two-argument inflate, and single-argument bind to two-argument bind. The
 * short form in each chain supplies DataBindingUtil's default component. Every chain ends in a
 * ViewDataBinding helper with this layout's resource id, so the result is the concrete binding for
 * this layout.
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
import com.melmelia.easycrm.view.SwitchMultiButton;
import com.melmelia.easycrm.view.TimeSelectView;
import com.melmelia.easycrm.view.filter.FilterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentProductGiftStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final FilterView filterView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwitchMultiButton smb;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TimeSelectView tsv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUp;

  /**
   * Views arrive in field order, which differs from their slot order in the layout. The caller
   * maps each one from its slot, and _localFieldCount is the number of observed fields. Both reach
   * the superclass before the views are stored.
   */
  protected FragmentProductGiftStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterView filterView, ImageView ivNoData, RelativeLayout rlTitle,
      RecyclerView rv, SwitchMultiButton smb, SmartRefreshLayout srl, TimeSelectView tsv,
      TextView tvBack, TextView tvFilter, TextView tvNum, TextView tvTitle, TextView tvTotal,
      TextView tvUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterView = filterView;
    this.ivNoData = ivNoData;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.smb = smb;
    this.srl = srl;
    this.tsv = tsv;
    this.tvBack = tvBack;
    this.tvFilter = tvFilter;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvUp = tvUp;
  }

  @NonNull
  public static FragmentProductGiftStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is true the new view is added to root;
    // otherwise root only shapes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductGiftStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Component-taking form that the shorter overloads reach. The layout id here decides which
    // concrete binding inflateInternal creates.
    return ViewDataBinding.<FragmentProductGiftStatisticsBinding>inflateInternal(inflater, R.layout.fragment_product_gift_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductGiftStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductGiftStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<FragmentProductGiftStatisticsBinding>inflateInternal(inflater, R.layout.fragment_product_gift_statistics, null, false, component);
  }

  /**
   * The view should be the root of this layout, or the lookup cannot yield this binding type.
   */
  public static FragmentProductGiftStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductGiftStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass returns a general binding, and it is cast to this type.
    return (FragmentProductGiftStatisticsBinding)bind(component, view, R.layout.fragment_product_gift_statistics);
  }
}

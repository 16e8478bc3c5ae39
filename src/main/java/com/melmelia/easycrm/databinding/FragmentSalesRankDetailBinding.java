/*
 * Gives typed access to fragment_sales_rank_detail: public fields for the title bar, list, back
 * text and title text, plus bindable resId and SalesRankDetailVM values whose setters a subclass
 * supplies. The static inflate and bind methods reach the layout through ViewDataBinding's
 * inflateInternal and bind. They use DataBindingUtil's default component unless one is passed in.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.report.saleRank.detail.SalesRankDetailVM;

public abstract class FragmentSalesRankDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Integer mResId;

  @Bindable
  protected SalesRankDetailVM mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
   * subclass may register.
   */
  protected FragmentSalesRankDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlTitle, RecyclerView rv, TextView tvBack,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation stores the value, marks it dirty and schedules a rebind; the getter below
   * only returns the stored field.
   */
  public abstract void setResId(@Nullable Integer ResId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  public abstract void setViewModel(@Nullable SalesRankDetailVM ViewModel);

  @Nullable
  public SalesRankDetailVM getViewModel() {
    return mViewModel;
  }

  /**
   * This delegates with the default component; attachToRoot decides whether the inflated view is
   * added to root or root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSalesRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSalesRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_sales_rank_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSalesRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSalesRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so null and false are passed and nothing is attached.
    return inflateInternal(inflater, R.layout.fragment_sales_rank_detail, null, false, component);
  }

  @NonNull
  public static FragmentSalesRankDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSalesRankDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for the binding made for fragment_sales_rank_detail, the layout id handed to
    // bind.
    return (FragmentSalesRankDetailBinding)bind(component, view, R.layout.fragment_sales_rank_detail);
  }
}

/*
 * Declares the view handles and a bindable CreateOtherIncomeVM for the
 * fragment_create_other_income layout, along with static factories that inflate or bind it. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * overloads that take one, which end in inflateInternal or bind. The view model goes in through
 * the abstract setViewModel, so the concrete binding decides what rebind work follows.
 * getViewModel returns whatever was last stored, possibly null.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.create.pay.CreateOtherIncomeVM;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentCreateOtherIncomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCostRefresh;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextViewAndEditText teCostCustom;

  @NonNull
  public final TextView tvCostNum;

  @NonNull
  public final SuperTextView tvCostSelect;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvNumTotal;

  @NonNull
  public final TextView tvSure;

  @Bindable
  protected CreateOtherIncomeVM mViewModel;

  /**
   * Stores the views handed over by the concrete binding. The forwarded local field count sizes
   * the base class's observer slots; the concrete binding passes 1, for the gzAuth LiveData.
   */
  protected FragmentCreateOtherIncomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCostRefresh, RelativeLayout rlBottom, RecyclerView rv,
      TextViewAndEditText teCostCustom, TextView tvCostNum, SuperTextView tvCostSelect,
      TextView tvGz, TextView tvNumTitle, TextView tvNumTotal, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCostRefresh = ivCostRefresh;
    this.rlBottom = rlBottom;
    this.rv = rv;
    this.teCostCustom = teCostCustom;
    this.tvCostNum = tvCostNum;
    this.tvCostSelect = tvCostSelect;
    this.tvGz = tvGz;
    this.tvNumTitle = tvNumTitle;
    this.tvNumTotal = tvNumTotal;
    this.tvSure = tvSure;
  }

  /**
   * The concrete version stores the model, sets dirty flag 0x2, notifies property 5 and requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable CreateOtherIncomeVM viewModel);

  @Nullable
  public CreateOtherIncomeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateOtherIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params for the inflated root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOtherIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateOtherIncomeBinding>inflateInternal(inflater, R.layout.fragment_create_other_income, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCreateOtherIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOtherIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateOtherIncomeBinding>inflateInternal(inflater, R.layout.fragment_create_other_income, null, false, component);
  }

  public static FragmentCreateOtherIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateOtherIncomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for the view against the other-income layout id, then narrows it to
    // this type.
    return (FragmentCreateOtherIncomeBinding)bind(component, view, R.layout.fragment_create_other_income);
  }
}

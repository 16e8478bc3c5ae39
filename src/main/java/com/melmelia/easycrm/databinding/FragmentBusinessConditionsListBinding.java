/*
 * Holds thirteen typed view references for the fragment_business_conditions_list layout, which
 * shows an income block, an expense block and a profile card, each with a title and total text,
 * plus a SwitchMultiButton. Static inflate and bind overloads are the only way to obtain an
 * instance: inflate goes through ViewDataBinding.inflateInternal and bind through
 * ViewDataBinding.bind, both keyed by this layout id. The income and expense LinearLayouts are the
 * containers callers fill with rows, while the totals are plain TextViews set by the caller.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.SwitchMultiButton;

public abstract class FragmentBusinessConditionsListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvProfile;

  @NonNull
  public final LinearLayout llExpenseContent;

  @NonNull
  public final LinearLayout llIncomeContent;

  @NonNull
  public final RelativeLayout rlExpense;

  @NonNull
  public final RelativeLayout rlIncome;

  @NonNull
  public final SwitchMultiButton smb;

  @NonNull
  public final TextView tvExpenseTitle;

  @NonNull
  public final TextView tvExpenseTotal;

  @NonNull
  public final TextView tvIncomeTitle;

  @NonNull
  public final TextView tvIncomeTotal;

  @NonNull
  public final TextView tvProfileTitle;

  @NonNull
  public final TextView tvProfileTotal;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in alphabetical field order, not layout order; a concrete subclass has to
   * pass each view in exactly this position.
   */
  protected FragmentBusinessConditionsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvProfile, LinearLayout llExpenseContent,
      LinearLayout llIncomeContent, RelativeLayout rlExpense, RelativeLayout rlIncome,
      SwitchMultiButton smb, TextView tvExpenseTitle, TextView tvExpenseTotal,
      TextView tvIncomeTitle, TextView tvIncomeTotal, TextView tvProfileTitle,
      TextView tvProfileTotal, TextView tvTitle) {
    // The local field count goes to the superclass, which sizes its observer table from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvProfile = cvProfile;
    this.llExpenseContent = llExpenseContent;
    this.llIncomeContent = llIncomeContent;
    this.rlExpense = rlExpense;
    this.rlIncome = rlIncome;
    this.smb = smb;
    this.tvExpenseTitle = tvExpenseTitle;
    this.tvExpenseTotal = tvExpenseTotal;
    this.tvIncomeTitle = tvIncomeTitle;
    this.tvIncomeTotal = tvIncomeTotal;
    this.tvProfileTitle = tvProfileTitle;
    this.tvProfileTotal = tvProfileTotal;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentBusinessConditionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless the app has registered one with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBusinessConditionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout params and the
    // returned tree stays detached.
    return ViewDataBinding.<FragmentBusinessConditionsListBinding>inflateInternal(inflater, R.layout.fragment_business_conditions_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusinessConditionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBusinessConditionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBusinessConditionsListBinding>inflateInternal(inflater, R.layout.fragment_business_conditions_list, null, false, component);
  }

  public static FragmentBusinessConditionsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusinessConditionsListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on a view inflated from this layout, because the lookup is keyed by the layout id
    // before the result is cast.
    return (FragmentBusinessConditionsListBinding)bind(component, view, R.layout.fragment_business_conditions_list);
  }
}

/*
 * Gives typed access to the views of the fragment_boss_one_report layout: a title bar, a
 * pull-to-refresh container, a time selector, two RecyclerViews and a set of text views. It also
 * carries two bindable variables, a resource id and a BossOneReportVM. Their setters are left to a
 * concrete subclass, while the getters read the protected fields. Instances come from the static
 * inflate and bind factories, which fix the layout id and delegate to ViewDataBinding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.report.boss.BossOneReportVM;
import com.melmelia.easycrm.view.TimeSelectView;

public abstract class FragmentBossOneReportBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvBank;

  @NonNull
  public final RecyclerView rvCash;

  @NonNull
  public final SwipeRefreshLayout swr;

  @NonNull
  public final TimeSelectView tsv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBqlrze;

  @NonNull
  public final TextView tvBqxjhj;

  @NonNull
  public final TextView tvBqyfje;

  @NonNull
  public final TextView tvBqyhckhj;

  @NonNull
  public final TextView tvBqysje;

  @NonNull
  public final TextView tvBqzjze;

  @NonNull
  public final TextView tvCkhj;

  @NonNull
  public final TextView tvDqkcye;

  @NonNull
  public final TextView tvJhzje;

  @NonNull
  public final TextView tvRkhj;

  @NonNull
  public final TextView tvSr;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXscb;

  @NonNull
  public final TextView tvXsje;

  @NonNull
  public final TextView tvXsml;

  @NonNull
  public final TextView tvYe;

  @NonNull
  public final TextView tvYh;

  @NonNull
  public final TextView tvZc;

  /**
   * Marked bindable so the layout's expressions can refer to it by name; it stays null until
   * assigned.
   */
  @Bindable
  protected Integer mResId;

  /**
   * View model read by the layout's expressions; it is null until assigned.
   */
  @Bindable
  protected BossOneReportVM mViewModel;

  /**
   * All 24 views arrive already located in the inflated layout; this constructor only stores them.
   */
  protected FragmentBossOneReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlTitle, RecyclerView rvBank, RecyclerView rvCash,
      SwipeRefreshLayout swr, TimeSelectView tsv, TextView tvBack, TextView tvBqlrze,
      TextView tvBqxjhj, TextView tvBqyfje, TextView tvBqyhckhj, TextView tvBqysje,
      TextView tvBqzjze, TextView tvCkhj, TextView tvDqkcye, TextView tvJhzje, TextView tvRkhj,
      TextView tvSr, TextView tvTitle, TextView tvXscb, TextView tvXsje, TextView tvXsml,
      TextView tvYe, TextView tvYh, TextView tvZc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.rvBank = rvBank;
    this.rvCash = rvCash;
    this.swr = swr;
    this.tsv = tsv;
    this.tvBack = tvBack;
    this.tvBqlrze = tvBqlrze;
    this.tvBqxjhj = tvBqxjhj;
    this.tvBqyfje = tvBqyfje;
    this.tvBqyhckhj = tvBqyhckhj;
    this.tvBqysje = tvBqysje;
    this.tvBqzjze = tvBqzjze;
    this.tvCkhj = tvCkhj;
    this.tvDqkcye = tvDqkcye;
    this.tvJhzje = tvJhzje;
    this.tvRkhj = tvRkhj;
    this.tvSr = tvSr;
    this.tvTitle = tvTitle;
    this.tvXscb = tvXscb;
    this.tvXsje = tvXsje;
    this.tvXsml = tvXsml;
    this.tvYe = tvYe;
    this.tvYh = tvYh;
    this.tvZc = tvZc;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows null.
   */
  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    // Returns the field directly, so it shows the last stored value even before any binding pass
    // has run.
    return mResId;
  }

  /**
   * Implemented by the concrete subclass; passing null is allowed.
   */
  public abstract void setViewModel(@Nullable BossOneReportVM viewModel);

  @Nullable
  public BossOneReportVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBossOneReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBossOneReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated hierarchy is added to root at once; with false, root
    // only lends its layout parameters.
    return ViewDataBinding.<FragmentBossOneReportBinding>inflateInternal(inflater, R.layout.fragment_boss_one_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBossOneReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default-component lookup as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBossOneReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the layout parameters on the layout's own root element are not applied.
    return ViewDataBinding.<FragmentBossOneReportBinding>inflateInternal(inflater, R.layout.fragment_boss_one_report, null, false, component);
  }

  public static FragmentBossOneReportBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBossOneReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_boss_one_report.
    return (FragmentBossOneReportBinding)bind(component, view, R.layout.fragment_boss_one_report);
  }
}

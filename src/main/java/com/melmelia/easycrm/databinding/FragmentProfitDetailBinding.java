/*
 * Gives typed access to the views of the fragment_profit_detail layout: a SwitchMultiButton,
 * several text views, two title and two operate containers, and two BridgeWebView instances, each
 * paired with a no-data image. The static inflate and bind methods pass the layout id to the
 * ViewDataBinding base class. The base class creates or finds the binding and hands the views it
 * located to the protected constructor. Each overload without a component argument forwards to its
 * deprecated twin with DataBindingUtil's default component, so every path ends in inflateInternal
 * or the base bind.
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

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.SwitchMultiButton;

public abstract class FragmentProfitDetailBinding extends ViewDataBinding {
  /**
   * Each view reference is final and is set once in the constructor. The declared type, not the
   * name prefix, tells what each view is: llExpenseTitle is a RelativeLayout, while
   * rlExpenseOperate is a LinearLayout.
   */
  @NonNull
  public final ImageView ivExpenseNoData;

  @NonNull
  public final ImageView ivIncomeNoData;

  @NonNull
  public final RelativeLayout llExpenseTitle;

  @NonNull
  public final RelativeLayout llIncomeTitle;

  @NonNull
  public final LinearLayout rlExpenseOperate;

  @NonNull
  public final LinearLayout rlIncomeOperate;

  @NonNull
  public final SwitchMultiButton smb;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvExpenseFirst;

  @NonNull
  public final TextView tvExpenseNext;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvIncomeFirst;

  @NonNull
  public final TextView tvIncomeNext;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitTitle;

  /**
   * BridgeWebView comes from the JsBridge library; it is a WebView subclass used for calls between
   * page JavaScript and Java.
   */
  @NonNull
  public final BridgeWebView wvExpense;

  @NonNull
  public final BridgeWebView wvIncome;

  /**
   * The view parameters after _localFieldCount come in the same alphabetical order as the fields.
   * The concrete subclass picks each one from its bindings array by slot, so adding or moving a
   * view means changing both lists together. _localFieldCount goes to the base class as the number
   * of observed fields.
   */
  protected FragmentProfitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpenseNoData, ImageView ivIncomeNoData, RelativeLayout llExpenseTitle,
      RelativeLayout llIncomeTitle, LinearLayout rlExpenseOperate, LinearLayout rlIncomeOperate,
      SwitchMultiButton smb, TextView tvExpense, TextView tvExpenseFirst, TextView tvExpenseNext,
      TextView tvIncome, TextView tvIncomeFirst, TextView tvIncomeNext, TextView tvProfit,
      TextView tvProfitTitle, BridgeWebView wvExpense, BridgeWebView wvIncome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpenseNoData = ivExpenseNoData;
    this.ivIncomeNoData = ivIncomeNoData;
    this.llExpenseTitle = llExpenseTitle;
    this.llIncomeTitle = llIncomeTitle;
    this.rlExpenseOperate = rlExpenseOperate;
    this.rlIncomeOperate = rlIncomeOperate;
    this.smb = smb;
    this.tvExpense = tvExpense;
    this.tvExpenseFirst = tvExpenseFirst;
    this.tvExpenseNext = tvExpenseNext;
    this.tvIncome = tvIncome;
    this.tvIncomeFirst = tvIncomeFirst;
    this.tvIncomeNext = tvIncomeNext;
    this.tvProfit = tvProfit;
    this.tvProfitTitle = tvProfitTitle;
    this.wvExpense = wvExpense;
    this.wvIncome = wvIncome;
  }

  /**
   * Uses the default component; root is the optional parent, and attachToRoot decides whether the
   * inflated tree is added to it.
   */
  @NonNull
  public static FragmentProfitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_profit_detail and returns the binding for it; the
    // explicit type argument gives the result this class's type without a cast.
    return ViewDataBinding.<FragmentProfitDetailBinding>inflateInternal(inflater, R.layout.fragment_profit_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentProfitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfitDetailBinding>inflateInternal(inflater, R.layout.fragment_profit_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one, again with the
   * default component.
   */
  public static FragmentProfitDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfitDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works from the given layout id; its ViewDataBinding result is cast to this
    // type.
    return (FragmentProfitDetailBinding)bind(component, view, R.layout.fragment_profit_detail);
  }
}

/*
 * Gives typed access to the views of the fragment_bank layout and holds its two binding variables:
 * a colour resource id and a BankVM. The setters for both variables are abstract, so every change
 * goes through a subclass that can mark the view dirty and schedule a rebind, while the getters
 * here only return the stored field. Instances come from the inflate overloads or from bind on a
 * view already inflated from that layout. The overloads without a component argument pass
 * DataBindingUtil's default component on.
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
import com.melmelia.easycrm.ui.report.bank.BankVM;

public abstract class FragmentBankBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSummaryTitle;

  /**
   * The subclass shows or hides this view from the view model's showUpper LiveData.
   */
  @NonNull
  public final TextView tvUpper;

  /**
   * The subclass passes this value as the swipe-refresh colour scheme; a null is unboxed to 0 when
   * bound.
   */
  @Bindable
  protected Integer mResId;

  /**
   * The subclass reads the refreshing and showUpper LiveData from this object and sends
   * swipe-refresh events to it; it may be null.
   */
  @Bindable
  protected BankVM mViewModel;

  /**
   * The view arguments are stored in declaration order, so a subclass must pass them in the same
   * order.
   */
  protected FragmentBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTitle, RecyclerView rv, TextView textView, TextView tvBack, TextView tvSum,
      TextView tvSummaryTitle, TextView tvUpper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.textView = textView;
    this.tvBack = tvBack;
    this.tvSum = tvSum;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvUpper = tvUpper;
  }

  /**
   * Setting mResId directly would skip the dirty mark, and the views would not update until some
   * other change forced a rebind.
   */
  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  /**
   * Setting a new view model makes the subclass re-read and re-observe both of its LiveData fields
   * on the next rebind.
   */
  public abstract void setViewModel(@Nullable BankVM viewModel);

  @Nullable
  public BankVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view.
    return ViewDataBinding.<FragmentBankBinding>inflateInternal(inflater, R.layout.fragment_bank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached view with no parent layout parameters.
    return ViewDataBinding.<FragmentBankBinding>inflateInternal(inflater, R.layout.fragment_bank, null, false, component);
  }

  public static FragmentBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentBankBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is matched against the fragment_bank layout id and the result is cast to this type.
    return (FragmentBankBinding)bind(component, view, R.layout.fragment_bank);
  }
}

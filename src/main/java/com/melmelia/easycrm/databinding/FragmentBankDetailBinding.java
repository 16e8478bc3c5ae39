/*
 * Gives typed access to the views of the fragment_bank_detail layout and holds its two binding
 * variables: a colour resource id and a BankDetailVM. The setters for both variables are abstract,
 * so every change goes through a subclass that can record the change and rebind, while the getters
 * only return the stored field. The views include a TimeSelectView and three TextViews, which the
 * subclass fills with totals. Instances come from the inflate overloads or from bind on a view
 * already inflated from that layout. The overloads without a component argument pass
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
import com.melmelia.easycrm.ui.report.bank.BankDetailVM;
import com.melmelia.easycrm.view.TimeSelectView;

public abstract class FragmentBankDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView;

  /**
   * Only exposed here; no binding expression in the subclass reads or writes it.
   */
  @NonNull
  public final TimeSelectView tsv;

  @NonNull
  public final TextView tvBack;

  /**
   * The subclass sets this from the view model's inTotal text.
   */
  @NonNull
  public final TextView tvIn;

  /**
   * The subclass sets this from the view model's payTotal text.
   */
  @NonNull
  public final TextView tvOut;

  /**
   * The subclass sets this from the view model's total text.
   */
  @NonNull
  public final TextView tvTotal;

  /**
   * The subclass passes this to the swipe-refresh colour scheme; a null is unboxed to 0 when
   * bound.
   */
  @Bindable
  protected Integer mResId;

  /**
   * The subclass reads four LiveData fields from this object and sends refresh swipes to it; it
   * may be null.
   */
  @Bindable
  protected BankDetailVM mViewModel;

  protected FragmentBankDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTitle, RecyclerView rv, TextView textView, TimeSelectView tsv,
      TextView tvBack, TextView tvIn, TextView tvOut, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.textView = textView;
    this.tsv = tsv;
    this.tvBack = tvBack;
    this.tvIn = tvIn;
    this.tvOut = tvOut;
    this.tvTotal = tvTotal;
  }

  /**
   * Setting mResId directly would skip the dirty mark, so the colours would stay stale until some
   * other change forced a rebind.
   */
  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  /**
   * A new view model makes the subclass re-read and re-observe all four of its LiveData fields.
   */
  public abstract void setViewModel(@Nullable BankDetailVM viewModel);

  @Nullable
  public BankDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned view.
    return ViewDataBinding.<FragmentBankDetailBinding>inflateInternal(inflater, R.layout.fragment_bank_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached view.
    return ViewDataBinding.<FragmentBankDetailBinding>inflateInternal(inflater, R.layout.fragment_bank_detail, null, false, component);
  }

  public static FragmentBankDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentBankDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is matched against the fragment_bank_detail layout id and the result is cast to
    // this type.
    return (FragmentBankDetailBinding)bind(component, view, R.layout.fragment_bank_detail);
  }
}

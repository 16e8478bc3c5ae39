/*
 * Declares the typed binding for R.layout.fragment_receivable_and_payable_detail, which holds two
 * bindable values, a resource Integer and a ReceivableAndPayableDetailVM, and no view fields, so
 * views are reached only through the root. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. When no
 * component is given, DataBindingUtil's default component is passed. The subclass supplies the
 * setters, which store the value and schedule a rebind.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.report.receive.ReceivableAndPayableDetailVM;
import java.lang.Integer;

public abstract class FragmentReceivableAndPayableDetailBinding extends ViewDataBinding {
  /**
   * Returned by getResId and written by the subclass's setResId, which also sets dirty bit 0x1.
   */
  @Bindable
  protected Integer mResId;

  /**
   * Returned by getViewModel and written by setViewModel in the subclass, which sets dirty bit
   * 0x2.
   */
  @Bindable
  protected ReceivableAndPayableDetailVM mViewModel;

  protected FragmentReceivableAndPayableDetailBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * FragmentReceivableAndPayableDetailBindingImpl stores the value, marks it dirty, fires property
   * change 3 and requests a rebind. A null value is accepted.
   */
  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  public abstract void setViewModel(@Nullable ReceivableAndPayableDetailVM viewModel);

  @Nullable
  public ReceivableAndPayableDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReceivableAndPayableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component held by DataBindingUtil, which is null unless the app has set a default
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceivableAndPayableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentReceivableAndPayableDetailBinding>inflateInternal(inflater, R.layout.fragment_receivable_and_payable_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReceivableAndPayableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReceivableAndPayableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the view comes back detached and without parent layout
    // params, and the caller must place it.
    return ViewDataBinding.<FragmentReceivableAndPayableDetailBinding>inflateInternal(inflater, R.layout.fragment_receivable_and_payable_detail, null, false, component);
  }

  public static FragmentReceivableAndPayableDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReceivableAndPayableDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout; the cast depends on bind building this class for
    // that layout id.
    return (FragmentReceivableAndPayableDetailBinding)bind(component, view, R.layout.fragment_receivable_and_payable_detail);
  }
}

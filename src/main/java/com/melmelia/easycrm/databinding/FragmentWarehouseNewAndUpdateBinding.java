/*
 * Declares the binding for the fragment_warehouse_new_and_update layout. It holds final references
 * to a remark EditText, two TextViewAndEditText views, four TextViews and one bindable view model.
 * The inflate and bind factories end in ViewDataBinding.inflateInternal or the protected bind with
 * that layout id. They return the concrete subclass, which implements setViewModel.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.warehouse.WarehouseNewAndUpdateVM;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentWarehouseNewAndUpdateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextViewAndEditText teName;

  @NonNull
  public final TextViewAndEditText teNum;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigned only through the subclass setter and null until then. getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected WarehouseNewAndUpdateVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for this layout.
   */
  protected FragmentWarehouseNewAndUpdateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etRemark, TextViewAndEditText teName,
      TextViewAndEditText teNum, TextView tvBack, TextView tvGetCode, TextView tvSave,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemark = etRemark;
    this.teName = teName;
    this.teNum = teNum;
    this.tvBack = tvBack;
    this.tvGetCode = tvGetCode;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation in this package only stores the reference; it requests no rebind.
   */
  public abstract void setViewModel(@Nullable WarehouseNewAndUpdateVM viewModel);

  @Nullable
  public WarehouseNewAndUpdateVM getViewModel() {
    return mViewModel;
  }

  /**
   * Default binding component. The result is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentWarehouseNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_warehouse_new_and_update, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentWarehouseNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what is inflated. The generic cast assumes the binding created for
    // that layout is this class.
    return ViewDataBinding.<FragmentWarehouseNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_warehouse_new_and_update, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment.
   */
  @NonNull
  public static FragmentWarehouseNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_warehouse_new_and_update, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentWarehouseNewAndUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWarehouseNewAndUpdateBinding>inflateInternal(inflater, R.layout.fragment_warehouse_new_and_update, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  public static FragmentWarehouseNewAndUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWarehouseNewAndUpdateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentWarehouseNewAndUpdateBinding)bind(component, view, R.layout.fragment_warehouse_new_and_update);
  }
}

/*
 * Declares two bindable variables, an Integer resId and a CommodityUnitPriceSettingVM. Their
 * getters are here and their setters are left to the concrete subclass. The class also provides
 * static inflate and bind entry points for fragment_commodity_unit_price_setting. The layout
 * exposes no id-mapped view fields, so the constructor passes only the component, the root and the
 * local field count to ViewDataBinding.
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
import com.melmelia.easycrm.ui.commodity.update.CommodityUnitPriceSettingVM;
import java.lang.Integer;

public abstract class FragmentCommodityUnitPriceSettingBinding extends ViewDataBinding {
  @Bindable
  protected Integer mResId;

  @Bindable
  protected CommodityUnitPriceSettingVM mViewModel;

  /**
   * Takes no view arguments, because none of the layout's views are exposed as fields.
   */
  protected FragmentCommodityUnitPriceSettingBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value, sets its own dirty bit and requests a rebind.
   */
  public abstract void setResId(@Nullable Integer resId);

  /**
   * Returns the last value set, or null if no setter has run yet.
   */
  @Nullable
  public Integer getResId() {
    return mResId;
  }

  public abstract void setViewModel(@Nullable CommodityUnitPriceSettingVM viewModel);

  @Nullable
  public CommodityUnitPriceSettingVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCommodityUnitPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommodityUnitPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate overload lands here or in the two-argument form below, and both pass
    // R.layout.fragment_commodity_unit_price_setting.
    return ViewDataBinding.<FragmentCommodityUnitPriceSettingBinding>inflateInternal(inflater, R.layout.fragment_commodity_unit_price_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommodityUnitPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommodityUnitPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommodityUnitPriceSettingBinding>inflateInternal(inflater, R.layout.fragment_commodity_unit_price_setting, null, false, component);
  }

  public static FragmentCommodityUnitPriceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommodityUnitPriceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommodityUnitPriceSettingBinding)bind(component, view, R.layout.fragment_commodity_unit_price_setting);
  }
}

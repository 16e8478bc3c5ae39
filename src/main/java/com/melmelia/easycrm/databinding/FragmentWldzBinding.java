/*
 * Declares the binding for the fragment_wldz layout, which has no bindable variables. It only
 * exposes final references to a BLLinearLayout, a RelativeLayout, three TextViewAndEditText views,
 * a TimeSelectView and two TextViews. The inflate and bind factories end in
 * ViewDataBinding.inflateInternal or the protected bind with the fragment_wldz layout id, and they
 * return the concrete subclass.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TextViewAndEditText;
import com.melmelia.easycrm.view.TimeSelectView;
import com.noober.background.view.BLLinearLayout;

public abstract class FragmentWldzBinding extends ViewDataBinding {
  @NonNull
  public final BLLinearLayout llQuery;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextViewAndEditText teBType;

  @NonNull
  public final TextViewAndEditText teEType;

  @NonNull
  public final TextViewAndEditText teOrderType;

  @NonNull
  public final TimeSelectView tsv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only subclasses call this, with views already located in the inflated hierarchy.
   */
  protected FragmentWldzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLLinearLayout llQuery, RelativeLayout rlTitle, TextViewAndEditText teBType,
      TextViewAndEditText teEType, TextViewAndEditText teOrderType, TimeSelectView tsv,
      TextView tvBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llQuery = llQuery;
    this.rlTitle = rlTitle;
    this.teBType = teBType;
    this.teEType = teEType;
    this.teOrderType = teOrderType;
    this.tsv = tsv;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  /**
   * Default binding component. attachToRoot decides whether the result is added to root.
   */
  @NonNull
  public static FragmentWldzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_wldz, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentWldzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic cast assumes the binding created for fragment_wldz is this class.
    return ViewDataBinding.<FragmentWldzBinding>inflateInternal(inflater, R.layout.fragment_wldz, root, attachToRoot, component);
  }

  /**
   * No parent, so nothing is attached.
   */
  @NonNull
  public static FragmentWldzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_wldz, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentWldzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWldzBinding>inflateInternal(inflater, R.layout.fragment_wldz, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_wldz, using the default binding component.
   */
  public static FragmentWldzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWldzBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWldzBinding)bind(component, view, R.layout.fragment_wldz);
  }
}

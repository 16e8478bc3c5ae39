/*
 * Declares typed handles for the price track layout's views, among them a query row and two
 * combined text-and-edit fields, along with static factories that inflate fragment_price_track or
 * wrap a view that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component on to inflateInternal or the base bind. The concrete subclass passes the views
 * to the protected constructor, which assigns each final field once. No variables are declared.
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
import com.noober.background.view.BLLinearLayout;

public abstract class FragmentPriceTrackBinding extends ViewDataBinding {
  @NonNull
  public final BLLinearLayout llQuery;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextViewAndEditText teBType;

  @NonNull
  public final TextViewAndEditText tePType;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass must pass the views in this order; teBType and tePType share a type, so swapping
   * them would compile.
   */
  protected FragmentPriceTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BLLinearLayout llQuery, RelativeLayout rlTitle, TextViewAndEditText teBType,
      TextViewAndEditText tePType, TextView tvBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llQuery = llQuery;
    this.rlTitle = rlTitle;
    this.teBType = teBType;
    this.tePType = tePType;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentPriceTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root or root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPriceTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding class, which is returned typed as this class.
    return ViewDataBinding.<FragmentPriceTrackBinding>inflateInternal(inflater, R.layout.fragment_price_track, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPriceTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPriceTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPriceTrackBinding>inflateInternal(inflater, R.layout.fragment_price_track, null, false, component);
  }

  /**
   * For a view that was already inflated without binding.
   */
  public static FragmentPriceTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPriceTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_price_track.
    return (FragmentPriceTrackBinding)bind(component, view, R.layout.fragment_price_track);
  }
}

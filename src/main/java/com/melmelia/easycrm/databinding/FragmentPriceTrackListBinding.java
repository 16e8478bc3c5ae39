/*
 * Holds the views of the price track list layout (a LinearLayout, a SmartRefreshLayout, a
 * RecyclerView and a TextView) as final fields, and supplies static ways to inflate that layout or
 * bind an existing view. All overloads reach ViewDataBinding with
 * R.layout.fragment_price_track_list. The overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melmelia.easycrm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentPriceTrackListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  /**
   * Assigns each field once; the subclass passes the views in exactly this parameter order.
   */
  protected FragmentPriceTrackListBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout llNoData,
      SmartRefreshLayout refreshLayout,
      RecyclerView rv,
      TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvBack = tvBack;
  }

  @NonNull
  public static FragmentPriceTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPriceTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree is added to root; otherwise root only provides layout
    // params.
    return ViewDataBinding.<FragmentPriceTrackListBinding>inflateInternal(inflater, R.layout.fragment_price_track_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPriceTrackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPriceTrackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attach, leaving placement to the caller.
    return ViewDataBinding.<FragmentPriceTrackListBinding>inflateInternal(inflater, R.layout.fragment_price_track_list, null, false, component);
  }

  public static FragmentPriceTrackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPriceTrackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, which is why the cast to this type holds.
    return (FragmentPriceTrackListBinding)bind(component, view, R.layout.fragment_price_track_list);
  }
}

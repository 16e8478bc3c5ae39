/*
 * Gives code typed access to the eight named views of the product return statistics layout, held
 * as public final fields. Here the list is a SwipeRecyclerView and the refresh container is a
 * SmartRefreshLayout named refreshLayout. Static inflate and bind factories either inflate the
 * layout or attach to an already inflated root. The short overloads fill in DataBindingUtil's
 * default component before reaching a ViewDataBinding helper called with this layout's resource
 * id.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentProductReturnStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Declared as SwipeRecyclerView rather than RecyclerView, so its swipe-specific calls are
   * available without a cast.
   */
  @NonNull
  public final SwipeRecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUp;

  /**
   * Views are given in field order, which a subclass fills from its slot array. _localFieldCount
   * is the number of observed fields and is passed to the superclass before any field is set.
   */
  protected FragmentProductReturnStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNoData, SmartRefreshLayout refreshLayout,
      RelativeLayout rlTitle, SwipeRecyclerView rv, TextView tvBack, TextView tvFilter,
      TextView tvTitle, TextView tvUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNoData = ivNoData;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
  }

  @NonNull
  public static FragmentProductReturnStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. When attachToRoot is true the inflated view joins root;
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductReturnStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id here selects which concrete binding inflateInternal returns.
    return ViewDataBinding.<FragmentProductReturnStatisticsBinding>inflateInternal(inflater, R.layout.fragment_product_return_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductReturnStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the caller attaches the returned view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductReturnStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false give a detached view without parent layout parameters.
    return ViewDataBinding.<FragmentProductReturnStatisticsBinding>inflateInternal(inflater, R.layout.fragment_product_return_statistics, null, false, component);
  }

  public static FragmentProductReturnStatisticsBinding bind(@NonNull View view) {
    // The view should be this layout's root, and the default component is added.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductReturnStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding returned by the superclass is cast to this type.
    return (FragmentProductReturnStatisticsBinding)bind(component, view, R.layout.fragment_product_return_statistics);
  }
}

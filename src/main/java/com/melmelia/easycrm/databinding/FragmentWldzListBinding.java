/*
 * Gives typed access to the views of the fragment_wldz_list layout through final fields that are
 * set once in the protected constructor. A caller gets an instance from inflate, which builds the
 * layout from XML, or from bind, which wraps a view tree already inflated from that layout. The
 * non-deprecated overloads only add DataBindingUtil's default component and forward to the
 * deprecated ones, which do the work.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWldzListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBalanceYs;

  @NonNull
  public final TextView tvBeforeYsTotal;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a subclass can call this. _bindingComponent and _localFieldCount pass straight to
   * ViewDataBinding, and the nine views are stored as given, with no null check here.
   */
  protected FragmentWldzListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoData, SmartRefreshLayout refreshLayout, RelativeLayout rlTitle,
      RecyclerView rv, TextView tvBack, TextView tvBalanceYs, TextView tvBeforeYsTotal,
      TextView tvShare, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoData = llNoData;
    this.refreshLayout = refreshLayout;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvBalanceYs = tvBalanceYs;
    this.tvBeforeYsTotal = tvBeforeYsTotal;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentWldzListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWldzListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWldzListBinding>inflateInternal(inflater, R.layout.fragment_wldz_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWldzListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWldzListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root unattached and without parent layout
    // parameters, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentWldzListBinding>inflateInternal(inflater, R.layout.fragment_wldz_list, null, false, component);
  }

  public static FragmentWldzListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWldzListBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for view belongs to another layout's class.
    return (FragmentWldzListBinding)bind(component, view, R.layout.fragment_wldz_list);
  }
}

/*
 * Holds ten final view references of R.layout.fragment_unsettled_order, among them a
 * SearchEditText, a RecyclerView, a SmartRefreshLayout and several TextViews, all assigned once in
 * the protected constructor. The static inflate overloads create the tree through
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps an already inflated view.
 * Overloads without a component pass DataBindingUtil's default one.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.melmelia.easycrm.view.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melmelia.easycrm.R;

/**
 * Views of the fragment_unsettled_order layout (SelectUnsettledOrderFragment). No bound variables.
 */
public abstract class FragmentUnsettledOrderBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  /**
   * Typed TextView; the subclass fills it from slot 2 with a TextView cast.
   */
  @NonNull
  public final TextView llEmpty;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvAccountTotal;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBalanceTotal;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters follow the field order, and the subclass passes slots 1 to 10 in the same
   * order. Six of them are TextView, so swapping any two would compile and cast without error.
   */
  protected FragmentUnsettledOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEditText etSearch, TextView llEmpty, RelativeLayout rlTitle, RecyclerView rv, SmartRefreshLayout srl, TextView tvAccountTotal, TextView tvBack, TextView tvBalanceTotal, TextView tvSure, TextView tvTitle) {
    // The subclass passes 0 local fields, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llEmpty = llEmpty;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.srl = srl;
    this.tvAccountTotal = tvAccountTotal;
    this.tvBack = tvBack;
    this.tvBalanceTotal = tvBalanceTotal;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentUnsettledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnsettledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only contributes layout params.
    return ViewDataBinding.<FragmentUnsettledOrderBinding>inflateInternal(inflater, R.layout.fragment_unsettled_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnsettledOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnsettledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the detached root to a hierarchy.
    return ViewDataBinding.<FragmentUnsettledOrderBinding>inflateInternal(inflater, R.layout.fragment_unsettled_order, null, false, component);
  }

  public static FragmentUnsettledOrderBinding bind(@NonNull View view) {
    // The view must be the root of fragment_unsettled_order.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnsettledOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind returning this class for this layout id.
    return (FragmentUnsettledOrderBinding)bind(component, view, R.layout.fragment_unsettled_order);
  }
}

/*
 * Holds six final view references from R.layout.fragment_unit_purchase_detail, set once by the
 * protected constructor, and has no bindable variables. The static inflate overloads build the
 * view tree through ViewDataBinding.inflateInternal with this layout id. bind wraps a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmelia.easycrm.R;

/**
 * Typed view holder for fragment_unit_purchase_detail. Fields are views of that layout, in alphabetical order.
 */
public abstract class FragmentUnitPurchaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView tvDate;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Arguments arrive in field order, and FragmentUnitPurchaseDetailBindingImpl fills them from
   * slots 1 to 6. tvBack, tvDate and tvTitle are all TextView, so swapping two of them would still
   * compile and cast.
   */
  protected FragmentUnitPurchaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llEmpty, androidx.recyclerview.widget.RecyclerView rv, com.scwang.smart.refresh.layout.SmartRefreshLayout srl, android.widget.TextView tvBack, android.widget.TextView tvDate, android.widget.TextView tvTitle) {
    // The subclass passes 0 local fields, so no observable objects are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.srl = srl;
    this.tvBack = tvBack;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentUnitPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnitPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentUnitPurchaseDetailBinding>inflateInternal(inflater, R.layout.fragment_unit_purchase_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnitPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnitPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached and has no parent layout params until the caller adds it.
    return ViewDataBinding.<FragmentUnitPurchaseDetailBinding>inflateInternal(inflater, R.layout.fragment_unit_purchase_detail, null, false, component);
  }

  public static FragmentUnitPurchaseDetailBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of fragment_unit_purchase_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnitPurchaseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on bind producing this class for this layout id.
    return (FragmentUnitPurchaseDetailBinding)bind(component, view, R.layout.fragment_unit_purchase_detail);
  }
}

/*
 * Declares the view fields of the fragment_commodity_select layout and the static entry points
 * that create a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_commodity_select. The non-deprecated overloads first fetch
 * DataBindingUtil.getDefaultComponent(), and bind does the same for a view that is already
 * inflated. A concrete subclass supplies the views through the protected constructor.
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
 * Typed view holder for fragment_commodity_select. Fields are views of that layout, in alphabetical order.
 */
public abstract class FragmentCommoditySelectBinding extends ViewDataBinding {
  @NonNull
  public final com.melmelia.easycrm.view.SearchEditText etSearch;

  @NonNull
  public final android.widget.LinearLayout llEmpty;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvUp;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding. The seven views are stored as given,
   * so a subclass must pass them in this parameter order.
   */
  protected FragmentCommoditySelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.melmelia.easycrm.view.SearchEditText etSearch, android.widget.LinearLayout llEmpty, androidx.recyclerview.widget.RecyclerView rv, com.scwang.smart.refresh.layout.SmartRefreshLayout srl, android.widget.TextView tvBack, android.widget.TextView tvTitle, android.widget.TextView tvUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.srl = srl;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.tvUp = tvUp;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated layout is added to root; the binding
   * is returned either way.
   */
  @NonNull
  public static FragmentCommoditySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommoditySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommoditySelectBinding>inflateInternal(inflater, R.layout.fragment_commodity_select, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a parent
   * ViewGroup.
   */
  @NonNull
  public static FragmentCommoditySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommoditySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommoditySelectBinding>inflateInternal(inflater, R.layout.fragment_commodity_select, null, false, component);
  }

  /**
   * Binds to a view already inflated from fragment_commodity_select, using the default component.
   */
  public static FragmentCommoditySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommoditySelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The overload below returns the base type, so its result is cast to this class.
    return (FragmentCommoditySelectBinding)bind(component, view, R.layout.fragment_commodity_select);
  }
}

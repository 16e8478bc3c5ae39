/*
 * Declares the binding for the fragment_commodity_parent_list layout: seven public final view
 * references plus two bindable variables, a resource id and a CommodityParentListViewModel.
 * Getters read the stored values directly, while the setters are abstract so a concrete subclass
 * can store a value and also schedule the view updates. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and the bind overloads wrap a view
 * already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.commodity.parent.CommodityParentListViewModel;
import com.melmelia.easycrm.view.SearchEditText;

public abstract class FragmentCommodityParentListBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvUpper;

  /**
   * Resource id kept as a boxed Integer, so null is a legal value and getResId returns it
   * unchanged.
   */
  @Bindable
  protected Integer mResId;

  @Bindable
  protected CommodityParentListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; each view argument is
   * stored as given in the matching final field.
   */
  protected FragmentCommodityParentListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SearchEditText etSearch, ImageView ivAdd, RelativeLayout rlTitle,
      RecyclerView rv, TextView textView, TextView tvBack, TextView tvUpper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivAdd = ivAdd;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.textView = textView;
    this.tvBack = tvBack;
    this.tvUpper = tvUpper;
  }

  public Integer getResId() {
    return mResId;
  }

  public CommodityParentListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract because storing the value alone would not refresh the views; the concrete binding
   * also marks it dirty and requests a rebind.
   */
  public abstract void setResId(Integer resId);

  public abstract void setViewModel(CommodityParentListViewModel viewModel);

  @NonNull
  public static FragmentCommodityParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommodityParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All other inflate overloads reach this call or its parentless twin below, so the layout id
    // appears only in these two places per direction.
    return ViewDataBinding.<FragmentCommodityParentListBinding>inflateInternal(inflater, R.layout.fragment_commodity_parent_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommodityParentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommodityParentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned binding's root view has no parent yet
    // and the caller must add it to a container.
    return ViewDataBinding.<FragmentCommodityParentListBinding>inflateInternal(inflater, R.layout.fragment_commodity_parent_list, null, false, component);
  }

  public static FragmentCommodityParentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommodityParentListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout, then casts the
    // result to this type.
    return (FragmentCommodityParentListBinding)bind(component, view, R.layout.fragment_commodity_parent_list);
  }
}

/*
 * Declares the binding for the fragment_select layout. It exposes public references to ten views
 * and two bindable variables, resId and viewModel, whose setters a subclass must supply. Static
 * factories either inflate the layout or bind an already inflated view. Each factory without a
 * component argument forwards to the overload that takes one, passing the default component.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.create.select.SelectVM;
import com.melmelia.easycrm.view.SearchEditText;

public abstract class FragmentSelectBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpper;

  /**
   * Bindable holders read back by the getters; they stay null until a setter or setVariable stores
   * a value.
   */
  @Bindable
  protected Integer mResId;

  @Bindable
  protected SelectVM mViewModel;

  /**
   * _localFieldCount sets how many observable slots the subclass tracks; the views arrive already
   * cast from the subclass's binding array, in this parameter order.
   */
  protected FragmentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEditText etSearch, RelativeLayout rlBottom, RelativeLayout rlTitle, RecyclerView rv,
      TextView tvBack, TextView tvNew, TextView tvNum, TextView tvSure, TextView tvTitle,
      TextView tvUpper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rlBottom = rlBottom;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvNew = tvNew;
    this.tvNum = tvNum;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvUpper = tvUpper;
  }

  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  public abstract void setViewModel(@Nullable SelectVM viewModel);

  @Nullable
  public SelectVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it; with true the view becomes a child of root.
    return ViewDataBinding.<FragmentSelectBinding>inflateInternal(inflater, R.layout.fragment_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentSelectBinding>inflateInternal(inflater, R.layout.fragment_select, null, false, component);
  }

  public static FragmentSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding around a view already inflated from fragment_select instead of inflating a
    // new one.
    return (FragmentSelectBinding)bind(component, view, R.layout.fragment_select);
  }
}

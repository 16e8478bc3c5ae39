/*
 * Gives callers typed, final references to ten views of the fragment_business_condition_detail
 * layout, among them a RecyclerView inside a SwipeRefreshLayout, a TimeSelectView and an
 * empty-state image. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and every bind overload ends in ViewDataBinding.bind, so no caller looks views up by
 * id. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * fields are assigned once in the constructor, so a binding stays tied to the one view tree it was
 * built for.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TimeSelectView;

public abstract class FragmentBusinessConditionDetailBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TimeSelectView tsv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  protected FragmentBusinessConditionDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bg, ImageView ivNoData, RelativeLayout rlTitle, RecyclerView rv,
      SwipeRefreshLayout srl, TimeSelectView tsv, TextView tvBack, TextView tvName, TextView tvTitle,
      TextView tvTotal) {
    // The superclass keeps the component and root view; the local field count sizes its table of
    // observed fields, so it must match what the concrete subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.ivNoData = ivNoData;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.srl = srl;
    this.tsv = tsv;
    this.tvBack = tvBack;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static FragmentBusinessConditionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last given to DataBindingUtil.setDefaultComponent, or
    // null if nothing was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBusinessConditionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, parenting it to root only when attachToRoot is true, and returns the
    // binding created for the new view tree.
    return ViewDataBinding.<FragmentBusinessConditionDetailBinding>inflateInternal(inflater, R.layout.fragment_business_condition_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBusinessConditionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBusinessConditionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the layout's root params are not resolved against any container, and the
    // view comes back detached.
    return ViewDataBinding.<FragmentBusinessConditionDetailBinding>inflateInternal(inflater, R.layout.fragment_business_condition_detail, null, false, component);
  }

  public static FragmentBusinessConditionDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBusinessConditionDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Meant for a view already inflated from this layout; the binding is found by the layout id
    // and narrowed to this type.
    return (FragmentBusinessConditionDetailBinding)bind(component, view, R.layout.fragment_business_condition_detail);
  }
}

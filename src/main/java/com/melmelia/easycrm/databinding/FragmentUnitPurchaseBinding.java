/*
 * Holds typed references to the fourteen views of the fragment_unit_purchase layout, with the
 * factory methods that create the binding. Unlike the two stock bindings beside it, it declares no
 * bindable variables and no setters, so callers work with the views only through the public
 * fields. inflate builds a new view tree from the layout, while bind wraps a tree that already
 * exists; both hand the layout id to ViewDataBinding, which returns the binding instance.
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

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.SwitchMultiButton;
import com.melmelia.easycrm.view.TimeSelectView;
import com.melmelia.easycrm.view.filter.FilterView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentUnitPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final FilterView filterView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  /**
   * smb and smbAmount are separate SwitchMultiButton instances; each must be set up on its own.
   */
  @NonNull
  public final SwitchMultiButton smb;

  @NonNull
  public final SwitchMultiButton smbAmount;

  /**
   * A SmartRefreshLayout exposed as a plain field; unlike the stock screens' refresh containers,
   * nothing here binds its refreshing state.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TimeSelectView tsv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUp;

  /**
   * The fourteen view arguments arrive in alphabetical order of their field names, and each is
   * stored once in a final field.
   */
  protected FragmentUnitPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterView filterView, ImageView ivNoData, RelativeLayout rlTitle,
      RecyclerView rv, SwitchMultiButton smb, SwitchMultiButton smbAmount, SmartRefreshLayout srl,
      TimeSelectView tsv, TextView tvBack, TextView tvFilter, TextView tvNum, TextView tvTitle,
      TextView tvTotal, TextView tvUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterView = filterView;
    this.ivNoData = ivNoData;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.smb = smb;
    this.smbAmount = smbAmount;
    this.srl = srl;
    this.tsv = tsv;
    this.tvBack = tvBack;
    this.tvFilter = tvFilter;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
    this.tvUp = tvUp;
  }

  @NonNull
  public static FragmentUnitPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnitPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; the layout id passed here decides
    // which binding class is built.
    return ViewDataBinding.<FragmentUnitPurchaseBinding>inflateInternal(inflater, R.layout.fragment_unit_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUnitPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUnitPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the tree stays detached until the caller adds it.
    return ViewDataBinding.<FragmentUnitPurchaseBinding>inflateInternal(inflater, R.layout.fragment_unit_purchase, null, false, component);
  }

  public static FragmentUnitPurchaseBinding bind(@NonNull View view) {
    // Wraps an already inflated tree and does not inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnitPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_unit_purchase.
    return (FragmentUnitPurchaseBinding)bind(component, view, R.layout.fragment_unit_purchase);
  }
}

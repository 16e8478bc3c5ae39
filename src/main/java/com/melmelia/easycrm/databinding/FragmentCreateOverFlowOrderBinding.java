/*
 * Exposes the twelve views of the fragment_create_over_flow_order layout as typed final fields: an
 * empty-state ConstraintLayout, a refresh ImageView, a header LinearLayout, a RecyclerView and
 * eight TextViews. No binding variable is declared, so there is no view model to set or read. The
 * inflate methods create the tree from that layout, the bind methods wrap a tree that already
 * exists, and both reach the protected constructor through ViewDataBinding.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melmelia.easycrm.R;

public abstract class FragmentCreateOverFlowOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmptyView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvNumTotal;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTotal;

  @NonNull
  public final TextView tvWareHouseKType;

  protected FragmentCreateOverFlowOrderBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ConstraintLayout clEmptyView,
      ImageView ivRefresh,
      LinearLayout llHeader,
      RecyclerView rv,
      TextView tvBack,
      TextView tvDraft,
      TextView tvGz,
      TextView tvNumTotal,
      TextView tvOrderNum,
      TextView tvTitle,
      TextView tvTypeTotal,
      TextView tvWareHouseKType) {
    // _localFieldCount reserves observable slots in the base class before the view fields are
    // filled.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored as given, and the fields are final, so they stay fixed for the life of
    // the binding.
    this.clEmptyView = clEmptyView;
    this.ivRefresh = ivRefresh;
    this.llHeader = llHeader;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvDraft = tvDraft;
    this.tvGz = tvGz;
    this.tvNumTotal = tvNumTotal;
    this.tvOrderNum = tvOrderNum;
    this.tvTitle = tvTitle;
    this.tvTypeTotal = tvTypeTotal;
    this.tvWareHouseKType = tvWareHouseKType;
  }

  @NonNull
  public static FragmentCreateOverFlowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateOverFlowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params, and the caller must add the returned
    // root view itself.
    return ViewDataBinding.<FragmentCreateOverFlowOrderBinding>inflateInternal(inflater, R.layout.fragment_create_over_flow_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateOverFlowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateOverFlowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<FragmentCreateOverFlowOrderBinding>inflateInternal(inflater, R.layout.fragment_create_over_flow_order, null, false, component);
  }

  public static FragmentCreateOverFlowOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateOverFlowOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_create_over_flow_order tree.
    return (FragmentCreateOverFlowOrderBinding)bind(component, view, R.layout.fragment_create_over_flow_order);
  }
}

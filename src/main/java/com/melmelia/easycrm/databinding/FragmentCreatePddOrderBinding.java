/*
 * Exposes the thirteen views of the fragment_create_pdd_order layout as typed final fields. Two of
 * them, tvDate and tvETypeName, are TextViewAndEditText. The others are an empty-state
 * ConstraintLayout, a refresh ImageView, a header LinearLayout, a RecyclerView and seven
 * TextViews. No binding variable is declared. The inflate methods build the tree from the layout,
 * the bind methods wrap an existing tree, and both reach the protected constructor through
 * ViewDataBinding.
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
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentCreatePddOrderBinding extends ViewDataBinding {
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
  public final TextViewAndEditText tvDate;

  @NonNull
  public final TextViewAndEditText tvETypeName;

  @NonNull
  public final TextView tvNumTotal;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTotal;

  @NonNull
  public final TextView tvWareHouseKType;

  protected FragmentCreatePddOrderBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ConstraintLayout clEmptyView,
      ImageView ivRefresh,
      LinearLayout llHeader,
      RecyclerView rv,
      TextView tvBack,
      TextViewAndEditText tvDate,
      TextViewAndEditText tvETypeName,
      TextView tvNumTotal,
      TextView tvOrderNum,
      TextView tvSure,
      TextView tvTitle,
      TextView tvTypeTotal,
      TextView tvWareHouseKType) {
    // The base class sets up the root and the observable slots first; the view fields are assigned
    // afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are taken as passed, with no checks, and each is kept in a final field for the
    // binding's lifetime.
    this.clEmptyView = clEmptyView;
    this.ivRefresh = ivRefresh;
    this.llHeader = llHeader;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvDate = tvDate;
    this.tvETypeName = tvETypeName;
    this.tvNumTotal = tvNumTotal;
    this.tvOrderNum = tvOrderNum;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvTypeTotal = tvTypeTotal;
    this.tvWareHouseKType = tvWareHouseKType;
  }

  @NonNull
  public static FragmentCreatePddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, which is null unless one has been set for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatePddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root, or root only provides
    // layout params.
    return ViewDataBinding.<FragmentCreatePddOrderBinding>inflateInternal(inflater, R.layout.fragment_create_pdd_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreatePddOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreatePddOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent means the root's layout params are not computed from a container.
    return ViewDataBinding.<FragmentCreatePddOrderBinding>inflateInternal(inflater, R.layout.fragment_create_pdd_order, null, false, component);
  }

  public static FragmentCreatePddOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreatePddOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only when view is the root of a tree inflated from fragment_create_pdd_order.
    return (FragmentCreatePddOrderBinding)bind(component, view, R.layout.fragment_create_pdd_order);
  }
}

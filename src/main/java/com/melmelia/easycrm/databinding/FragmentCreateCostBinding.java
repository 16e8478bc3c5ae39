/*
 * Exposes the views of the fragment_create_cost layout as typed final fields, and holds a
 * CreateCostOrderVM for the layout to bind against. The inflate methods build a new view tree from
 * that layout, and the bind methods wrap a tree that is already inflated. Both routes go through
 * ViewDataBinding, which creates the concrete subclass and passes each located view into the
 * protected constructor. Subclasses implement setViewModel, so storing the model and scheduling a
 * refresh happen there; getViewModel only reads the shared field.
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
import com.coorchice.library.SuperTextView;
import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.create.pay.CreateCostOrderVM;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentCreateCostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCostRefresh;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextViewAndEditText teCostCustom;

  @NonNull
  public final TextView tvCostNum;

  @NonNull
  public final SuperTextView tvCostSelect;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvNumTotal;

  @NonNull
  public final TextView tvSure;

  /**
   * Starts as null, is written by the subclass setViewModel and is read back unchanged by
   * getViewModel.
   */
  @Bindable
  protected CreateCostOrderVM mViewModel;

  protected FragmentCreateCostBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView ivCostRefresh,
      RelativeLayout rlBottom,
      RecyclerView rv,
      TextViewAndEditText teCostCustom,
      TextView tvCostNum,
      SuperTextView tvCostSelect,
      TextView tvGz,
      TextView tvNumTitle,
      TextView tvNumTotal,
      TextView tvSure) {
    // _localFieldCount tells the base class how many observable slots to reserve for this layout's
    // expressions.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored as passed in, with no null checks, so the @NonNull contract depends on the
    // caller having found every view.
    this.ivCostRefresh = ivCostRefresh;
    this.rlBottom = rlBottom;
    this.rv = rv;
    this.teCostCustom = teCostCustom;
    this.tvCostNum = tvCostNum;
    this.tvCostSelect = tvCostSelect;
    this.tvGz = tvGz;
    this.tvNumTitle = tvNumTitle;
    this.tvNumTotal = tvNumTotal;
    this.tvSure = tvSure;
  }

  /**
   * The concrete binding implements this, and it accepts null.
   */
  public abstract void setViewModel(@Nullable CreateCostOrderVM viewModel);

  @Nullable
  public CreateCostOrderVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default binding component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<FragmentCreateCostBinding>inflateInternal(inflater, R.layout.fragment_create_cost, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<FragmentCreateCostBinding>inflateInternal(inflater, R.layout.fragment_create_cost, null, false, component);
  }

  public static FragmentCreateCostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateCostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from fragment_create_cost.
    return (FragmentCreateCostBinding)bind(component, view, R.layout.fragment_create_cost);
  }
}

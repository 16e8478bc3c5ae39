/*
 * Holds typed references to the views of the sale order detail layout and ties that layout to an
 * OrderDetailVM and a resource id used by its binding expressions. The inflate methods build the
 * views from R.layout.fragment_sale_order_detail, and the bind methods wrap a root view that has
 * already been inflated. Both routes go through the ViewDataBinding superclass, which creates the
 * concrete binding and passes each view into the constructor. Afterwards, callers supply the view
 * model and resource id through the abstract setters, and the getters read back the fields those
 * setters store.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.orderDetail.OrderDetailVM;

public abstract class FragmentSaleOrderDetailBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group, so one visibility change here applies to all the views it references
   * at once.
   */
  @NonNull
  public final Group gpCustom;

  /**
   * il1 to il4 are nested binding objects, each with its own view fields, rather than plain views.
   */
  @NonNull
  public final MidOrderDetailBinding il1;

  @NonNull
  public final MidOrderDetail2Binding il2;

  @NonNull
  public final MidOrderDetail3Binding il3;

  @NonNull
  public final MidOrderDetail4Binding il4;

  @NonNull
  public final TextView ivMenu;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvSettledOrder;

  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final View space4;

  @NonNull
  public final View spaceSettledOrder;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvCreateTitle;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvCustomTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvHandle;

  @NonNull
  public final TextView tvHandleTitle;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvOutWarehouse;

  @NonNull
  public final TextView tvOutWarehouseTitle;

  @NonNull
  public final TextView tvQtyTitle;

  @NonNull
  public final TextView tvSettledOrderTitle;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvSummaryTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvWarehouse;

  @NonNull
  public final TextView tvWarehouseTitle;

  @Bindable
  protected OrderDetailVM mViewModel;

  /**
   * Boxed Integer rather than int, so "no resource chosen yet" is represented as null.
   */
  @Bindable
  protected Integer mResId;

  protected FragmentSaleOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group gpCustom, MidOrderDetailBinding il1,
      MidOrderDetail2Binding il2, MidOrderDetail3Binding il3,
      MidOrderDetail4Binding il4, TextView ivMenu, ImageView ivStatus,
      RelativeLayout rlTitle, RecyclerView rv, RecyclerView rvSettledOrder, View space1, View space2,
      View space4, View spaceSettledOrder, TextView tvBack, TextView tvComment,
      TextView tvCommentTitle, TextView tvCreate, TextView tvCreateTitle, TextView tvCustom,
      TextView tvCustomTitle, TextView tvDate, TextView tvDateTitle, TextView tvGz, TextView tvHandle,
      TextView tvHandleTitle, TextView tvNum, TextView tvNumTitle, TextView tvOutWarehouse,
      TextView tvOutWarehouseTitle, TextView tvQtyTitle, TextView tvSettledOrderTitle,
      TextView tvSummary, TextView tvSummaryTitle, TextView tvTitle, TextView tvUpdate,
      TextView tvWarehouse, TextView tvWarehouseTitle) {
    // The superclass constructor must run before any field is assigned; _localFieldCount tells it
    // how many observable local fields it has to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.gpCustom = gpCustom;
    this.il1 = il1;
    this.il2 = il2;
    this.il3 = il3;
    this.il4 = il4;
    this.ivMenu = ivMenu;
    this.ivStatus = ivStatus;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.rvSettledOrder = rvSettledOrder;
    this.space1 = space1;
    this.space2 = space2;
    this.space4 = space4;
    this.spaceSettledOrder = spaceSettledOrder;
    this.tvBack = tvBack;
    this.tvComment = tvComment;
    this.tvCommentTitle = tvCommentTitle;
    this.tvCreate = tvCreate;
    this.tvCreateTitle = tvCreateTitle;
    this.tvCustom = tvCustom;
    this.tvCustomTitle = tvCustomTitle;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvGz = tvGz;
    this.tvHandle = tvHandle;
    this.tvHandleTitle = tvHandleTitle;
    this.tvNum = tvNum;
    this.tvNumTitle = tvNumTitle;
    this.tvOutWarehouse = tvOutWarehouse;
    this.tvOutWarehouseTitle = tvOutWarehouseTitle;
    this.tvQtyTitle = tvQtyTitle;
    this.tvSettledOrderTitle = tvSettledOrderTitle;
    this.tvSummary = tvSummary;
    this.tvSummaryTitle = tvSummaryTitle;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
    this.tvWarehouse = tvWarehouse;
    this.tvWarehouseTitle = tvWarehouseTitle;
  }

  /**
   * Abstract, so the subclass decides how the new view model is stored and which bindings are
   * refreshed; getViewModel only returns the stored field.
   */
  public abstract void setViewModel(@Nullable OrderDetailVM viewModel);

  @Nullable
  public OrderDetailVM getViewModel() {
    return mViewModel;
  }

  /**
   * Same pattern as setViewModel: the subclass fills mResId, and getResId reads it back unchanged.
   */
  public abstract void setResId(@Nullable Integer resId);

  @Nullable
  public Integer getResId() {
    return mResId;
  }

  @NonNull
  public static FragmentSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with DataBindingUtil's default component, so callers
    // never pass a component themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view has no parent and
    // the caller must add it to a container.
    return ViewDataBinding.<FragmentSaleOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_sale_order_detail, null, false, component);
  }

  @NonNull
  public static FragmentSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same delegation as the single-argument inflate, but it keeps the caller's parent and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters; the
    // view is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSaleOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_sale_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSaleOrderDetailBinding bind(@NonNull View view) {
    // For views that are already inflated: it wraps the given view instead of inflating a new one,
    // again using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaleOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding, so the cast narrows it to this layout's
    // binding type.
    return (FragmentSaleOrderDetailBinding)bind(component, view, R.layout.fragment_sale_order_detail);
  }
}

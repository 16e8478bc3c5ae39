/*
 * Exposes the views of the fragment_new_create_sale_purchase_return_goods_order layout as final
 * typed fields and offers the static ways to obtain a binding for it. Inflating goes through
 * inflateInternal with this layout's id, and wrapping an existing tree goes through bind with the
 * same id. The deprecated overloads take an explicit binding component, and the others pass
 * DataBindingUtil's default into them. Because every field is final and assigned in the
 * constructor, the subclass must resolve every view before calling it.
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

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TextViewAndEditText;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentNewCreateSalePurchaseReturnGoodsOrderBinding extends ViewDataBinding {
  /**
   * A nested binding for add_product, not a view, so the included layout's views are reached
   * through its own fields.
   */
  @NonNull
  public final AddProductBinding include;

  @NonNull
  public final ImageView ivRefreshOrderNumber;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final SwipeRecyclerView rv;

  @NonNull
  public final TextViewAndEditText tvCustomer;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvGZ;

  @NonNull
  public final TextViewAndEditText tvKType;

  @NonNull
  public final TextView tvNumTotal;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumTitle;

  @NonNull
  public final TextView tvTypeTotal;

  /**
   * Takes views that a subclass has already located. _localFieldCount tells the base class how
   * many observable fields this binding watches.
   */
  protected FragmentNewCreateSalePurchaseReturnGoodsOrderBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AddProductBinding include, ImageView ivRefreshOrderNumber,
      RelativeLayout rlBottom, SwipeRecyclerView rv, TextViewAndEditText tvCustomer,
      TextView tvDraft, TextView tvGZ, TextViewAndEditText tvKType, TextView tvNumTotal,
      TextView tvOrderNum, TextView tvOrderNumTitle, TextView tvTypeTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.ivRefreshOrderNumber = ivRefreshOrderNumber;
    this.rlBottom = rlBottom;
    this.rv = rv;
    this.tvCustomer = tvCustomer;
    this.tvDraft = tvDraft;
    this.tvGZ = tvGZ;
    this.tvKType = tvKType;
    this.tvNumTotal = tvNumTotal;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumTitle = tvOrderNumTitle;
    this.tvTypeTotal = tvTypeTotal;
  }

  @NonNull
  public static FragmentNewCreateSalePurchaseReturnGoodsOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent provides layout parameters but the
    // new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentNewCreateSalePurchaseReturnGoodsOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding for the
    // inflated root.
    return ViewDataBinding.<FragmentNewCreateSalePurchaseReturnGoodsOrderBinding>inflateInternal(inflater, R.layout.fragment_new_create_sale_purchase_return_goods_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewCreateSalePurchaseReturnGoodsOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentNewCreateSalePurchaseReturnGoodsOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the resulting root carries no parent
    // layout parameters.
    return ViewDataBinding.<FragmentNewCreateSalePurchaseReturnGoodsOrderBinding>inflateInternal(inflater, R.layout.fragment_new_create_sale_purchase_return_goods_order, null, false, component);
  }

  public static FragmentNewCreateSalePurchaseReturnGoodsOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentNewCreateSalePurchaseReturnGoodsOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on the given view, then narrows the result to this
    // type.
    return (FragmentNewCreateSalePurchaseReturnGoodsOrderBinding)bind(component, view, R.layout.fragment_new_create_sale_purchase_return_goods_order);
  }
}

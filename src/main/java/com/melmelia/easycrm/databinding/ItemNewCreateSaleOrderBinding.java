/*
 * Exposes eighteen views of the item_new_create_sale_order layout as public final fields: two
 * EditTexts, four ImageViews, three LinearLayouts, a RelativeLayout, a RecyclerView and seven
 * TextViews. The protected constructor is the only place these fields are set. A concrete subclass
 * supplies every view after locating it in the inflated tree. Callers get an instance through the
 * inflate overloads, which route to ViewDataBinding.inflateInternal with this layout id, or
 * through bind for a view that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melmelia.easycrm.R;

public abstract class ItemNewCreateSaleOrderBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final LinearLayout llBeforeTotal;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final RelativeLayout rlSelectPrice;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final TextView tvBeforeTotal;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountTotal;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvStockQty;

  @NonNull
  public final TextView tvXu;

  /**
   * Arguments run in alphabetical order of field name, etNum first and tvXu last, and must line up
   * with the slot casts in the subclass.
   */
  protected ItemNewCreateSaleOrderBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      EditText etNum,
      EditText etPrice,
      ImageView ivDelete,
      ImageView ivPhoto,
      ImageView ivPlus,
      ImageView ivReduce,
      LinearLayout llBeforeTotal,
      LinearLayout llContent,
      LinearLayout llMoney,
      RelativeLayout rlSelectPrice,
      RecyclerView rvUnit,
      TextView tvBeforeTotal,
      TextView tvDiscount,
      TextView tvDiscountTotal,
      TextView tvName,
      TextView tvPriceName,
      TextView tvStockQty,
      TextView tvXu) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ItemNewCreateSaleOrderBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etNum = etNum;
    this.etPrice = etPrice;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.ivPlus = ivPlus;
    this.ivReduce = ivReduce;
    this.llBeforeTotal = llBeforeTotal;
    this.llContent = llContent;
    this.llMoney = llMoney;
    this.rlSelectPrice = rlSelectPrice;
    this.rvUnit = rvUnit;
    this.tvBeforeTotal = tvBeforeTotal;
    this.tvDiscount = tvDiscount;
    this.tvDiscountTotal = tvDiscountTotal;
    this.tvName = tvName;
    this.tvPriceName = tvPriceName;
    this.tvStockQty = tvStockQty;
    this.tvXu = tvXu;
  }

  @NonNull
  public static ItemNewCreateSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewCreateSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return ViewDataBinding.<ItemNewCreateSaleOrderBinding>inflateInternal(inflater, R.layout.item_new_create_sale_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewCreateSaleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewCreateSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot false, so the returned view is detached and its layout
    // params are not resolved against any container.
    return ViewDataBinding.<ItemNewCreateSaleOrderBinding>inflateInternal(inflater, R.layout.item_new_create_sale_order, null, false, component);
  }

  public static ItemNewCreateSaleOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewCreateSaleOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is cast to this type, so the view should be the root of an
    // item_new_create_sale_order layout.
    return (ItemNewCreateSaleOrderBinding)bind(component, view, R.layout.item_new_create_sale_order);
  }
}

/*
 * Describes one row of the item_create_damage_order layout as nineteen typed view fields. The
 * fields cover quantity and price inputs, buttons to step the quantity up or down, delete and
 * photo images, stock and total texts, a unit list and a SuperTextView. Static inflate and bind
 * overloads build an instance, with the variants that take no component passing DataBindingUtil's
 * default one to those that do. ItemCreateDamageOrderBindingImpl is the subclass that locates the
 * views and calls the protected constructor.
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

import com.coorchice.library.SuperTextView;
import com.melmelia.easycrm.R;

public abstract class ItemCreateDamageOrderBinding extends ViewDataBinding {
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

  /**
   * In ItemCreateDamageOrderBindingImpl this field receives slot 0 of the bindings array, the
   * row's root view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final RelativeLayout rlMoney;

  @NonNull
  public final RelativeLayout rlSelectPrice;

  /**
   * The unit list is a RecyclerView. Its adapter and layout manager are not set here and must be
   * supplied by the code that uses the row.
   */
  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceName;

  @NonNull
  public final TextView tvStockQty;

  @NonNull
  public final TextView tvStockTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * The only field typed with a class from com.coorchice.library rather than from the platform or
   * androidx.
   */
  @NonNull
  public final SuperTextView tvXu;

  /**
   * The nineteen view parameters must keep this order, because ItemCreateDamageOrderBindingImpl
   * passes casted slots positionally. For example, etNum receives slot 14 and tvXu receives slot
   * 3.
   */
  protected ItemCreateDamageOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNum, EditText etPrice, ImageView ivDelete, ImageView ivPhoto, ImageView ivPlus,
      ImageView ivReduce, LinearLayout llContent, LinearLayout llNum, LinearLayout llPrice,
      LinearLayout llTotal, RelativeLayout rlMoney, RelativeLayout rlSelectPrice,
      RecyclerView rvUnit, TextView tvName, TextView tvPriceName, TextView tvStockQty,
      TextView tvStockTitle, TextView tvTotal, SuperTextView tvXu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNum = etNum;
    this.etPrice = etPrice;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.ivPlus = ivPlus;
    this.ivReduce = ivReduce;
    this.llContent = llContent;
    this.llNum = llNum;
    this.llPrice = llPrice;
    this.llTotal = llTotal;
    this.rlMoney = rlMoney;
    this.rlSelectPrice = rlSelectPrice;
    this.rvUnit = rvUnit;
    this.tvName = tvName;
    this.tvPriceName = tvPriceName;
    this.tvStockQty = tvStockQty;
    this.tvStockTitle = tvStockTitle;
    this.tvTotal = tvTotal;
    this.tvXu = tvXu;
  }

  @NonNull
  public static ItemCreateDamageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateDamageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_create_damage_order through ViewDataBinding, either attached to root
    // or only taking layout parameters from it.
    return ViewDataBinding.<ItemCreateDamageOrderBinding>inflateInternal(inflater, R.layout.item_create_damage_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateDamageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateDamageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the row with no parent, so it must be given layout parameters when added to a
    // container.
    return ViewDataBinding.<ItemCreateDamageOrderBinding>inflateInternal(inflater, R.layout.item_create_damage_order, null, false, component);
  }

  public static ItemCreateDamageOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateDamageOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding produced for item_create_damage_order to this class.
    return (ItemCreateDamageOrderBinding)bind(component, view, R.layout.item_create_damage_order);
  }
}

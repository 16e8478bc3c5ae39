/*
 * Gives code typed access to the named views of the product batch detail layout, held as public
 * final fields, and offers static factories that either inflate that layout or bind a root view
 * that was inflated elsewhere. Every factory ends in a ViewDataBinding helper called with the same
 * layout resource id, so each overload returns the same concrete binding. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentProductBatchDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final View llEmpty;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvStock;

  /**
   * Parameters follow the field order, not the slot order of the layout. The subclass passes each
   * view from its slot in the mapped array, and _localFieldCount is the number of observed fields.
   * Both reach the superclass before the views are stored.
   */
  protected FragmentProductBatchDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, View llEmpty, RecyclerView rv,
      SmartRefreshLayout srl, TextView tvProduct, TextView tvStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llEmpty = llEmpty;
    this.rv = rv;
    this.srl = srl;
    this.tvProduct = tvProduct;
    this.tvStock = tvStock;
  }

  @NonNull
  public static FragmentProductBatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is true the inflated view is
    // added to root; otherwise root only supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductBatchDetailBinding>inflateInternal(inflater, R.layout.fragment_product_batch_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductBatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductBatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentProductBatchDetailBinding>inflateInternal(inflater, R.layout.fragment_product_batch_detail, null, false, component);
  }

  public static FragmentProductBatchDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductBatchDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this layout. The superclass lookup returns a general
    // binding, which is cast to this type.
    return (FragmentProductBatchDetailBinding)bind(component, view, R.layout.fragment_product_batch_detail);
  }
}

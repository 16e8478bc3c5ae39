/*
 * Gives code typed access to the six named views of the product serial number detail layout, held
 * as public final fields. It has a count text view, and unlike the batch detail binding it has no
 * empty-state view. Static factories either inflate the layout or bind an already inflated root.
 * The overloads without a component argument add DataBindingUtil's default component and forward
 * to versions that call ViewDataBinding with this layout's resource id.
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

public abstract class FragmentProductSerialNumberDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvStock;

  /**
   * Parameters follow field order, and a subclass supplies each view from its slot in the mapped
   * array. _localFieldCount is the number of observed fields and reaches the superclass before any
   * view is stored.
   */
  protected FragmentProductSerialNumberDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, RecyclerView rv, SmartRefreshLayout srl,
      TextView tvCount, TextView tvProduct, TextView tvStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.rv = rv;
    this.srl = srl;
    this.tvCount = tvCount;
    this.tvProduct = tvProduct;
    this.tvStock = tvStock;
  }

  @NonNull
  public static FragmentProductSerialNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductSerialNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id is used on every path, so each overload returns the same concrete binding
    // type.
    return ViewDataBinding.<FragmentProductSerialNumberDetailBinding>inflateInternal(inflater, R.layout.fragment_product_serial_number_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductSerialNumberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller adds the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductSerialNumberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false leave the view detached, with no parent layout parameters.
    return ViewDataBinding.<FragmentProductSerialNumberDetailBinding>inflateInternal(inflater, R.layout.fragment_product_serial_number_detail, null, false, component);
  }

  public static FragmentProductSerialNumberDetailBinding bind(@NonNull View view) {
    // The view is expected to be this layout's root, and the default component is filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductSerialNumberDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass lookup yields a general binding, which is cast here.
    return (FragmentProductSerialNumberDetailBinding)bind(component, view, R.layout.fragment_product_serial_number_detail);
  }
}

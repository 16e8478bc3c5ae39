/*
 * Gives typed access to the views of the fragment_new_create_sale_order layout and creates or
 * attaches the binding for it. Every static factory ends in one of two base calls:
 * inflateInternal, which inflates the layout resource and returns its binding, or bind, which
 * wraps a view tree already inflated from that layout. The non-deprecated overloads add only the
 * default binding component from DataBindingUtil before delegating. The view fields are final and
 * set once in the constructor, so a subclass has to locate every view before calling it.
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

public abstract class FragmentNewCreateSaleOrderBinding extends ViewDataBinding {
  /**
   * Holds the binding of the nested add_product layout rather than a plain view, so that layout's
   * own views are reached through this object.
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
   * Receives views a subclass has already found. _localFieldCount tells the base class how many
   * observable fields this binding tracks.
   */
  protected FragmentNewCreateSaleOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AddProductBinding include, ImageView ivRefreshOrderNumber,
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
  public static FragmentNewCreateSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given but attachToRoot is false, the parent still supplies layout parameters
    // and the inflated tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentNewCreateSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCreateSaleOrderBinding>inflateInternal(inflater, R.layout.fragment_new_create_sale_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewCreateSaleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentNewCreateSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and gets no layout
    // parameters from one.
    return ViewDataBinding.<FragmentNewCreateSaleOrderBinding>inflateInternal(inflater, R.layout.fragment_new_create_sale_order, null, false, component);
  }

  public static FragmentNewCreateSaleOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentNewCreateSaleOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base call looks up the binding for this layout id on the given view, and the result is
    // cast to this type.
    return (FragmentNewCreateSaleOrderBinding)bind(component, view, R.layout.fragment_new_create_sale_order);
  }
}

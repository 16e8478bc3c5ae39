/*
 * Abstract binding type for the fragment_create_disassembly_order layout. It exposes the layout's
 * views as public final fields, along with an AddProductBinding for an included layout, and offers
 * static factories that inflate that layout or bind an existing view tree. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, which produce a concrete subclass.
 * The constructor only stores what it is handed, so the calling subclass decides which view goes
 * into which field. No binding variables are declared.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentCreateDisassemblyOrderBinding extends ViewDataBinding {
  @NonNull
  public final AddProductBinding addProduct;

  @NonNull
  public final ImageView ivRefreshOrderNumber;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvGZ;

  @NonNull
  public final TextViewAndEditText tvKTypeIn;

  @NonNull
  public final TextViewAndEditText tvKTypeOut;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumTitle;

  @NonNull
  public final TextView tvQtyIn;

  @NonNull
  public final TextView tvQtyOut;

  @NonNull
  public final TextView tvTotalIn;

  @NonNull
  public final TextView tvTotalOut;

  @NonNull
  public final ViewPager2 vp;

  /**
   * _localFieldCount tells the base class how many observables the subclass tracks by local id.
   * The view arguments are stored as given, in this order.
   */
  protected FragmentCreateDisassemblyOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AddProductBinding addProduct, ImageView ivRefreshOrderNumber,
      LinearLayout llBottom, com.google.android.material.tabs.TabLayout tabLayout,
      TextView tvDraft, TextView tvGZ, TextViewAndEditText tvKTypeIn,
      TextViewAndEditText tvKTypeOut, TextView tvOrderNum, TextView tvOrderNumTitle,
      TextView tvQtyIn, TextView tvQtyOut, TextView tvTotalIn, TextView tvTotalOut,
      ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addProduct = addProduct;
    this.ivRefreshOrderNumber = ivRefreshOrderNumber;
    this.llBottom = llBottom;
    this.tabLayout = tabLayout;
    this.tvDraft = tvDraft;
    this.tvGZ = tvGZ;
    this.tvKTypeIn = tvKTypeIn;
    this.tvKTypeOut = tvKTypeOut;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumTitle = tvOrderNumTitle;
    this.tvQtyIn = tvQtyIn;
    this.tvQtyOut = tvQtyOut;
    this.tvTotalIn = tvTotalIn;
    this.tvTotalOut = tvTotalOut;
    this.vp = vp;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToParent false, the parent only
   * supplies layout parameters and the root is not added to it.
   */
  @NonNull
  public static FragmentCreateDisassemblyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentCreateDisassemblyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateDisassemblyOrderBinding>inflateInternal(inflater, R.layout.fragment_create_disassembly_order, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentCreateDisassemblyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateDisassemblyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateDisassemblyOrderBinding>inflateInternal(inflater, R.layout.fragment_create_disassembly_order, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated, rather than inflating a new one, using the default
   * component.
   */
  @NonNull
  public static FragmentCreateDisassemblyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateDisassemblyOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view is expected to come from
    // fragment_create_disassembly_order.
    return (FragmentCreateDisassemblyOrderBinding)bind(component, view, R.layout.fragment_create_disassembly_order);
  }
}

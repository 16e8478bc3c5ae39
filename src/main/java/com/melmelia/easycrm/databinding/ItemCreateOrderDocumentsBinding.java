/*
 * Exposes the item_create_order_documents layout's total EditText, delete ImageView and name and
 * remarks TextViews as final fields. It creates instances by inflating the layout or by binding an
 * inflated view. The overloads without a component fetch DataBindingUtil's default component and
 * forward it to the deprecated overloads, which are the only ones that reach ViewDataBinding.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class ItemCreateOrderDocumentsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTotal;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemarks;

  /**
   * Stores the four located views in the order etTotal, ivDelete, tvName, tvRemarks. A subclass
   * must pass them in exactly that order.
   */
  protected ItemCreateOrderDocumentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etTotal, ImageView ivDelete, TextView tvName,
      TextView tvRemarks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTotal = etTotal;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
    this.tvRemarks = tvRemarks;
  }

  @NonNull
  public static ItemCreateOrderDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateOrderDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_create_order_documents, adding the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemCreateOrderDocumentsBinding>inflateInternal(inflater, R.layout.item_create_order_documents, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateOrderDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateOrderDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent, so it keeps no container layout parameters until a
    // caller attaches it.
    return ViewDataBinding.<ItemCreateOrderDocumentsBinding>inflateInternal(inflater, R.layout.item_create_order_documents, null, false, component);
  }

  public static ItemCreateOrderDocumentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateOrderDocumentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view against item_create_order_documents and returns the result cast to this class.
    return (ItemCreateOrderDocumentsBinding)bind(component, view, R.layout.item_create_order_documents);
  }
}

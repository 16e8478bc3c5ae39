/*
 * Holds the four views of the item_create_order_account layout: two EditTexts for remarks and
 * total, a delete ImageView and a name TextView. Instances come from the static inflate and bind
 * overloads. The component-free overloads fetch DataBindingUtil's default component and delegate
 * to the deprecated overloads, which go through ViewDataBinding. ItemCreateOrderAccountBindingImpl
 * supplies the views through the protected constructor.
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

public abstract class ItemCreateOrderAccountBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etTotal;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvName;

  /**
   * The order etRemarks, etTotal, ivDelete, tvName matches the slots 4, 3, 2, 1 that
   * ItemCreateOrderAccountBindingImpl casts and passes in.
   */
  protected ItemCreateOrderAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etRemarks, EditText etTotal, ImageView ivDelete,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etRemarks = etRemarks;
    this.etTotal = etTotal;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemCreateOrderAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateOrderAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_create_order_account. The view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemCreateOrderAccountBinding>inflateInternal(inflater, R.layout.item_create_order_account, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateOrderAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreateOrderAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attaching turned off returns the layout as a detached view.
    return ViewDataBinding.<ItemCreateOrderAccountBinding>inflateInternal(inflater, R.layout.item_create_order_account, null, false, component);
  }

  public static ItemCreateOrderAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateOrderAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Treats view as the root of item_create_order_account and casts the binding returned for it.
    return (ItemCreateOrderAccountBinding)bind(component, view, R.layout.item_create_order_account);
  }
}

/*
 * Gives typed access to the views of the item_print_and_template layout: an image view and two
 * text views, each held in a final field that the constructor fills once. Instances come from the
 * static inflate methods, which build the view tree from that layout, or from bind, which wraps a
 * view already inflated from it. Each path hands the layout id to the data-binding library, which
 * returns the binding.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class ItemPrintAndTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  protected ItemPrintAndTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSelect, TextView tvStatus, TextView tvTitle) {
    // The base class receives the binding component, root view and local field count before the
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemPrintAndTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component; when attachToRoot is true the new view is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintAndTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrintAndTemplateBinding>inflateInternal(inflater, R.layout.item_print_and_template, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrintAndTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintAndTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPrintAndTemplateBinding>inflateInternal(inflater, R.layout.item_print_and_template, null, false, component);
  }

  public static ItemPrintAndTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrintAndTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's result to this type.
    return (ItemPrintAndTemplateBinding)bind(component, view, R.layout.item_print_and_template);
  }
}

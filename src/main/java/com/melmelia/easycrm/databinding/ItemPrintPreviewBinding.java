/*
 * Holds the single view of the item_print_preview layout, a RelativeLayout exposed as
 * previewContainer. The inflate overloads build that layout with or without a parent, and the bind
 * overloads wrap a view already built from it. Both reach the data-binding library with the same
 * layout id, and the overloads without a component argument supply the default one.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class ItemPrintPreviewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout previewContainer;

  protected ItemPrintPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout previewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewContainer = previewContainer;
  }

  @NonNull
  public static ItemPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPrintPreviewBinding>inflateInternal(inflater, R.layout.item_print_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated container gets no layout parameters from a parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPrintPreviewBinding>inflateInternal(inflater, R.layout.item_print_preview, null, false, component);
  }

  public static ItemPrintPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPrintPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for the given view; the cast narrows
    // the result to this type.
    return (ItemPrintPreviewBinding)bind(component, view, R.layout.item_print_preview);
  }
}

/*
 * Gives typed, non-null access to seven views of the item_label_print_ptype_select layout: two
 * FrameLayouts, three ImageViews, a RecyclerView and a TextView. A concrete subclass finds the
 * views and passes them to the protected constructor, which only stores them. The static inflate
 * overloads all end in ViewDataBinding.inflateInternal with that layout id. They fill in the
 * default DataBindingComponent when none is given. The bind overloads wrap a view that has already
 * been inflated.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melmelia.easycrm.R;

public abstract class ItemLabelPrintPtypeSelectBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fr;

  @NonNull
  public final FrameLayout frAdd;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvName;

  /**
   * Parameter order must match the casts the subclass makes from its bindings array; each view is
   * stored as given.
   */
  protected ItemLabelPrintPtypeSelectBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      FrameLayout fr,
      FrameLayout frAdd,
      ImageView ivAdd,
      ImageView ivArrow,
      ImageView ivPhoto,
      RecyclerView rv,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fr = fr;
    this.frAdd = frAdd;
    this.ivAdd = ivAdd;
    this.ivArrow = ivArrow;
    this.ivPhoto = ivPhoto;
    this.rv = rv;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLabelPrintPtypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelPrintPtypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return ViewDataBinding.<ItemLabelPrintPtypeSelectBinding>inflateInternal(inflater, R.layout.item_label_print_ptype_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLabelPrintPtypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLabelPrintPtypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and the view is not attached.
    return ViewDataBinding.<ItemLabelPrintPtypeSelectBinding>inflateInternal(inflater, R.layout.item_label_print_ptype_select, null, false, component);
  }

  public static ItemLabelPrintPtypeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLabelPrintPtypeSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated item_label_print_ptype_select layout, since the
    // result is cast to this type.
    return (ItemLabelPrintPtypeSelectBinding)bind(component, view, R.layout.item_label_print_ptype_select);
  }
}

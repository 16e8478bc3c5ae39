/*
 * Holds the views of the item_photo layout, two ImageViews and a RelativeLayout, in final fields.
 * A binding comes from a static inflate overload, which inflates the layout, or from bind, which
 * wraps a view that is already inflated. Each route passes R.layout.item_photo to ViewDataBinding,
 * which creates the concrete binding and supplies the views to the protected constructor;
 * overloads without a component fetch DataBindingUtil's default one first.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class ItemPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Typed as a RelativeLayout despite its prefix, so layout params set on its children must be
   * RelativeLayout ones.
   */
  @NonNull
  public final RelativeLayout llContainer;

  /**
   * ivDelete and ivPhoto are both ImageViews matched by position, so swapping them compiles but
   * binds each field to the other view.
   */
  protected ItemPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivPhoto, RelativeLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.llContainer = llContainer;
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Only with attachToRoot true is the inflated view added to root.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the caller receives a detached view to place itself.
    return ViewDataBinding.<ItemPhotoBinding>inflateInternal(inflater, R.layout.item_photo, null, false, component);
  }

  public static ItemPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of item_photo for the cast of the lookup result to hold.
    return (ItemPhotoBinding)bind(component, view, R.layout.item_photo);
  }
}

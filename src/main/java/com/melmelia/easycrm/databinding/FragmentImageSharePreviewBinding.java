/*
 * Wraps the image share preview layout: a SubsamplingScaleImageView, three LinearLayouts and a
 * TextView become final fields, assigned once in the protected constructor. The static inflate and
 * bind overloads are the ways to obtain an instance. The overloads without a component argument
 * pass DataBindingUtil's default component to the deprecated ones, which call into ViewDataBinding
 * with R.layout.fragment_image_share_preview.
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
import com.melmelia.easycrm.R;

public abstract class FragmentImageSharePreviewBinding extends ViewDataBinding {
  @NonNull
  public final com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView ivPreviewImage;

  @NonNull
  public final LinearLayout llQQ;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llWX;

  @NonNull
  public final TextView tvBack;

  /**
   * Parameter order is the contract with the subclass, which passes the views by slot. Three of
   * them are LinearLayouts, so a mix-up is not caught at compile time.
   */
  protected FragmentImageSharePreviewBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView ivPreviewImage,
      LinearLayout llQQ,
      LinearLayout llSave,
      LinearLayout llWX,
      TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreviewImage = ivPreviewImage;
    this.llQQ = llQQ;
    this.llSave = llSave;
    this.llWX = llWX;
    this.tvBack = tvBack;
  }

  @NonNull
  public static FragmentImageSharePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageSharePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or whether root only
    // supplies layout params.
    return ViewDataBinding.<FragmentImageSharePreviewBinding>inflateInternal(inflater, R.layout.fragment_image_share_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentImageSharePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentImageSharePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null here, so no container's layout params are applied at inflation.
    return ViewDataBinding.<FragmentImageSharePreviewBinding>inflateInternal(inflater, R.layout.fragment_image_share_preview, null, false, component);
  }

  public static FragmentImageSharePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentImageSharePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the layout id selects which binding class is built.
    return (FragmentImageSharePreviewBinding)bind(component, view, R.layout.fragment_image_share_preview);
  }
}

/*
 * Gives typed access to the views of the fragment_print_preview layout: three LinearLayout rows, a
 * RecyclerView and three TextViews. The static inflate methods build the view tree and its binding
 * in one step through ViewDataBinding.inflateInternal, while bind wraps a tree that already
 * exists. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * forward to the component-taking versions. A subclass finds the views and passes them to the
 * constructor, which is the only place the final fields are set.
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

public abstract class FragmentPrintPreviewBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and final, and is assigned once in the constructor from a view
   * found by its ID.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llPrintNum;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBtName;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPrintNum;

  /**
   * _localFieldCount is the number of observable fields the base class should track;
   * FragmentPrintPreviewBindingImpl passes 0.
   */
  protected FragmentPrintPreviewBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout llBack,
      LinearLayout llPrintNum,
      LinearLayout llSetting,
      RecyclerView rv,
      TextView tvBtName,
      TextView tvPrint,
      TextView tvPrintNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llPrintNum = llPrintNum;
    this.llSetting = llSetting;
    this.rv = rv;
    this.tvBtName = tvBtName;
    this.tvPrint = tvPrint;
    this.tvPrintNum = tvPrintNum;
  }

  @NonNull
  public static FragmentPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrintPreviewBinding>inflateInternal(inflater, R.layout.fragment_print_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrintPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrintPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned tree is attached nowhere and the caller must add
    // getRoot() to a container itself.
    return ViewDataBinding.<FragmentPrintPreviewBinding>inflateInternal(inflater, R.layout.fragment_print_preview, null, false, component);
  }

  public static FragmentPrintPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrintPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_print_preview, the layout ID handed to the
    // library here.
    return (FragmentPrintPreviewBinding)bind(component, view, R.layout.fragment_print_preview);
  }
}

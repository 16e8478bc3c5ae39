/*
 * Gives typed access to the views of fragment_yun_printer_and_template_list: a title bar, a back
 * container, two RecyclerViews kept apart as rvPrint and rvTemplate, a BLTextView and a title
 * TextView. Instances come from inflate, which builds the layout, or from bind, which wraps a tree
 * that already exists. In both cases the view references reach the final fields through the
 * protected constructor and never change afterwards.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.noober.background.view.BLTextView;

public abstract class FragmentYunPrinterAndTemplateListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvPrint;

  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final BLTextView tvSure;

  @NonNull
  public final TextView tvTitle;

  protected FragmentYunPrinterAndTemplateListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llBack, RelativeLayout rlTitle, RecyclerView rvPrint,
      RecyclerView rvTemplate, BLTextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.rlTitle = rlTitle;
    this.rvPrint = rvPrint;
    this.rvTemplate = rvTemplate;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentYunPrinterAndTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYunPrinterAndTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentYunPrinterAndTemplateListBinding>inflateInternal(inflater, R.layout.fragment_yun_printer_and_template_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentYunPrinterAndTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentYunPrinterAndTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The no-parent form leaves the root unattached and without parent layout parameters, so the
    // caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentYunPrinterAndTemplateListBinding>inflateInternal(inflater, R.layout.fragment_yun_printer_and_template_list, null, false, component);
  }

  public static FragmentYunPrinterAndTemplateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentYunPrinterAndTemplateListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for view belongs to this layout. A binding of any other
    // class throws ClassCastException.
    return (FragmentYunPrinterAndTemplateListBinding)bind(component, view, R.layout.fragment_yun_printer_and_template_list);
  }
}

/*
 * Holds the views of the report field settings layout as final fields and provides static
 * factories that inflate that layout or bind an existing view to it. Each factory funnels into
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_home_report_field_settings. The
 * subclass produced there fills the fields through the protected constructor.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melmelia.easycrm.R;

public abstract class FragmentHomeReportFieldSettingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  /**
   * Four of the six views are LinearLayouts and two are RecyclerViews, so a reordered argument
   * list would still compile. The order must stay aligned with the subclass call.
   */
  protected FragmentHomeReportFieldSettingsBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout llBack,
      LinearLayout llNoData,
      LinearLayout llReset,
      LinearLayout llSave,
      RecyclerView rv1,
      RecyclerView rv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.llNoData = llNoData;
    this.llReset = llReset;
    this.llSave = llSave;
    this.rv1 = rv1;
    this.rv2 = rv2;
  }

  @NonNull
  public static FragmentHomeReportFieldSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeReportFieldSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when false, root only
    // supplies layout params.
    return ViewDataBinding.<FragmentHomeReportFieldSettingsBinding>inflateInternal(inflater, R.layout.fragment_home_report_field_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeReportFieldSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeReportFieldSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentHomeReportFieldSettingsBinding>inflateInternal(inflater, R.layout.fragment_home_report_field_settings, null, false, component);
  }

  public static FragmentHomeReportFieldSettingsBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeReportFieldSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id.
    return (FragmentHomeReportFieldSettingsBinding)bind(component, view, R.layout.fragment_home_report_field_settings);
  }
}

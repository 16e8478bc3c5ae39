/*
 * Exposes each view of the home layout that has an id as a final field, and offers static entry
 * points that either inflate the layout or wrap a view that is already inflated. Every inflate and
 * bind overload ends in a ViewDataBinding helper keyed by R.layout.fragment_home. That helper
 * picks the concrete subclass, which finds the views in the tree and passes them to the protected
 * constructor.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of the fragment_home layout (HomeFragment). The layout has no bound variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llReportField;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvFieldSetting;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvVisible;

  /**
   * Called only by a subclass that has already looked up the views. The argument order must match
   * the subclass's call: five parameters share the TextView type, so a swap would still compile
   * and put the wrong view in a field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llReportField, RelativeLayout rlTitle, RecyclerView rvMenu, SmartRefreshLayout srl, TextView tvFieldSetting, TextView tvMonth, TextView tvTitle, TextView tvToday, TextView tvVisible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReportField = llReportField;
    this.rlTitle = rlTitle;
    this.rvMenu = rvMenu;
    this.srl = srl;
    this.tvFieldSetting = tvFieldSetting;
    this.tvMonth = tvMonth;
    this.tvTitle = tvTitle;
    this.tvToday = tvToday;
    this.tvVisible = tvVisible;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's app-wide default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends its layout params to the inflated tree; with true,
    // the tree is also added to root.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup is keyed by this layout's id, which selects this class's
    // subclass.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

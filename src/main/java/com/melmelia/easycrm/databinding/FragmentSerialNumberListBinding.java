/*
 * Declares one final field for each id'd view of the serial-number list layout, plus the static
 * entry points that inflate or bind that layout. The fields are set once by the constructor, which
 * a subclass calls with views already found in the inflated tree. The inflate and bind overloads
 * that take no component fetch DataBindingUtil's default component and forward it to the
 * deprecated overloads. Those overloads pass R.layout.fragment_serial_number_list to
 * ViewDataBinding, so the object returned is always the binding for that layout.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSerialNumberListBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final LinearLayout llAll;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View llEmpty;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlFooter;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final SuperTextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * Views are taken in alphabetical field order. Several share a type, such as rlFooter, rlSearch
   * and rlTitle, which are all RelativeLayout, so passing them in the wrong order still compiles
   * but binds the wrong view. _localFieldCount is the number of observed fields that the subclass
   * tracks.
   */
  protected FragmentSerialNumberListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cb, SearchEditText etSearch, ImageView ivBarcode,
      LinearLayout llAll, View llEmpty, LinearLayout llHeader, RelativeLayout rlFooter,
      RelativeLayout rlSearch, RelativeLayout rlTitle, RecyclerView rv, SmartRefreshLayout srl,
      TextView tvBack, SuperTextView tvSave, TextView tvTitle, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cb = cb;
    this.etSearch = etSearch;
    this.ivBarcode = ivBarcode;
    this.llAll = llAll;
    this.llEmpty = llEmpty;
    this.llHeader = llHeader;
    this.rlFooter = rlFooter;
    this.rlSearch = rlSearch;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.srl = srl;
    this.tvBack = tvBack;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static FragmentSerialNumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout params for the inflated view, and attachToRoot decides
    // whether that view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialNumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; ViewDataBinding picks the binding class for it
    // and the result is returned as this type.
    return ViewDataBinding.<FragmentSerialNumberListBinding>inflateInternal(inflater, R.layout.fragment_serial_number_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSerialNumberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the new root gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSerialNumberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSerialNumberListBinding>inflateInternal(inflater, R.layout.fragment_serial_number_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentSerialNumberListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSerialNumberListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_serial_number_list.
    return (FragmentSerialNumberListBinding)bind(component, view, R.layout.fragment_serial_number_list);
  }
}

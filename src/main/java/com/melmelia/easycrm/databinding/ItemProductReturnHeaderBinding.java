/*
 * Holds the views of the item_product_return_header layout: a FilterView, a TimeSelectView, two
 * SwitchMultiButton instances, a LinearLayout and three text views, with the filter, switch and
 * time views coming from the app's own view package. Each is a final field set once in the
 * constructor. The static inflate methods build the layout and the bind methods wrap a view
 * already built from it, passing the layout id and a binding component to the data-binding
 * library.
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

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.SwitchMultiButton;
import com.melmelia.easycrm.view.TimeSelectView;
import com.melmelia.easycrm.view.filter.FilterView;

public abstract class ItemProductReturnHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FilterView filterView;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final SwitchMultiButton structureSmb;

  @NonNull
  public final TimeSelectView tsv;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final SwitchMultiButton typeSmb;

  protected ItemProductReturnHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FilterView filterView, LinearLayout llSort,
      SwitchMultiButton structureSmb, TimeSelectView tsv, TextView tvNum, TextView tvSort,
      TextView tvTotal, SwitchMultiButton typeSmb) {
    // Parameters are in alphabetical order of field name, not layout order, so a subclass must
    // hand each view to the matching position.
    super(_bindingComponent, _root, _localFieldCount);
    this.filterView = filterView;
    this.llSort = llSort;
    this.structureSmb = structureSmb;
    this.tsv = tsv;
    this.tvNum = tvNum;
    this.tvSort = tvSort;
    this.tvTotal = tvTotal;
    this.typeSmb = typeSmb;
  }

  @NonNull
  public static ItemProductReturnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; attachToRoot only matters when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductReturnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductReturnHeaderBinding>inflateInternal(inflater, R.layout.item_product_return_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductReturnHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductReturnHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root, no attach: the header comes back detached.
    return ViewDataBinding.<ItemProductReturnHeaderBinding>inflateInternal(inflater, R.layout.item_product_return_header, null, false, component);
  }

  public static ItemProductReturnHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductReturnHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an existing header view by layout id and narrows it with a cast.
    return (ItemProductReturnHeaderBinding)bind(component, view, R.layout.item_product_return_header);
  }
}

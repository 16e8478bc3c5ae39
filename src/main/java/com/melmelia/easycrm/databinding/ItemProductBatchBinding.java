/*
 * Exposes the six text views of the item_product_batch layout as final fields that the constructor
 * fills once. The static inflate methods create the view tree from that layout, and the bind
 * methods wrap an existing one. Both reach the data-binding library with the layout id, using the
 * default binding component unless a component is passed.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class ItemProductBatchBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBatchCode;

  @NonNull
  public final TextView tvBeginDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  protected ItemProductBatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvBatchCode, TextView tvBeginDate, TextView tvEndDate,
      TextView tvNum, TextView tvPrice) {
    // Field assignment follows parameter order, so callers must pass the six text views in this
    // exact sequence.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvBatchCode = tvBatchCode;
    this.tvBeginDate = tvBeginDate;
    this.tvEndDate = tvEndDate;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ItemProductBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, when given, supplies layout parameters; attachToRoot decides whether the row is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductBatchBinding>inflateInternal(inflater, R.layout.item_product_batch, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the new view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false is what makes this overload return a detached view.
    return ViewDataBinding.<ItemProductBatchBinding>inflateInternal(inflater, R.layout.item_product_batch, null, false, component);
  }

  public static ItemProductBatchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductBatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding for the view from this layout id, and the result is cast to
    // this type.
    return (ItemProductBatchBinding)bind(component, view, R.layout.item_product_batch);
  }
}

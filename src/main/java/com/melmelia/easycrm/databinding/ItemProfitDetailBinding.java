/*
 * Gives typed access to the six text views of the item_profit_detail layout through final fields
 * set once by the constructor. The static inflate methods build the layout, the bind methods wrap
 * a view already inflated from it, and all of them pass the layout id with a binding component to
 * the data-binding library.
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

public abstract class ItemProfitDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRank;

  protected ItemProfitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmount, TextView tvCompany, TextView tvCount, TextView tvNum, TextView tvPrice,
      TextView tvRank) {
    // Base setup runs first, then the six text views are stored in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmount = tvAmount;
    this.tvCompany = tvCompany;
    this.tvCount = tvCount;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvRank = tvRank;
  }

  @NonNull
  public static ItemProfitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the row joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfitDetailBinding>inflateInternal(inflater, R.layout.item_profit_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach return an unattached view.
    return ViewDataBinding.<ItemProfitDetailBinding>inflateInternal(inflater, R.layout.item_profit_detail, null, false, component);
  }

  public static ItemProfitDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfitDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's binding for this view to this type.
    return (ItemProfitDetailBinding)bind(component, view, R.layout.item_profit_detail);
  }
}

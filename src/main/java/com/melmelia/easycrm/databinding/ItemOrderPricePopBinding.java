/*
 * Gives typed access to four views of the item_order_price_pop layout: a ConstraintLayout, an
 * ImageView and two TextViews. The protected constructor only stores the views that a concrete
 * subclass finds in the inflated tree. inflate routes to ViewDataBinding.inflateInternal with this
 * layout id, and bind wraps a view that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmelia.easycrm.R;

public abstract class ItemOrderPricePopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout consSelectPrice;

  @NonNull
  public final ImageView ivChose;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceName;

  /**
   * Parameters follow field order, consSelectPrice through tvPriceName, and must match the slot
   * casts in the subclass.
   */
  protected ItemOrderPricePopBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ConstraintLayout consSelectPrice,
      ImageView ivChose,
      TextView tvPrice,
      TextView tvPriceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consSelectPrice = consSelectPrice;
    this.ivChose = ivChose;
    this.tvPrice = tvPrice;
    this.tvPriceName = tvPriceName;
  }

  @NonNull
  public static ItemOrderPricePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderPricePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderPricePopBinding>inflateInternal(inflater, R.layout.item_order_price_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderPricePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderPricePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned view to a container itself.
    return ViewDataBinding.<ItemOrderPricePopBinding>inflateInternal(inflater, R.layout.item_order_price_pop, null, false, component);
  }

  public static ItemOrderPricePopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderPricePopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_order_price_pop layout for the cast to hold.
    return (ItemOrderPricePopBinding)bind(component, view, R.layout.item_order_price_pop);
  }
}

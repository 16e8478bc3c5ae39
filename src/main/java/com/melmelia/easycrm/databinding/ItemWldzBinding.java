/*
 * Exposes the image view and eight text views of the item_wldz layout as public final fields, so
 * the code that fills the item writes to them directly. A subclass locates the views and passes
 * them to the protected constructor in its parameter order. The static inflate and bind overloads
 * create or attach the binding for R.layout.item_wldz. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent() before delegating to the ones marked deprecated.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class ItemWldzBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvAName;

  @NonNull
  public final TextView tvAddYs;

  @NonNull
  public final TextView tvBName;

  @NonNull
  public final TextView tvBalanceYs;

  @NonNull
  public final TextView tvJsczTotal;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReduceYs;

  @NonNull
  public final TextView tvVName;

  /**
   * The views arrive as arguments and are not looked up here, so the order in which a subclass
   * passes them decides which field holds which view. _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected ItemWldzBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvAName, TextView tvAddYs, TextView tvBName, TextView tvBalanceYs,
      TextView tvJsczTotal, TextView tvNumber, TextView tvReduceYs, TextView tvVName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvAName = tvAName;
    this.tvAddYs = tvAddYs;
    this.tvBName = tvBName;
    this.tvBalanceYs = tvBalanceYs;
    this.tvJsczTotal = tvJsczTotal;
    this.tvNumber = tvNumber;
    this.tvReduceYs = tvReduceYs;
    this.tvVName = tvVName;
  }

  @NonNull
  public static ItemWldzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWldzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the layout is attached to root as it is
    // inflated, and the binding is still returned.
    return ViewDataBinding.<ItemWldzBinding>inflateInternal(inflater, R.layout.item_wldz, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWldzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWldzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root must be added to a container by the caller.
    return ViewDataBinding.<ItemWldzBinding>inflateInternal(inflater, R.layout.item_wldz, null, false, component);
  }

  public static ItemWldzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWldzBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library builds for the view under this layout id, cast to this type.
    return (ItemWldzBinding)bind(component, view, R.layout.item_wldz);
  }
}

/*
 * Gives typed access to the two text views of the item_warning_ptype layout. The inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads attach to a
 * view already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes one.
 * The constructor receives views that a subclass has already located and keeps them in final
 * fields.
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

public abstract class ItemWarningPtypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvItemWarningPTypeName;

  @NonNull
  public final TextView tvItemWarningPTypeTime;

  protected ItemWarningPtypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvItemWarningPTypeName, TextView tvItemWarningPTypeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvItemWarningPTypeName = tvItemWarningPTypeName;
    this.tvItemWarningPTypeTime = tvItemWarningPTypeTime;
  }

  @NonNull
  public static ItemWarningPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed on unchanged, so the inflated layout is added to root only when root
    // is non-null and the flag is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWarningPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWarningPtypeBinding>inflateInternal(inflater, R.layout.item_warning_ptype, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWarningPtypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWarningPtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view has no parent and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemWarningPtypeBinding>inflateInternal(inflater, R.layout.item_warning_ptype, null, false, component);
  }

  public static ItemWarningPtypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWarningPtypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for this view, and the result is
    // cast to this type.
    return (ItemWarningPtypeBinding)bind(component, view, R.layout.item_warning_ptype);
  }
}

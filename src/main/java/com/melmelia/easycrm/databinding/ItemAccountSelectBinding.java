/*
 * Gives typed access to the single view of item_account_select, a TextViewAndEditText from the
 * app's own view package. The static inflate methods build the layout, and bind wraps a tree
 * already built from it. Each returns an instance whose teAccount field was filled once by the
 * protected constructor.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class ItemAccountSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextViewAndEditText teAccount;

  protected ItemAccountSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewAndEditText teAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teAccount = teAccount;
  }

  @NonNull
  public static ItemAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the new view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAccountSelectBinding>inflateInternal(inflater, R.layout.item_account_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAccountSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the caller must attach getRoot() itself, and the root's XML
    // layout parameters are not applied.
    return ViewDataBinding.<ItemAccountSelectBinding>inflateInternal(inflater, R.layout.item_account_select, null, false, component);
  }

  public static ItemAccountSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAccountSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException when view carries a binding of another layout's class.
    return (ItemAccountSelectBinding)bind(component, view, R.layout.item_account_select);
  }
}

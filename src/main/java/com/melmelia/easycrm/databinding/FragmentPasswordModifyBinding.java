/*
 * Gives typed access to the views of the fragment_password_modify layout: three
 * TextViewAndEditText fields, a LinearLayout and two TextViews, each set once by the subclass
 * constructor. Callers get an instance from inflate when creating the view tree, or from bind when
 * the tree already exists. Both paths end in the base class with the same layout id.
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
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FragmentPasswordModifyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llInconsistentPasswords;

  @NonNull
  public final TextViewAndEditText teNewPassword;

  @NonNull
  public final TextViewAndEditText teOldPassword;

  @NonNull
  public final TextViewAndEditText teRepeatNewPassword;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSave;

  /**
   * Arguments follow the alphabetical field order, so llInconsistentPasswords comes first and
   * tvSave last. Swapping tvBack and tvSave, which share a type, still compiles but wires the
   * wrong view.
   */
  protected FragmentPasswordModifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llInconsistentPasswords, TextViewAndEditText teNewPassword,
      TextViewAndEditText teOldPassword, TextViewAndEditText teRepeatNewPassword,
      TextView tvBack, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInconsistentPasswords = llInconsistentPasswords;
    this.teNewPassword = teNewPassword;
    this.teOldPassword = teOldPassword;
    this.teRepeatNewPassword = teRepeatNewPassword;
    this.tvBack = tvBack;
    this.tvSave = tvSave;
  }

  /**
   * Passes the default component on. With attachToRoot false, the inflated tree stays detached
   * from root.
   */
  @NonNull
  public static FragmentPasswordModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result's fields already point into the freshly inflated fragment_password_modify tree.
    return ViewDataBinding.<FragmentPasswordModifyBinding>inflateInternal(inflater, R.layout.fragment_password_modify, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPasswordModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPasswordModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters are taken from a container.
    return ViewDataBinding.<FragmentPasswordModifyBinding>inflateInternal(inflater, R.layout.fragment_password_modify, null, false, component);
  }

  /**
   * Use this for a view already inflated from fragment_password_modify. It reads the views from
   * that tree instead of inflating new ones.
   */
  public static FragmentPasswordModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPasswordModifyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPasswordModifyBinding)bind(component, view, R.layout.fragment_password_modify);
  }
}

/*
 * Gives typed access to the views of the fragment_privacy layout: a back ImageView and three
 * RelativeLayout rows. inflate builds the tree and its binding through
 * ViewDataBinding.inflateInternal, while bind attaches a binding to a tree that already exists.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent() and forward to
 * the overloads that take one.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melmelia.easycrm.R;

public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  /**
   * The four view fields are final and non-null, and are assigned once from views the subclass
   * finds by ID.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlPermissionSetting;

  @NonNull
  public final RelativeLayout rlPersonInfo;

  @NonNull
  public final RelativeLayout rlThird;

  /**
   * FragmentPrivacyBindingImpl calls this with a local field count of 0 and the views from slots 1
   * to 4, in this parameter order.
   */
  protected FragmentPrivacyBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView ivBack,
      RelativeLayout rlPermissionSetting,
      RelativeLayout rlPersonInfo,
      RelativeLayout rlThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rlPermissionSetting = rlPermissionSetting;
    this.rlPersonInfo = rlPersonInfo;
    this.rlThird = rlThird;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent and returned unattached.
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, null, false, component);
  }

  public static FragmentPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from fragment_privacy, the layout ID passed to the library.
    return (FragmentPrivacyBinding)bind(component, view, R.layout.fragment_privacy);
  }
}

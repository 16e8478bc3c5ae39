/*
 * Declares typed handles for the views of the fragment_about_info layout, plus a slot for its view
 * model, and offers static factories. The factories either inflate that layout or attach to an
 * existing view. Each overload without a component fetches DataBindingUtil's default component and
 * forwards to the overload that calls inflateInternal or the base bind with the layout id. A
 * concrete subclass fills the view fields through the protected constructor and supplies
 * setViewModel, which writes mViewModel.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.my.about.AboutInfoVM;

public abstract class FragmentAboutInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final RelativeLayout relativeLayout6;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlCloseServer;

  @NonNull
  public final RelativeLayout rlHotLine;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvVersion;

  /**
   * Holds whatever the subclass's setViewModel stored; it stays null until one is set, which is
   * why getViewModel is nullable.
   */
  @Bindable
  protected AboutInfoVM mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view is stored once in a final field,
   * so a binding keeps the same views for its lifetime.
   */
  protected FragmentAboutInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2,
      RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout rlCancel,
      RelativeLayout rlCloseServer, RelativeLayout rlHotLine, TextView tvAgreement, TextView tvBack,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout5 = relativeLayout5;
    this.relativeLayout6 = relativeLayout6;
    this.rlCancel = rlCancel;
    this.rlCloseServer = rlCloseServer;
    this.rlHotLine = rlHotLine;
    this.tvAgreement = tvAgreement;
    this.tvBack = tvBack;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewModel(@Nullable AboutInfoVM viewModel);

  @Nullable
  public AboutInfoVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAboutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. Otherwise root only supplies layout
    // parameters, and the caller attaches the returned binding's root itself.
    return ViewDataBinding.<FragmentAboutInfoBinding>inflateInternal(inflater, R.layout.fragment_about_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a
    // hierarchy.
    return ViewDataBinding.<FragmentAboutInfoBinding>inflateInternal(inflater, R.layout.fragment_about_info, null, false, component);
  }

  public static FragmentAboutInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for view against fragment_about_info and casts it. The view is expected
    // to be that layout's root.
    return (FragmentAboutInfoBinding)bind(component, view, R.layout.fragment_about_info);
  }
}

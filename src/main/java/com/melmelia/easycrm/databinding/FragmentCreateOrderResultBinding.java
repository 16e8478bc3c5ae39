/*
 * Abstract binding for the fragment_create_order_result layout. It exposes the layout's image,
 * text and SuperTextView views as public final fields, and holds a CreateOrderResultVM that layout
 * expressions can read. setViewModel is abstract, so storing the model and scheduling a rebind
 * fall to the concrete subclass, while getViewModel only returns the stored field. The static
 * factories inflate this layout or bind an existing view, routing through ViewDataBinding with the
 * layout id.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.create.CreateOrderResultVM;

public abstract class FragmentCreateOrderResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final SuperTextView tvAgain;

  @NonNull
  public final SuperTextView tvCloudPrint;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final SuperTextView tvFinish;

  @NonNull
  public final SuperTextView tvPinPrint;

  @NonNull
  public final SuperTextView tvPrint;

  @NonNull
  public final TextView tvReceive;

  @NonNull
  public final SuperTextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vmBg;

  @Bindable
  protected CreateOrderResultVM mViewModel;

  /**
   * Stores the views passed in by the concrete subclass, in order; the base class records the root
   * and the local field count.
   */
  protected FragmentCreateOrderResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivResult, SuperTextView tvAgain, SuperTextView tvCloudPrint,
      TextView tvContent, SuperTextView tvFinish, SuperTextView tvPinPrint,
      SuperTextView tvPrint, TextView tvReceive, SuperTextView tvShare, TextView tvTitle,
      View vmBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivResult = ivResult;
    this.tvAgain = tvAgain;
    this.tvCloudPrint = tvCloudPrint;
    this.tvContent = tvContent;
    this.tvFinish = tvFinish;
    this.tvPinPrint = tvPinPrint;
    this.tvPrint = tvPrint;
    this.tvReceive = tvReceive;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.vmBg = vmBg;
  }

  /**
   * Left abstract, so a subclass decides how a new model is stored and when the layout rebinds.
   */
  public abstract void setViewModel(@Nullable CreateOrderResultVM viewModel);

  @Nullable
  public CreateOrderResultVM getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToParent false, the parent only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentCreateOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentCreateOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateOrderResultBinding>inflateInternal(inflater, R.layout.fragment_create_order_result, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and false, so the root gets no parent layout parameters.
   */
  @NonNull
  public static FragmentCreateOrderResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrderResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateOrderResultBinding>inflateInternal(inflater, R.layout.fragment_create_order_result, null, false, component);
  }

  @NonNull
  public static FragmentCreateOrderResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateOrderResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCreateOrderResultBinding)bind(component, view, R.layout.fragment_create_order_result);
  }
}

/*
 * Gives typed access to seven views of the footer_disassembly_create layout through public final
 * fields, which a subclass fills via the protected constructor. The inflate overloads create the
 * tree and the bind overloads wrap one that is already inflated. Any overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() before delegating to its counterpart,
 * and that call resolves the binding registered for the layout id.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TextViewAndEditText;

public abstract class FooterDisassemblyCreateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivArrowExplain;

  @NonNull
  public final RelativeLayout rlExplain;

  /**
   * teDate and teEmp use the app's TextViewAndEditText type rather than a framework widget, so the
   * layout must use that class for both ids.
   */
  @NonNull
  public final TextViewAndEditText teDate;

  @NonNull
  public final TextViewAndEditText teEmp;

  @NonNull
  public final TextView tvExplainTitle;

  /**
   * The view parameters follow the alphabetical order of the fields, and a subclass must pass them
   * in that same order. Swapping etComment with etRemark would still compile, since both are
   * EditTexts.
   */
  protected FooterDisassemblyCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etComment, EditText etRemark, ImageView ivArrowExplain,
      RelativeLayout rlExplain, TextViewAndEditText teDate, TextViewAndEditText teEmp,
      TextView tvExplainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.etRemark = etRemark;
    this.ivArrowExplain = ivArrowExplain;
    this.rlExplain = rlExplain;
    this.teDate = teDate;
    this.teEmp = teEmp;
    this.tvExplainTitle = tvExplainTitle;
  }

  public static FooterDisassemblyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterDisassemblyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FooterDisassemblyCreateBinding>inflateInternal(inflater, R.layout.footer_disassembly_create, root, attachToRoot, component);
  }

  @NonNull
  public static FooterDisassemblyCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterDisassemblyCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the footer comes back detached and the caller
    // adds it where needed.
    return ViewDataBinding.<FooterDisassemblyCreateBinding>inflateInternal(inflater, R.layout.footer_disassembly_create, null, false, component);
  }

  public static FooterDisassemblyCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterDisassemblyCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FooterDisassemblyCreateBinding)bind(component, view, R.layout.footer_disassembly_create);
  }
}

/*
 * Binds the footer_out_and_in_stock_create layout, keeping seven of its views in public final
 * fields that a subclass sets through the protected constructor. The fields match
 * FooterDisassemblyCreateBinding's in name and type. Callers get an instance by inflating the
 * layout or by binding an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it, which ask ViewDataBinding to
 * create the binding for this layout id.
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

public abstract class FooterOutAndInStockCreateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivArrowExplain;

  @NonNull
  public final RelativeLayout rlExplain;

  /**
   * Both te fields use the app's TextViewAndEditText class, so the layout must declare that type
   * for these ids.
   */
  @NonNull
  public final TextViewAndEditText teDate;

  @NonNull
  public final TextViewAndEditText teEmp;

  @NonNull
  public final TextView tvExplainTitle;

  /**
   * Parameters arrive in alphabetical order of the field names. The two EditTexts share a type,
   * and so do the two TextViewAndEditText views, so mixing up their order compiles but wires the
   * wrong views.
   */
  protected FooterOutAndInStockCreateBinding(Object _bindingComponent, View _root,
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

  public static FooterOutAndInStockCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterOutAndInStockCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FooterOutAndInStockCreateBinding>inflateInternal(inflater, R.layout.footer_out_and_in_stock_create, root, attachToRoot, component);
  }

  @NonNull
  public static FooterOutAndInStockCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterOutAndInStockCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the view is returned on its own, without layout parameters
    // from a container.
    return ViewDataBinding.<FooterOutAndInStockCreateBinding>inflateInternal(inflater, R.layout.footer_out_and_in_stock_create, null, false, component);
  }

  public static FooterOutAndInStockCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterOutAndInStockCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FooterOutAndInStockCreateBinding)bind(component, view, R.layout.footer_out_and_in_stock_create);
  }
}

/*
 * Holds typed references to fifteen views of the footer_sale_create layout in public final fields;
 * seven of them are the app's TextViewAndEditText widgets. A subclass finds the views in the
 * inflated tree and passes them to the protected constructor. Callers obtain an instance by
 * inflating the layout or by binding a view already inflated from it. Each overload lacking a
 * component argument supplies DataBindingUtil.getDefaultComponent() and delegates to the overload
 * that takes one.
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

public abstract class FooterSaleCreateBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etDiscount;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivArrowExplain;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlExplain;

  /**
   * The seven te fields share the TextViewAndEditText type, so the layout must declare that class
   * for each of these ids.
   */
  @NonNull
  public final TextViewAndEditText teAccountTitle;

  @NonNull
  public final TextViewAndEditText teAccountTotal;

  @NonNull
  public final TextViewAndEditText teAfterTotal;

  @NonNull
  public final TextViewAndEditText teBeforeTotal;

  @NonNull
  public final TextViewAndEditText teDate;

  @NonNull
  public final TextViewAndEditText teEmp;

  @NonNull
  public final TextViewAndEditText tePreferential;

  @NonNull
  public final TextView tvExplainTitle;

  @NonNull
  public final TextView tvPercent;

  /**
   * The fifteen view parameters follow the alphabetical order of the fields. Seven share one type
   * and three are EditTexts, so a reordered argument compiles yet binds the wrong widget, for
   * example etDiscount passed where etRemark belongs.
   */
  protected FooterSaleCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, EditText etDiscount, EditText etRemark, ImageView ivArrowExplain,
      RelativeLayout rlDiscount, RelativeLayout rlExplain, TextViewAndEditText teAccountTitle,
      TextViewAndEditText teAccountTotal, TextViewAndEditText teAfterTotal,
      TextViewAndEditText teBeforeTotal, TextViewAndEditText teDate, TextViewAndEditText teEmp,
      TextViewAndEditText tePreferential, TextView tvExplainTitle, TextView tvPercent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.etDiscount = etDiscount;
    this.etRemark = etRemark;
    this.ivArrowExplain = ivArrowExplain;
    this.rlDiscount = rlDiscount;
    this.rlExplain = rlExplain;
    this.teAccountTitle = teAccountTitle;
    this.teAccountTotal = teAccountTotal;
    this.teAfterTotal = teAfterTotal;
    this.teBeforeTotal = teBeforeTotal;
    this.teDate = teDate;
    this.teEmp = teEmp;
    this.tePreferential = tePreferential;
    this.tvExplainTitle = tvExplainTitle;
    this.tvPercent = tvPercent;
  }

  public static FooterSaleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterSaleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only lends
    // layout parameters.
    return ViewDataBinding.<FooterSaleCreateBinding>inflateInternal(inflater, R.layout.footer_sale_create, root, attachToRoot, component);
  }

  @NonNull
  public static FooterSaleCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterSaleCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the footer is returned detached and has to be placed by the
    // caller.
    return ViewDataBinding.<FooterSaleCreateBinding>inflateInternal(inflater, R.layout.footer_sale_create, null, false, component);
  }

  public static FooterSaleCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterSaleCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the result of ViewDataBinding.bind; the view must have been inflated from
    // footer_sale_create.
    return (FooterSaleCreateBinding)bind(component, view, R.layout.footer_sale_create);
  }
}

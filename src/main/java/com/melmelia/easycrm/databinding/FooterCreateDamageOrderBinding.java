/*
 * Declares the typed binding for the footer_create_damage_order layout, with nine views exposed as
 * public final fields. The class is abstract; FooterCreateDamageOrderBindingImpl extends it and
 * passes the views it finds in the inflated tree into the protected constructor. The inflate
 * overloads build the tree from the layout and bind wraps an existing one. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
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

public abstract class FooterCreateDamageOrderBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etSummery;

  @NonNull
  public final ImageView ivArrowExplain;

  @NonNull
  public final RelativeLayout rlExplain;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * tvDate and tvEType use the app's own TextViewAndEditText type, so the layout must declare that
   * class for these ids or the cast in FooterCreateDamageOrderBindingImpl fails.
   */
  @NonNull
  public final TextViewAndEditText tvDate;

  @NonNull
  public final TextViewAndEditText tvEType;

  @NonNull
  public final TextView tvExplainTitle;

  @NonNull
  public final TextView tvTotal;

  /**
   * The parameters follow the alphabetical order of the field names, not layout order.
   * FooterCreateDamageOrderBindingImpl relies on this order when it passes its array entries.
   */
  protected FooterCreateDamageOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etComment, EditText etSummery, ImageView ivArrowExplain,
      RelativeLayout rlExplain, RelativeLayout rlTitle, TextViewAndEditText tvDate,
      TextViewAndEditText tvEType, TextView tvExplainTitle, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.etSummery = etSummery;
    this.ivArrowExplain = ivArrowExplain;
    this.rlExplain = rlExplain;
    this.rlTitle = rlTitle;
    this.tvDate = tvDate;
    this.tvEType = tvEType;
    this.tvExplainTitle = tvExplainTitle;
    this.tvTotal = tvTotal;
  }

  public static FooterCreateDamageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterCreateDamageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FooterCreateDamageOrderBinding>inflateInternal(inflater, R.layout.footer_create_damage_order, root, attachToRoot, component);
  }

  @NonNull
  public static FooterCreateDamageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterCreateDamageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the tree unattached and with no parent layout parameters, so the caller must add it
    // to a container itself.
    return ViewDataBinding.<FooterCreateDamageOrderBinding>inflateInternal(inflater, R.layout.footer_create_damage_order, null, false, component);
  }

  public static FooterCreateDamageOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterCreateDamageOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FooterCreateDamageOrderBinding)bind(component, view, R.layout.footer_create_damage_order);
  }
}

/*
 * Holds typed, non-null references to the views of the fragment_create_receipt_and_pay layout. It
 * also offers static factories that create this holder either by inflating that layout or by
 * attaching to a view that was already inflated. Every view field is final and set once in the
 * protected constructor, so a concrete subclass must resolve all twenty-four views before it calls
 * that constructor. The factories without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one, so both paths end in the
 * same ViewDataBinding call for the same layout resource.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.TextViewAndEditText;

/**
 * Abstract, so callers get instances only through the static inflate and bind factories or through
 * a subclass constructor.
 */
public abstract class FragmentCreateReceiptAndPayBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivArrowExplain;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llAccounts;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlExplain;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final RecyclerView rvOrder;

  @NonNull
  public final TextViewAndEditText teCustom;

  @NonNull
  public final TextViewAndEditText teDate;

  @NonNull
  public final TextViewAndEditText teEmp;

  @NonNull
  public final TextViewAndEditText tePreferential;

  @NonNull
  public final TextView tvExplainTitle;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumTitle;

  @NonNull
  public final TextView tvNumTotal;

  @NonNull
  public final SuperTextView tvSelectAccount;

  @NonNull
  public final SuperTextView tvSelectOrder;

  @NonNull
  public final TextView tvSettledOrderTotal;

  @NonNull
  public final TextView tvSure;

  /**
   * _localFieldCount goes to ViewDataBinding and sizes its table of observed fields. The view
   * arguments arrive in the same order as the fields are declared, so a subclass passing views by
   * position must keep that order or the fields would hold the wrong views.
   */
  protected FragmentCreateReceiptAndPayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etComment, EditText etRemark, ImageView ivArrowExplain,
      ImageView ivRefresh, LinearLayout llAccounts, LinearLayout llFooter, LinearLayout llOrder,
      RelativeLayout rlBottom, RelativeLayout rlExplain, RecyclerView rvAccount,
      RecyclerView rvOrder, TextViewAndEditText teCustom, TextViewAndEditText teDate,
      TextViewAndEditText teEmp, TextViewAndEditText tePreferential, TextView tvExplainTitle,
      TextView tvGz, TextView tvNum, TextView tvNumTitle, TextView tvNumTotal,
      SuperTextView tvSelectAccount, SuperTextView tvSelectOrder, TextView tvSettledOrderTotal,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.etRemark = etRemark;
    this.ivArrowExplain = ivArrowExplain;
    this.ivRefresh = ivRefresh;
    this.llAccounts = llAccounts;
    this.llFooter = llFooter;
    this.llOrder = llOrder;
    this.rlBottom = rlBottom;
    this.rlExplain = rlExplain;
    this.rvAccount = rvAccount;
    this.rvOrder = rvOrder;
    this.teCustom = teCustom;
    this.teDate = teDate;
    this.teEmp = teEmp;
    this.tePreferential = tePreferential;
    this.tvExplainTitle = tvExplainTitle;
    this.tvGz = tvGz;
    this.tvNum = tvNum;
    this.tvNumTitle = tvNumTitle;
    this.tvNumTotal = tvNumTotal;
    this.tvSelectAccount = tvSelectAccount;
    this.tvSelectOrder = tvSelectOrder;
    this.tvSettledOrderTotal = tvSettledOrderTotal;
    this.tvSure = tvSure;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentCreateReceiptAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateReceiptAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument variant below, and both pass the
    // same layout resource id.
    return ViewDataBinding.<FragmentCreateReceiptAndPayBinding>inflateInternal(inflater, R.layout.fragment_create_receipt_and_pay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view gets no layout parameters from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static FragmentCreateReceiptAndPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreateReceiptAndPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreateReceiptAndPayBinding>inflateInternal(inflater, R.layout.fragment_create_receipt_and_pay, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_create_receipt_and_pay, using the default
   * component.
   */
  public static FragmentCreateReceiptAndPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateReceiptAndPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type. The
    // layout id tells it which layout the view came from.
    return (FragmentCreateReceiptAndPayBinding)bind(component, view, R.layout.fragment_create_receipt_and_pay);
  }
}

/*
 * Exposes the views of fragment_disassembly_order_detail as 23 final, non-null fields, so callers
 * reach them without looking views up by id; the layout has no variables. The subclass constructor
 * resolves each view once and passes it in, and the fields never change after that. The static
 * inflate and bind methods create or attach the binding for that layout id. The overloads without
 * a component forward DataBindingUtil.getDefaultComponent() to their deprecated twins.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.melmelia.easycrm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDisassemblyOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final EditText etSummery;

  /**
   * Declared as a TextView, so callers must use TextView methods, and the subclass cast fails if
   * the element with this id is of another type.
   */
  @NonNull
  public final TextView ivMenu;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llSummery;

  /**
   * A SmartRefreshLayout from the com.scwang library rather than a platform widget; the layout
   * must declare that class for the cast to hold.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * rvIn and rvOut are separate RecyclerViews, and each needs its own adapter and layout manager
   * before it shows rows.
   */
  @NonNull
  public final RecyclerView rvIn;

  @NonNull
  public final RecyclerView rvOut;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCreateEType;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvEType;

  @NonNull
  public final TextView tvGz;

  @NonNull
  public final TextView tvInPTypeAmount;

  @NonNull
  public final TextView tvInPTypeQty;

  @NonNull
  public final TextView tvKTypeIn;

  @NonNull
  public final TextView tvKTypeOut;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOutPTypeAmount;

  @NonNull
  public final TextView tvOutPTypeQty;

  @NonNull
  public final TextView tvUpdate;

  /**
   * Parameter order must match the subclass's casts of bindings[1] through bindings[23] one for
   * one. Swapping two parameters of the same type still compiles but binds the wrong view.
   */
  protected FragmentDisassemblyOrderDetailBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      EditText etComment,
      EditText etSummery,
      TextView ivMenu,
      ImageView ivStatus,
      LinearLayout llComment,
      LinearLayout llMore,
      LinearLayout llSummery,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvIn,
      RecyclerView rvOut,
      TextView tvBack,
      TextView tvCreateEType,
      TextView tvCreateTime,
      TextView tvEType,
      TextView tvGz,
      TextView tvInPTypeAmount,
      TextView tvInPTypeQty,
      TextView tvKTypeIn,
      TextView tvKTypeOut,
      TextView tvNum,
      TextView tvOutPTypeAmount,
      TextView tvOutPTypeQty,
      TextView tvUpdate) {
    // The base class is set up before any field is assigned; _localFieldCount tells it how many
    // observable fields to track, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.etSummery = etSummery;
    this.ivMenu = ivMenu;
    this.ivStatus = ivStatus;
    this.llComment = llComment;
    this.llMore = llMore;
    this.llSummery = llSummery;
    this.refreshLayout = refreshLayout;
    this.rvIn = rvIn;
    this.rvOut = rvOut;
    this.tvBack = tvBack;
    this.tvCreateEType = tvCreateEType;
    this.tvCreateTime = tvCreateTime;
    this.tvEType = tvEType;
    this.tvGz = tvGz;
    this.tvInPTypeAmount = tvInPTypeAmount;
    this.tvInPTypeQty = tvInPTypeQty;
    this.tvKTypeIn = tvKTypeIn;
    this.tvKTypeOut = tvKTypeOut;
    this.tvNum = tvNum;
    this.tvOutPTypeAmount = tvOutPTypeAmount;
    this.tvOutPTypeQty = tvOutPTypeQty;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static FragmentDisassemblyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDisassemblyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding built for it; with
    // attachToRoot true the view is added to root immediately.
    return ViewDataBinding.<FragmentDisassemblyOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_disassembly_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDisassemblyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDisassemblyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached, without parent layout
    // params.
    return ViewDataBinding.<FragmentDisassemblyOrderDetailBinding>inflateInternal(inflater, R.layout.fragment_disassembly_order_detail, null, false, component);
  }

  public static FragmentDisassemblyOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDisassemblyOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view already inflated from this layout; the cast fails if the view came from a
    // different layout.
    return (FragmentDisassemblyOrderDetailBinding)bind(component, view, R.layout.fragment_disassembly_order_detail);
  }
}

/*
 * Declares typed view handles and two bindable variables, a resource id and a CommodityListVM, for
 * the picture create layout. The static factories inflate fragment_picture_create or bind an
 * existing view, and the overloads without a component fall back to DataBindingUtil's default
 * component. The setters are abstract, so storing a variable and marking it dirty is left to the
 * concrete subclass, while the getters here only return the stored field. The protected
 * constructor takes the views in a fixed order and assigns each final field once.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.commodity.CommodityListVM;
import com.melmelia.easycrm.view.SearchEditText;

public abstract class FragmentPictureCreateBinding extends ViewDataBinding {
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final RelativeLayout rlPopShop;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalQty;

  /**
   * Null until setResId is called; the subclass unboxes it, turning null into 0.
   */
  @Bindable
  protected Integer mResId;

  /**
   * The subclass reads this field when building views and when a refresh callback fires, so it may
   * be null.
   */
  @Bindable
  protected CommodityListVM mViewModel;

  /**
   * The concrete class must keep this exact parameter order, because the four RelativeLayouts and
   * six TextViews share types and a swap would compile without error.
   */
  protected FragmentPictureCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchEditText etSearch, ImageView ivShop, RelativeLayout rlParent,
      RelativeLayout rlPopShop, RelativeLayout rlProduct, RelativeLayout rlTitle,
      RecyclerView rv, TextView tvBack, TextView tvClass, TextView tvSize, TextView tvSure,
      TextView tvTitle, TextView tvTotalQty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivShop = ivShop;
    this.rlParent = rlParent;
    this.rlPopShop = rlPopShop;
    this.rlProduct = rlProduct;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.tvBack = tvBack;
    this.tvClass = tvClass;
    this.tvSize = tvSize;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvTotalQty = tvTotalQty;
  }

  /**
   * The subclass stores the value and also schedules a rebind; assigning mResId directly would
   * skip both.
   */
  public abstract void setResId(@Nullable Integer resId);

  /**
   * Returns the last value given to setResId, or null before any call.
   */
  @Nullable
  public Integer getResId() {
    return mResId;
  }

  /**
   * As with setResId, this setter is what makes the new view model reach the views.
   */
  public abstract void setViewModel(@Nullable CommodityListVM viewModel);

  @Nullable
  public CommodityListVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPictureCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding class, which is returned typed as this class.
    return ViewDataBinding.<FragmentPictureCreateBinding>inflateInternal(inflater, R.layout.fragment_picture_create, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPictureCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPictureCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view stays detached.
    return ViewDataBinding.<FragmentPictureCreateBinding>inflateInternal(inflater, R.layout.fragment_picture_create, null, false, component);
  }

  public static FragmentPictureCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPictureCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_picture_create.
    return (FragmentPictureCreateBinding)bind(component, view, R.layout.fragment_picture_create);
  }
}

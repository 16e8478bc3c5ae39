/*
 * Declares the binding type for the mid_order_detail layout. It holds a view model reference and
 * nine views: one spacer View and eight text views that appear in value and title pairs for
 * account, after-preferential, preferential and total. setViewModel is left to a subclass. Each
 * inflate and bind overload ends in the base library's inflateInternal or bind with the
 * mid_order_detail layout id. The shorter overloads only add the default component.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.ui.orderDetail.OrderDetailVM;

public abstract class MidOrderDetailBinding extends ViewDataBinding {


    @Bindable
    protected OrderDetailVM mViewModel;

    /**
     * A plain View rather than a TextView, so callers can use only the general View methods on it.
     */
    @NonNull
    public final android.view.View space3;
    @NonNull
    public final android.widget.TextView tvAccount;
    @NonNull
    public final android.widget.TextView tvAccountTitle;
    @NonNull
    public final android.widget.TextView tvAfterPreferential;
    @NonNull
    public final android.widget.TextView tvAfterPreferentialTitle;
    @NonNull
    public final android.widget.TextView tvPreferential;
    @NonNull
    public final android.widget.TextView tvPreferentialTitle;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvTotalTitle;
    /**
     * The views arrive already found and in a fixed order, and each is stored once in a final
     * field; localFieldCount sets how many observed LiveData slots the base class tracks.
     */
    protected MidOrderDetailBinding(@Nullable Object bindingComponent, @NonNull android.view.View root, int localFieldCount,
        @NonNull android.view.View space3,
        @NonNull android.widget.TextView tvAccount,
        @NonNull android.widget.TextView tvAccountTitle,
        @NonNull android.widget.TextView tvAfterPreferential,
        @NonNull android.widget.TextView tvAfterPreferentialTitle,
        @NonNull android.widget.TextView tvPreferential,
        @NonNull android.widget.TextView tvPreferentialTitle,
        @NonNull android.widget.TextView tvTotal,
        @NonNull android.widget.TextView tvTotalTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.space3 = space3;
        this.tvAccount = tvAccount;
        this.tvAccountTitle = tvAccountTitle;
        this.tvAfterPreferential = tvAfterPreferential;
        this.tvAfterPreferentialTitle = tvAfterPreferentialTitle;
        this.tvPreferential = tvPreferential;
        this.tvPreferentialTitle = tvPreferentialTitle;
        this.tvTotal = tvTotal;
        this.tvTotalTitle = tvTotalTitle;
    }

    /**
     * Subclasses store the view model and schedule a rebind; null is allowed.
     */
    public abstract void setViewModel(@Nullable OrderDetailVM viewModel);





    public OrderDetailVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MidOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot true adds the layout to root, which may be
        // null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MidOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MidOrderDetailBinding>inflateInternal(inflater, com.melmelia.easycrm.R.layout.mid_order_detail, root, attachToRoot, component);
    }

    @NonNull
    public static MidOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MidOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return ViewDataBinding.<MidOrderDetailBinding>inflateInternal(inflater, com.melmelia.easycrm.R.layout.mid_order_detail, null, false, component);
    }

    @NonNull
    public static MidOrderDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MidOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from mid_order_detail.
        return (MidOrderDetailBinding)bind(component, view, com.melmelia.easycrm.R.layout.mid_order_detail);
    }
}

/*
 * Declares the binding type for the mid_order_detail4 layout. It holds a view model reference and
 * the two text views that callers can reach, and leaves setViewModel to a subclass. Each inflate
 * and bind overload ends in the base library's inflateInternal or bind with that layout id. The
 * shorter overloads only add the default component.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.ui.orderDetail.OrderDetailVM;

public abstract class MidOrderDetail4Binding extends ViewDataBinding {


    @Bindable
    protected OrderDetailVM mViewModel;

    @NonNull
    public final TextView tvPreferential;
    @NonNull
    public final TextView tvPreferentialTitle;
    /**
     * localFieldCount sets how many observed LiveData slots the base class tracks for this
     * binding.
     */
    protected MidOrderDetail4Binding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
        @NonNull TextView tvPreferential,
        @NonNull TextView tvPreferentialTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvPreferential = tvPreferential;
        this.tvPreferentialTitle = tvPreferentialTitle;
    }

    public abstract void setViewModel(@Nullable OrderDetailVM viewModel);





    public OrderDetailVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MidOrderDetail4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; root may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MidOrderDetail4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MidOrderDetail4Binding>inflateInternal(inflater, com.melmelia.easycrm.R.layout.mid_order_detail4, root, attachToRoot, component);
    }

    @NonNull
    public static MidOrderDetail4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MidOrderDetail4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return ViewDataBinding.<MidOrderDetail4Binding>inflateInternal(inflater, com.melmelia.easycrm.R.layout.mid_order_detail4, null, false, component);
    }

    @NonNull
    public static MidOrderDetail4Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MidOrderDetail4Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from mid_order_detail4.
        return (MidOrderDetail4Binding)bind(component, view, com.melmelia.easycrm.R.layout.mid_order_detail4);
    }
}

/*
 * Gives typed access to the four text views of the item_create_order_failed_tips layout, plus
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads end in ViewDataBinding.bind. In both cases the data binding library, not this abstract
 * class, builds the binding object that is returned.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

/**
 * Abstract, so a concrete subclass resolves the views from the inflated tree and passes them to
 * the constructor; after that the public fields never change.
 */
public abstract class ItemCreateOrderFailedTipsBinding extends ViewDataBinding {

    public final TextView tvCurrentPurchasePrice;

    public final TextView tvPlaceholder;

    public final TextView tvRecentPurchasePrice;

    public final TextView tvTitle;

    protected ItemCreateOrderFailedTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCurrentPurchasePrice, TextView tvPlaceholder, TextView tvRecentPurchasePrice,
            TextView tvTitle) {
        // The base class needs the component, the root and the observed-field count before the
        // view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCurrentPurchasePrice = tvCurrentPurchasePrice;
        this.tvPlaceholder = tvPlaceholder;
        this.tvRecentPurchasePrice = tvRecentPurchasePrice;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemCreateOrderFailedTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the app-wide default component, which is null unless one was set through
        // DataBindingUtil, and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCreateOrderFailedTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new view is added to root and the binding is still
        // returned; root may be null, and then no parent layout params are applied.
        return ViewDataBinding.<ItemCreateOrderFailedTipsBinding>inflateInternal(inflater, R.layout.item_create_order_failed_tips, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCreateOrderFailedTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCreateOrderFailedTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false build the view detached, so its root layout params are not
        // resolved against any parent.
        return ViewDataBinding.<ItemCreateOrderFailedTipsBinding>inflateInternal(inflater, R.layout.item_create_order_failed_tips, null, false, component);
    }

    public static ItemCreateOrderFailedTipsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCreateOrderFailedTipsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_create_order_failed_tips, since the
        // library picks the binding class by that layout id.
        return (ItemCreateOrderFailedTipsBinding)bind(component, view, R.layout.item_create_order_failed_tips);
    }
}

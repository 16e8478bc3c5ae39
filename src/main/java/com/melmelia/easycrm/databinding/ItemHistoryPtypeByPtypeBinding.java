/*
 * Binds the item_history_ptype_by_ptype layout, exposing two text views, tvPriceInfo and tvTime,
 * and supplying inflate and bind factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind ends in ViewDataBinding.bind.
 * Either way the library returns the concrete subclass that passed the two views to the
 * constructor.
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
 * Abstract, so the views reach the fields only through a subclass's call to the protected
 * constructor.
 */
public abstract class ItemHistoryPtypeByPtypeBinding extends ViewDataBinding {

    public final TextView tvPriceInfo;

    public final TextView tvTime;

    /**
     * Both parameters are TextView, so a subclass swapping their order would compile and still put
     * the time into tvPriceInfo.
     */
    protected ItemHistoryPtypeByPtypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvPriceInfo, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPriceInfo = tvPriceInfo;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ItemHistoryPtypeByPtypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, null unless one was set through DataBindingUtil, and
        // forwards.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHistoryPtypeByPtypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root, and the binding, not root, is returned.
        return ViewDataBinding.<ItemHistoryPtypeByPtypeBinding>inflateInternal(inflater, R.layout.item_history_ptype_by_ptype, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHistoryPtypeByPtypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHistoryPtypeByPtypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Parent null and attach false, so the result is a detached view tree.
        return ViewDataBinding.<ItemHistoryPtypeByPtypeBinding>inflateInternal(inflater, R.layout.item_history_ptype_by_ptype, null, false, component);
    }

    public static ItemHistoryPtypeByPtypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryPtypeByPtypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_history_ptype_by_ptype.
        return (ItemHistoryPtypeByPtypeBinding)bind(component, view, R.layout.item_history_ptype_by_ptype);
    }
}

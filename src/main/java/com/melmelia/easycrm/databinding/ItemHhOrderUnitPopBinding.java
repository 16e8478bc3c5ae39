/*
 * Wraps the item_hh_order_unit_pop layout, whose one exposed view is the tvName text view, and
 * offers inflate and bind factories for it. Overloads without a component supply DataBindingUtil's
 * default component and delegate to the overloads that take one. Those pass this layout id to
 * inflateInternal, and bind passes it to ViewDataBinding.bind.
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

public abstract class ItemHhOrderUnitPopBinding extends ViewDataBinding {

    public final TextView tvName;

    protected ItemHhOrderUnitPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once; the final field holds whatever view the concrete subclass resolved from
        // the tree.
        this.tvName = tvName;
    }

    @NonNull
    public static ItemHhOrderUnitPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was registered through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHhOrderUnitPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root but still returns this binding, not root.
        return ViewDataBinding.<ItemHhOrderUnitPopBinding>inflateInternal(inflater, R.layout.item_hh_order_unit_pop, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHhOrderUnitPopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHhOrderUnitPopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the root layout params of item_hh_order_unit_pop are not resolved
        // against any parent.
        return ViewDataBinding.<ItemHhOrderUnitPopBinding>inflateInternal(inflater, R.layout.item_hh_order_unit_pop, null, false, component);
    }

    public static ItemHhOrderUnitPopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHhOrderUnitPopBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_hh_order_unit_pop.
        return (ItemHhOrderUnitPopBinding)bind(component, view, R.layout.item_hh_order_unit_pop);
    }
}

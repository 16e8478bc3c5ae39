/*
 * Binds the item_label_print_content_select layout, exposing its one text view, tvContent, with
 * inflate and bind factories. Inflate overloads without a component argument add DataBindingUtil's
 * default component and forward to overloads that call ViewDataBinding.inflateInternal with this
 * layout id. bind goes through ViewDataBinding.bind, so the returned object is always the concrete
 * subclass the library picks for the layout.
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

public abstract class ItemLabelPrintContentSelectBinding extends ViewDataBinding {

    public final TextView tvContent;

    protected ItemLabelPrintContentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned once from the view the subclass resolved; the field is final afterwards.
        this.tvContent = tvContent;
    }

    @NonNull
    public static ItemLabelPrintContentSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelPrintContentSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root, and this binding is what is returned.
        return ViewDataBinding.<ItemLabelPrintContentSelectBinding>inflateInternal(inflater, R.layout.item_label_print_content_select, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLabelPrintContentSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemLabelPrintContentSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and false produce a detached view tree.
        return ViewDataBinding.<ItemLabelPrintContentSelectBinding>inflateInternal(inflater, R.layout.item_label_print_content_select, null, false, component);
    }

    public static ItemLabelPrintContentSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLabelPrintContentSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_label_print_content_select.
        return (ItemLabelPrintContentSelectBinding)bind(component, view, R.layout.item_label_print_content_select);
    }
}

/*
 * Binds the item_home_report_field_setting layout, exposing three image views (ivAdd, ivDelete,
 * ivDrag), a LinearLayout llOp and a text view tvName. The static inflate overloads build a new
 * tree, and bind wraps one already inflated. Each path gives this layout id to ViewDataBinding,
 * which returns the concrete subclass. Overloads without a component supply DataBindingUtil's
 * default component before delegating.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

/**
 * Abstract, so only a subclass that resolves the five views from the inflated tree can construct
 * it.
 */
public abstract class ItemHomeReportFieldSettingBinding extends ViewDataBinding {

    public final ImageView ivAdd;

    public final ImageView ivDelete;

    public final ImageView ivDrag;

    public final LinearLayout llOp;

    public final TextView tvName;

    /**
     * The three ImageView parameters come first and share a type, so their order must match the
     * subclass's arguments exactly or the add, delete and drag fields would be swapped without a
     * compile error.
     */
    protected ItemHomeReportFieldSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAdd, ImageView ivDelete, ImageView ivDrag, LinearLayout llOp, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
        this.ivDrag = ivDrag;
        this.llOp = llOp;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemHomeReportFieldSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, null unless one was registered, and forwards to the
        // explicit-component overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeReportFieldSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root while still returning this binding.
        return ViewDataBinding.<ItemHomeReportFieldSettingBinding>inflateInternal(inflater, R.layout.item_home_report_field_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeReportFieldSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeReportFieldSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent, so the root's layout params are not resolved and the view is not attached
        // anywhere.
        return ViewDataBinding.<ItemHomeReportFieldSettingBinding>inflateInternal(inflater, R.layout.item_home_report_field_setting, null, false, component);
    }

    public static ItemHomeReportFieldSettingBinding bind(@NonNull View view) {
        // The view must already hold the tree of item_home_report_field_setting.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeReportFieldSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library mapping this layout id to a subclass of this type.
        return (ItemHomeReportFieldSettingBinding)bind(component, view, R.layout.item_home_report_field_setting);
    }
}

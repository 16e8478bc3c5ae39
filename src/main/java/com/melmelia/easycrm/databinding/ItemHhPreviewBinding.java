/*
 * Binding for the item_hh_preview layout that exposes one RelativeLayout, previewContainer, with
 * inflate and bind factories. Each factory delegates to ViewDataBinding using this layout id.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated-annotated variants that take one.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

public abstract class ItemHhPreviewBinding extends ViewDataBinding {

    /**
     * ItemHhPreviewBindingImpl passes bindings slot 0 here, so this is the root view and the same
     * object getRoot() returns.
     */
    public final RelativeLayout previewContainer;

    protected ItemHhPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout previewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once from the subclass's resolved view and never reassigned.
        this.previewContainer = previewContainer;
    }

    @NonNull
    public static ItemHhPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHhPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view joins root, and this binding is still the return value.
        return ViewDataBinding.<ItemHhPreviewBinding>inflateInternal(inflater, R.layout.item_hh_preview, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHhPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHhPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent, so the RelativeLayout's own layout params are not
        // resolved against a parent.
        return ViewDataBinding.<ItemHhPreviewBinding>inflateInternal(inflater, R.layout.item_hh_preview, null, false, component);
    }

    public static ItemHhPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHhPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from item_hh_preview, the layout the library used to pick
        // the binding class.
        return (ItemHhPreviewBinding)bind(component, view, R.layout.item_hh_preview);
    }
}

/*
 * Holds the title bar, list, and save and back buttons of the fragment_menu_permissions_content
 * layout. It also declares two bindable variables, a MenuPermissionsVM and an Integer resource id.
 * The setters are abstract so that the concrete subclass can record which variable changed and
 * schedule a rebind, while the getters here just return the stored fields. Instances come from the
 * static inflate and bind methods, which delegate to ViewDataBinding.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.ui.role.menu.MenuPermissionsVM;

public abstract class FragmentMenuPermissionsContentBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final TextView tvTitle;

    /**
     * Assigned in the shown code only through setViewModel, which keeps the subclass's dirty flags
     * in step with the value.
     */
    @Bindable
    protected MenuPermissionsVM mViewModel;
    /**
     * Boxed so that it can be null; the subclass unboxes null to 0 before using it.
     */
    @Bindable
    protected Integer mResId;

    /**
     * Stores each view as given. mViewModel and mResId stay null until their setters run.
     */
    protected FragmentMenuPermissionsContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout rlTitle, RecyclerView rv, TextView tvBack, TextView tvSave, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlTitle = rlTitle;
        this.rv = rv;
        this.tvBack = tvBack;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind rather than updating
     * views immediately.
     */
    public abstract void setResId(@Nullable Integer resId);
    @Nullable
    public Integer getResId() {
        return mResId;
    }
    public abstract void setViewModel(@Nullable MenuPermissionsVM viewModel);
    @Nullable
    public MenuPermissionsVM getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentMenuPermissionsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMenuPermissionsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the root only supplies layout parameters to the inflated view.
        return ViewDataBinding.<FragmentMenuPermissionsContentBinding>inflateInternal(inflater, R.layout.fragment_menu_permissions_content, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMenuPermissionsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMenuPermissionsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentMenuPermissionsContentBinding>inflateInternal(inflater, R.layout.fragment_menu_permissions_content, null, false, component);
    }
    public static FragmentMenuPermissionsContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMenuPermissionsContentBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMenuPermissionsContentBinding)bind(component, view, R.layout.fragment_menu_permissions_content);
    }
}

/*
 * Holds the views of the fragment_label_preview layout as public final fields: the header, a title
 * bar with back and setting buttons, the list, and a bottom print bar. Static inflate and bind
 * entry points hand creation to ViewDataBinding. The concrete subclass resolves each view and
 * passes it to the protected constructor. No bindable variables are declared, so callers only read
 * the view fields.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melmelia.easycrm.R;

public abstract class FragmentLabelPreviewBinding extends ViewDataBinding {
    @NonNull
    public final View headView;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llPrintNum;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvBtName;
    @NonNull
    public final TextView tvPrint;
    @NonNull
    public final TextView tvPrintNum;
    @NonNull
    public final TextView tvSetting;

    /**
     * Only the subclass calls this. Each argument is stored as given, and _localFieldCount passes
     * through to the base class's observable-slot setup.
     */
    protected FragmentLabelPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View headView, LinearLayout llBottom, LinearLayout llPrintNum, RelativeLayout rlTitle,
            RecyclerView rv, TextView tvBack, TextView tvBtName, TextView tvPrint, TextView tvPrintNum,
            TextView tvSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headView = headView;
        this.llBottom = llBottom;
        this.llPrintNum = llPrintNum;
        this.rlTitle = rlTitle;
        this.rv = rv;
        this.tvBack = tvBack;
        this.tvBtName = tvBtName;
        this.tvPrint = tvPrint;
        this.tvPrintNum = tvPrintNum;
        this.tvSetting = tvSetting;
    }

    @NonNull
    public static FragmentLabelPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Resolves the layout by id through inflateInternal. With attachToRoot false the root only
        // supplies layout parameters.
        return ViewDataBinding.<FragmentLabelPreviewBinding>inflateInternal(inflater, R.layout.fragment_label_preview, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentLabelPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentLabelPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the result is detached and carries no container layout
        // parameters.
        return ViewDataBinding.<FragmentLabelPreviewBinding>inflateInternal(inflater, R.layout.fragment_label_preview, null, false, component);
    }
    public static FragmentLabelPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentLabelPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id selecting this binding type.
        return (FragmentLabelPreviewBinding)bind(component, view, R.layout.fragment_label_preview);
    }
}

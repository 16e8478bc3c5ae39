/*
 * Holds five views of the fragment_serial_number_tracking_query layout and offers static factories
 * that return a binding for it. The inflate overloads funnel into ViewDataBinding.inflateInternal
 * with that layout id, and the bind overloads funnel into ViewDataBinding.bind with it. The short
 * overloads fill in DataBindingUtil.getDefaultComponent() as the component and delegate to the
 * deprecated ones. The concrete instance comes back from those calls typed as this abstract class.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;
import com.melmelia.easycrm.view.SearchEditText;
import com.noober.background.view.BLLinearLayout;

public abstract class FragmentSerialNumberTrackingQueryBinding extends ViewDataBinding {

    @NonNull

    public final SearchEditText etSearch;
    @NonNull

    public final ImageView ivBarcode;
    @NonNull

    public final LinearLayout llBack;
    @NonNull

    public final BLLinearLayout llQuery;
    @NonNull

    public final RelativeLayout rlSearch;

    /**
     * Only subclasses construct this; each view argument is stored as given in its public final
     * field, and _localFieldCount goes to the superclass unchanged.
     */
    protected FragmentSerialNumberTrackingQueryBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SearchEditText etSearch, ImageView ivBarcode, LinearLayout llBack,
        BLLinearLayout llQuery, RelativeLayout rlSearch) {
        super( _bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.ivBarcode = ivBarcode;
        this.llBack = llBack;
        this.llQuery = llQuery;
        this.rlSearch = rlSearch;
    }

    @NonNull
    public static FragmentSerialNumberTrackingQueryBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so the call behaves like the four-argument overload
        // given that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSerialNumberTrackingQueryBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null; LayoutInflater then has no parent to attach to, whatever attachToRoot
        // says.
        return ViewDataBinding.<FragmentSerialNumberTrackingQueryBinding>inflateInternal(inflater, R.layout.fragment_serial_number_tracking_query, root, attachToRoot, component);
    }

    @NonNull

    public static FragmentSerialNumberTrackingQueryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent: the chain ends in inflateInternal with a null root and attachToRoot
        // false, so the caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSerialNumberTrackingQueryBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable Object component) {
        return ViewDataBinding.<FragmentSerialNumberTrackingQueryBinding>inflateInternal(inflater, R.layout.fragment_serial_number_tracking_query, null, false, component);
    }

    /**
     * Meant for a view already inflated from this layout; uses the default component.
     */
    public static FragmentSerialNumberTrackingQueryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSerialNumberTrackingQueryBinding bind(@NonNull View view,
                                                                @Nullable Object component) {
        // The layout id tells the lookup which binding to build for the view, and the result is
        // cast to this type.
        return (FragmentSerialNumberTrackingQueryBinding)bind(component, view, R.layout.fragment_serial_number_tracking_query);
    }
}

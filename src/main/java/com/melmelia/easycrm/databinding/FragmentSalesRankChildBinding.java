/*
 * Declares the typed binding for the sales-rank child layout: a RecyclerView field, two bindable
 * variables with getters and abstract setters, and static inflate and bind helpers that build the
 * binding for that layout.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmelia.easycrm.R;

/**
 * Concrete subclasses implement the two setters; the variables themselves are held here as
 * protected fields.
 */
public abstract class FragmentSalesRankChildBinding extends ViewDataBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView rv;
    /**
     * Backing field for getViewModel; it is null until setViewModel is called.
     */
    @Bindable
    protected com.melmelia.easycrm.ui.report.saleRank.SalesRankChildVM mViewModel;
    @Bindable
    protected java.lang.Integer mResId;

    /**
     * Receives the RecyclerView already found in the inflated layout, and passes _localFieldCount
     * on to ViewDataBinding.
     */
    protected FragmentSalesRankChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
    }
    public abstract void setViewModel(@Nullable com.melmelia.easycrm.ui.report.saleRank.SalesRankChildVM viewModel);
    @Nullable
    public com.melmelia.easycrm.ui.report.saleRank.SalesRankChildVM getViewModel() {
        return mViewModel;
    }

    public abstract void setResId(@Nullable java.lang.Integer resId);
    @Nullable
    public java.lang.Integer getResId() {
        return mResId;
    }

    // Inflate and bind methods
    @NonNull
    public static FragmentSalesRankChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSalesRankChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSalesRankChildBinding>inflateInternal(inflater, R.layout.fragment_sales_rank_child, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSalesRankChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSalesRankChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<FragmentSalesRankChildBinding>inflateInternal(inflater, R.layout.fragment_sales_rank_child, null, false, component);
    }
    @NonNull
    public static FragmentSalesRankChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSalesRankChildBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view inflated from fragment_sales_rank_child and casts the result to
        // this type.
        return (FragmentSalesRankChildBinding)bind(component, view, R.layout.fragment_sales_rank_child);
    }
}

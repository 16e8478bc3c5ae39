/*
 * Exposes nineteen views of the item_create_over_flow_order layout as final public fields: edit
 * texts, image views, linear and relative layouts, a RecyclerView, text views and a SuperTextView.
 * It also offers static factories. inflate builds a new view tree from the layout, and bind wraps
 * a view already inflated from it. Both paths give the layout id to the data binding library,
 * which returns the concrete subclass that filled these fields through the protected constructor.
 */
package com.melmelia.easycrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.melmelia.easycrm.R;

/**
 * Abstract, so only a subclass that maps each view out of the inflated tree can fill the fields.
 */
public abstract class ItemCreateOverFlowOrderBinding extends ViewDataBinding {

    public final EditText etNum;

    public final EditText etPrice;

    public final ImageView ivDelete;

    public final ImageView ivPhoto;

    public final ImageView ivPlus;

    public final ImageView ivReduce;

    /**
     * ItemCreateOverFlowOrderBindingImpl passes bindings slot 0, the root, here, so this is the
     * same view getRoot() returns.
     */
    public final LinearLayout llContent;

    public final LinearLayout llNum;

    public final LinearLayout llPrice;

    public final LinearLayout llTotal;

    public final RelativeLayout rlMoney;

    public final RelativeLayout rlSelectPrice;

    /**
     * The binding sets no adapter or layout manager on this RecyclerView; code holding the binding
     * must supply them.
     */
    public final RecyclerView rvUnit;

    public final TextView tvName;

    public final TextView tvPriceName;

    public final TextView tvStockQty;

    public final TextView tvStockTitle;

    public final TextView tvTotal;

    /**
     * tvXu is typed as com.coorchice SuperTextView, so callers reach that class's own API through
     * this field.
     */
    public final SuperTextView tvXu;

    /**
     * Parameter order is a contract with the subclass, which passes views positionally. Several
     * share a type (etNum and etPrice are both EditText, and there are five TextViews), so a
     * reordering here would compile and still misassign views.
     */
    protected ItemCreateOverFlowOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etNum, EditText etPrice, ImageView ivDelete, ImageView ivPhoto, ImageView ivPlus,
            ImageView ivReduce, LinearLayout llContent, LinearLayout llNum, LinearLayout llPrice,
            LinearLayout llTotal, RelativeLayout rlMoney, RelativeLayout rlSelectPrice, RecyclerView rvUnit,
            TextView tvName, TextView tvPriceName, TextView tvStockQty, TextView tvStockTitle, TextView tvTotal,
            SuperTextView tvXu) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNum = etNum;
        this.etPrice = etPrice;
        this.ivDelete = ivDelete;
        this.ivPhoto = ivPhoto;
        this.ivPlus = ivPlus;
        this.ivReduce = ivReduce;
        this.llContent = llContent;
        this.llNum = llNum;
        this.llPrice = llPrice;
        this.llTotal = llTotal;
        this.rlMoney = rlMoney;
        this.rlSelectPrice = rlSelectPrice;
        this.rvUnit = rvUnit;
        this.tvName = tvName;
        this.tvPriceName = tvPriceName;
        this.tvStockQty = tvStockQty;
        this.tvStockTitle = tvStockTitle;
        this.tvTotal = tvTotal;
        this.tvXu = tvXu;
    }

    @NonNull
    public static ItemCreateOverFlowOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and forwards to the overload that takes one
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCreateOverFlowOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root, but the returned object is
        // still this binding, not root.
        return ViewDataBinding.<ItemCreateOverFlowOrderBinding>inflateInternal(inflater, R.layout.item_create_over_flow_order, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCreateOverFlowOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent: the default component is supplied and
        // the view stays detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemCreateOverFlowOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false build a detached view whose root layout params are not resolved
        // against a parent.
        return ViewDataBinding.<ItemCreateOverFlowOrderBinding>inflateInternal(inflater, R.layout.item_create_over_flow_order, null, false, component);
    }

    public static ItemCreateOverFlowOrderBinding bind(@NonNull View view) {
        // Uses the default component; the view must already carry the tree of
        // item_create_over_flow_order.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCreateOverFlowOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library mapped this layout id to a subclass of this type.
        return (ItemCreateOverFlowOrderBinding)bind(component, view, R.layout.item_create_over_flow_order);
    }
}

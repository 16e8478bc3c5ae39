package com.melmelia.easycrm.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

/**
 * Single-layout adapter: every item uses layoutId and is filled by {@link #convert}.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;
    protected LayoutInflater mInflater;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mInflater = LayoutInflater.from(context);
        mLayoutId = layoutId;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /** Fills one row. position is the row's adapter position (see MultiItemTypeAdapter). */
    public abstract void convert(ViewHolder holder, T t, int position);
}

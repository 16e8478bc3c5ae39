package com.melmelia.easycrm.view.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter whose rows are drawn by {@link ItemViewDelegate}s. Each item is given to
 * the first delegate (in the order they were added) that accepts it, and the delegate's index is
 * the row's view type.
 */
public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> mDelegates = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas != null ? datas : new ArrayList<T>();
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        mDelegates.add(delegate);
        return this;
    }

    /** The list the adapter shows. It is the caller's own list, not a copy. */
    public List<T> getDatas() {
        return mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDatas.get(position);
        for (int i = 0; i < mDelegates.size(); i++) {
            if (mDelegates.get(i).isForViewType(item, position)) return i;
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate<T> delegate = mDelegates.get(viewType);
        final ViewHolder holder = ViewHolder.createViewHolder(parent.getContext(), parent,
                delegate.getItemViewLayoutId());
        onViewHolderCreated(holder, holder.itemView);
        setListener(holder);
        return holder;
    }

    /** Hook for subclasses, called once per new holder. */
    public void onViewHolderCreated(ViewHolder holder, View itemView) {
    }

    /**
     * Row clicks and long clicks report holder.getAdapterPosition(), which is the position in the adapter set on
     * the RecyclerView. When this adapter is wrapped by {@link HeaderAndFooterWrapper}, that
     * position therefore counts the header rows.
     */
    @SuppressWarnings("deprecation")
    protected void setListener(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener == null) return;
            int position = viewHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            mOnItemClickListener.onItemClick(v, viewHolder, position);
        });
        viewHolder.itemView.setOnLongClickListener(v -> {
            if (mOnItemClickListener == null) return false;
            int position = viewHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return false;
            return mOnItemClickListener.onItemLongClick(v, viewHolder, position);
        });
    }

    /**
     * Binds the item through the delegate chosen for its view type. The position given to the
     * delegate is the index into getDatas(), even when a wrapper adds rows before this adapter.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = mDatas.get(position);
        int index = holder.getItemViewType();
        if (index < 0 || index >= mDelegates.size()) index = getItemViewType(position);
        mDelegates.get(index).convert(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Row click and long-click callbacks. position is the holder's adapter position (see
     * setListener). Long clicks are ignored (not consumed) unless onItemLongClick is overridden.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        default boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    }
}

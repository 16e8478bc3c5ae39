/*
 * Appends one extra row after the inner adapter's rows while more data is expected, and fires a
 * listener when that row is bound. Positions are not shifted, since the extra row comes last;
 * whether it is present is recomputed from mHaveMore, the configured view and the inner count each
 * time the count or a type is asked for. mLoading makes the listener fire once per load; a full
 * change or insert notice from the inner adapter, or setHaveMore, clears it.
 */
package com.melmelia.easycrm.view.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * Wraps another adapter and adds one "loading more" row after its rows. The row is shown only
 * while {@link #setHaveMore} is true (false at first) and the inner adapter has rows. When the row
 * is bound, that is when the list has been scrolled to its end, the load-more listener runs once;
 * it can run again after the inner adapter reports new data or setHaveMore is called.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // The inner adapter must not use this view type, or its rows would be built as load-more rows.
    public static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private final RecyclerView.Adapter mInnerAdapter;
    private View mLoadMoreView;
    private int mLoadMoreLayoutId;
    // Guards requestLoadMore: true from the moment a load is requested until the inner adapter
    // reports inserted or changed data or setHaveMore is called.
    private boolean mHaveMore = false;
    private boolean mLoading = false;
    private OnLoadMoreListener mOnLoadMoreListener;

    public LoadMoreWrapper(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        mInnerAdapter = adapter;
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mLoading = false;
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Range changes keep their positions because the load-more row sits after every
                // inner row.
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mLoading = false;
                // The load-more row may appear or move, so refresh everything.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // A removal can empty the inner adapter, which also hides the load-more row, so
                // everything is redrawn; mLoading is left as it is.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    /** Turns the load-more row on or off. */
    public void setHaveMore(boolean haveMore) {
        // Cleared even when the value is unchanged, so calling setHaveMore(true) again lets the
        // row request another load the next time it is bound.
        mLoading = false;
        if (mHaveMore == haveMore) return;
        mHaveMore = haveMore;
        notifyDataSetChanged();
    }

    public boolean isHaveMore() {
        return mHaveMore;
    }

    // A view set here is used in preference to a layout id; it is one instance, taken from any old
    // parent when the row is created.
    public LoadMoreWrapper setLoadMoreView(View loadMoreView) {
        mLoadMoreView = loadMoreView;
        return this;
    }

    public LoadMoreWrapper setLoadMoreView(int layoutId) {
        mLoadMoreLayoutId = layoutId;
        return this;
    }

    public LoadMoreWrapper setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mOnLoadMoreListener = loadMoreListener;
        return this;
    }

    private boolean showLoadMore() {
        // Example: with mHaveMore true, a layout id set and 10 inner rows, the count is 11 and
        // position 10 is the load-more row; with 0 inner rows nothing is added, so an empty list
        // never asks for more.
        return mHaveMore && (mLoadMoreView != null || mLoadMoreLayoutId != 0)
                && mInnerAdapter.getItemCount() > 0;
    }

    private boolean isLoadMorePos(int position) {
        return showLoadMore() && position >= mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isLoadMorePos(position)) return ITEM_TYPE_LOAD_MORE;
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            View view;
            if (mLoadMoreView != null) {
                view = mLoadMoreView;
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
            } else {
                // The RecyclerView is passed as parent only to resolve the layout's params;
                // RecyclerView attaches the view itself.
                view = LayoutInflater.from(parent.getContext()).inflate(mLoadMoreLayoutId, parent, false);
            }
            return new LoadMoreViewHolder(view);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadMoreViewHolder) {
            requestLoadMore(holder.itemView);
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof LoadMoreViewHolder) {
            requestLoadMore(holder.itemView);
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Runs the listener after the current layout pass, so it may change the data and notify
     * right away.
     */
    private void requestLoadMore(View row) {
        // A repeated bind while a load is pending, or with no listener set, does nothing; with no
        // listener mLoading stays false.
        if (mLoading || mOnLoadMoreListener == null) return;
        mLoading = true;
        row.post(() -> {
            // The listener is checked again because it may have been set to null before the posted
            // call runs.
            if (mOnLoadMoreListener != null) mOnLoadMoreListener.onLoadMoreRequested();
        });
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (showLoadMore() ? 1 : 0);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The previous lookup is kept and asked for every position except the load-more row,
            // which takes the whole grid row; this is installed only if a GridLayoutManager is
            // already set at attach time.
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isLoadMorePos(position)) return gridLayoutManager.getSpanCount();
                    return oldLookup != null ? oldLookup.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // In a staggered grid the load-more row spans every column.
        if (holder instanceof LoadMoreViewHolder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            return;
        }
        mInnerAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof LoadMoreViewHolder) return;
        mInnerAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The load-more row holds no inner adapter state, so its recycling is not forwarded.
        if (holder instanceof LoadMoreViewHolder) return;
        mInnerAdapter.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        if (holder instanceof LoadMoreViewHolder) return false;
        return mInnerAdapter.onFailedToRecycleView(holder);
    }

    /** Called when the load-more row comes into view. */
    public interface OnLoadMoreListener {
        /**
         * Called on the main thread; it is not called again until the inner adapter reports new
         * data or setHaveMore is called.
         */
        void onLoadMoreRequested();
    }

    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        LoadMoreViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Lays out one combined list: header views at positions 0..h-1, the inner adapter's rows after
 * them, then footer views, where h is the header count. Every position-based call is mapped by
 * subtracting h before it reaches the inner adapter. Headers and footers get their own view types,
 * derived from the order they were added, so onCreateViewHolder can find the stored view by type
 * alone. Lifecycle calls for these fixed views stop here; all others go to the inner adapter.
 */
package com.melmelia.easycrm.view.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import android.util.SparseArray;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * Wraps another adapter and shows fixed header views before its rows and footer views after them.
 * Headers and footers span the full width in grid layouts. Changes the inner adapter reports are
 * passed on with the header offset added.
 *
 * <p>The class is not generic, so Kotlin can name it without type arguments. A second, generic
 * constructor lets {@code HeaderAndFooterWrapper<PType>(adapter)} compile as well; its type
 * argument is only a label for the item type and is not checked.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Header view types are 100000 plus the insertion index and footer types 200000 plus the
    // index, so the inner adapter's view types must stay clear of these ranges or its rows would
    // be built from a header or footer view.
    private static final int BASE_ITEM_TYPE_HEADER = 100000;
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private final SparseArray<View> mHeaderViews = new SparseArray<>();
    private final SparseArray<View> mFootViews = new SparseArray<>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        mInnerAdapter = adapter;
        // Registered once for the wrapper's lifetime, so every change notice from the inner
        // adapter reaches RecyclerView with corrected positions.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Example: with 2 headers, an inner change at position 3 is reported as position
                // 5.
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getHeadersCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getHeadersCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // RecyclerView only reports single-item moves.
                notifyItemMoved(fromPosition + getHeadersCount(), toPosition + getHeadersCount());
            }
        });
    }

    /**
     * Same as the one-argument constructor. The type argument only names the inner adapter's item
     * type, for callers that write {@code HeaderAndFooterWrapper<Item>(adapter)}; itemTypeHint is
     * ignored and is normally left out.
     */
    @SafeVarargs
    public <T> HeaderAndFooterWrapper(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
                                      T... itemTypeHint) {
        this(adapter);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void addHeaderView(View view) {
        // Keys grow with the count, so the first header gets type 100000, the second 100001, and
        // SparseArray's sorted keyAt(i) yields header i in the order added.
        mHeaderViews.put(mHeaderViews.size() + BASE_ITEM_TYPE_HEADER, view);
        if (hasObservers()) notifyDataSetChanged();
    }

    public void addFootView(View view) {
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, view);
        if (hasObservers()) notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterViewPos(int position) {
        // Positions at or past h plus the inner count are footers; with 2 headers, 5 rows and 1
        // footer, position 7 is the footer.
        return position >= getHeadersCount() + getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderViewPos(position)) {
            return mHeaderViews.keyAt(position);
        } else if (isFooterViewPos(position)) {
            return mFootViews.keyAt(position - getHeadersCount() - getRealItemCount());
        }
        // Inner types pass through unchanged, so the inner adapter's onCreateViewHolder later
        // receives the same type it chose.
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A header or footer type is looked up first; any other type is created by the inner
        // adapter.
        View header = mHeaderViews.get(viewType);
        if (header != null) return new FixedViewHolder(detach(header));
        View footer = mFootViews.get(viewType);
        if (footer != null) return new FixedViewHolder(detach(footer));
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    /** A header view is one instance; make sure it has no old parent before RecyclerView adds it. */
    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // A view added without layout params gets match-parent width and wrap-content height, so
        // it spans the list in a linear layout.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedViewHolder) return;
        // Example: with 2 headers, wrapper position 2 binds inner row 0.
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof FixedViewHolder) return;
        mInnerAdapter.onBindViewHolder(holder, position - getHeadersCount(), payloads);
    }

    @Override
    public int getItemCount() {
        // Example: 1 header, 3 inner rows and 2 footers give 6 positions.
        return getHeadersCount() + getFootersCount() + getRealItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        // The grid span override is installed only if the layout manager is already set when this
        // adapter is attached.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isHeaderViewPos(position) || isFooterViewPos(position)) {
                        // Header and footer rows take a whole grid row; other rows keep the
                        // previous lookup's span, which is called with the wrapper position,
                        // header offset included.
                        return gridLayoutManager.getSpanCount();
                    }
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
        // In a staggered grid each header or footer is set to span every column.
        if (holder instanceof FixedViewHolder) {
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
        if (holder instanceof FixedViewHolder) return;
        mInnerAdapter.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof FixedViewHolder) return;
        mInnerAdapter.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        if (holder instanceof FixedViewHolder) return false;
        return mInnerAdapter.onFailedToRecycleView(holder);
    }

    /** Holder for a header or footer view; nothing to bind. */
    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
            // Keeps the holder out of the recycled pool, so its single view instance is not handed
            // to another position; onFailedToRecycleView likewise reports false for it.
            setIsRecyclable(false);
        }
    }
}

/*
 * Stand-in for the LoadMoreWrapper library's adapter (com.github.nukc.LoadMoreWrapper, not served
 * by Maven Central).
 *
 * Wraps an app adapter and appends one footer row while load-more is enabled. The footer is
 * inflated from the layout set with setFooterView (an empty row when none is set). Each time the
 * footer is bound while enabled, the OnLoadMoreListener's onLoadMore is called (posted to the main
 * thread, so the listener may change the data). Until the wrapped adapter reports a data change or
 * setLoadMoreEnabled is called, further binds do not call the listener again. All change
 * notifications of the wrapped adapter are forwarded.
 */
package com.github.nukc.LoadMoreWrapper;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Places the footer at position inner.getItemCount(), present while Enabled.value is true, so each
 * position query checks isFooter first and otherwise passes straight to the wrapped adapter, and
 * footer holders are kept from its recycle and attach callbacks. The loading flag and
 * Enabled.value are the shared state: onBindFooter sets loading before posting, and loading is
 * cleared by setLoadMoreEnabled, by any forwarded data notification, or by a posted run that finds
 * load-more off or no listener. Enabled belongs to one adapter and writes back through
 * setLoadMoreEnabled.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** View type of the footer row; chosen to stay clear of the wrapped adapter's types. */
    public static final int TYPE_FOOTER = -0x4C4D4F52;

    private final RecyclerView.Adapter inner;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Enabled enabled = new Enabled(this);
    private int footerLayoutId;
    private OnLoadMoreListener listener;
    private boolean loading;

    public LoadMoreAdapter(RecyclerView.Adapter adapter) {
        if (adapter == null) {
            throw new IllegalArgumentException("adapter must not be null");
        }
        this.inner = adapter;
        inner.registerAdapterDataObserver(new ForwardingObserver());
    }

    public RecyclerView.Adapter getOriginalAdapter() {
        return inner;
    }

    public void setFooterView(int layoutId) {
        this.footerLayoutId = layoutId;
        notifyDataSetChanged();
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public boolean getLoadMoreEnabled() {
        return enabled.getLoadMoreEnabled();
    }

    /** Shows or hides the footer; a hidden footer never triggers onLoadMore. */
    public void setLoadMoreEnabled(boolean value) {
        loading = false;
        if (enabled.value == value) {
            return;
        }
        int footerPosition = inner.getItemCount();
        enabled.value = value;
        if (value) {
            notifyItemInserted(footerPosition);
        } else {
            notifyItemRemoved(footerPosition);
        }
    }

    private boolean hasFooter() {
        return enabled.value;
    }

    private boolean isFooter(int position) {
        return hasFooter() && position == inner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return TYPE_FOOTER;
        }
        return inner.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        if (isFooter(position)) {
            return RecyclerView.NO_ID;
        }
        return inner.getItemId(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view;
            if (footerLayoutId != 0) {
                view = LayoutInflater.from(parent.getContext()).inflate(footerLayoutId, parent, false);
            } else {
                view = new FrameLayout(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            return new FooterHolder(view);
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            onBindFooter();
            return;
        }
        inner.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof FooterHolder) {
            onBindFooter();
            return;
        }
        inner.onBindViewHolder(holder, position, payloads);
    }

    private void onBindFooter() {
        if (!enabled.value || loading || listener == null) {
            return;
        }
        loading = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnLoadMoreListener l = listener;
                if (enabled.value && l != null) {
                    l.onLoadMore(enabled);
                } else {
                    loading = false;
                }
            }
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FooterHolder)) {
            inner.onViewRecycled(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterHolder) {
            return false;
        }
        return inner.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FooterHolder)) {
            inner.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (!(holder instanceof FooterHolder)) {
            inner.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        inner.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        inner.onDetachedFromRecyclerView(recyclerView);
    }

    static final class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /** Forwards the wrapped adapter's notifications; any change ends the current load. */
    private final class ForwardingObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            loading = false;
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            loading = false;
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            loading = false;
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            loading = false;
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            loading = false;
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            loading = false;
            if (itemCount == 1) {
                notifyItemMoved(fromPosition, toPosition);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /** Handed to onLoadMore; lets the listener switch load-more off (e.g. on the last page). */
    public static final class Enabled {
        private final LoadMoreAdapter adapter;
        private boolean value = true;

        private Enabled(LoadMoreAdapter adapter) {
            this.adapter = adapter;
        }

        public boolean getLoadMoreEnabled() {
            return value;
        }

        public void setLoadMoreEnabled(boolean enabled) {
            adapter.setLoadMoreEnabled(enabled);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore(Enabled enabled);
    }
}

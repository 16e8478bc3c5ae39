/*
 * Stand-in for the LoadMoreWrapper library's entry point (com.github.nukc.LoadMoreWrapper, not
 * served by Maven Central).
 *
 * Fluent set-up of a LoadMoreAdapter around an app adapter:
 *   LoadMoreWrapper.with(adapter).setFooterView(R.layout.footer).setListener(l).into(recyclerView)
 * into() makes the wrapping adapter the RecyclerView's adapter. See LoadMoreAdapter for the
 * footer and callback behaviour.
 */
package com.github.nukc.LoadMoreWrapper;

import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreWrapper {

    private final LoadMoreAdapter loadMoreAdapter;

    public LoadMoreWrapper(LoadMoreAdapter loadMoreAdapter) {
        this.loadMoreAdapter = loadMoreAdapter;
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter<?> adapter) {
        return new LoadMoreWrapper(new LoadMoreAdapter(adapter));
    }

    public LoadMoreWrapper setFooterView(int layoutId) {
        loadMoreAdapter.setFooterView(layoutId);
        return this;
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        loadMoreAdapter.setLoadMoreListener(listener);
        return this;
    }

    public LoadMoreWrapper setLoadMoreEnabled(boolean enabled) {
        loadMoreAdapter.setLoadMoreEnabled(enabled);
        return this;
    }

    public boolean getLoadMoreEnabled() {
        return loadMoreAdapter.getLoadMoreEnabled();
    }

    public LoadMoreAdapter getLoadMoreAdapter() {
        return loadMoreAdapter;
    }

    public LoadMoreWrapper into(RecyclerView recyclerView) {
        recyclerView.setAdapter(loadMoreAdapter);
        return this;
    }
}

/*
 * Calls the subclass's onLoadMore whenever a scroll that is not upward leaves the last item of a
 * LinearLayoutManager list visible. Every such callback fires it again.
 */
package com.melmelia.easycrm.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class OnLoadMoreListener (private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy >= 0) {
            // 最后一项可见时加载更多
            val visibleItemCount = layoutManager.itemCount
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // itemCount is the adapter total; an empty list gives -1 + 1 >= 0, so the load fires
            // then too.
            if ((lastVisibleItemPosition + 1) >= visibleItemCount) {
                onLoadMore()
            }
        }
    }

    abstract fun onLoadMore()
}
